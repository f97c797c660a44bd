// Stand-in for Umeng's game analytics SDK: each statistic goes to the log with its values. Online
// parameters are the ones kept in the app's SharedPreferences "umeng_online_config"; no server is
// reached.
package com.umeng.analytics.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

public class UMGameAgent extends MobclickAgent {
	public static final String ONLINE_CONFIG = "umeng_online_config";
	private static UmengOnlineConfigureListener listener = null;

	private static SharedPreferences onlineConfig(Context context) {
		return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	// Hands the kept parameters to the listener later on the main thread, as an update would.
	public static void updateOnlineConfig(Context context) {
		final JSONObject data = new JSONObject(onlineConfig(context).getAll());
		if (data.length() > 0) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					if (listener != null) {
						listener.onDataReceived(data);
					}
				}
			});
		}
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
		listener = l;
	}

	public static String getConfigParams(Context context, String key) {
		return onlineConfig(context).getString(key, "");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i(TAG, "pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel " + level);
	}
}
