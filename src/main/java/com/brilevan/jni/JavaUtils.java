/*
 * Static bridge through which native game code reaches Android services. Each request method packs
 * a code and, if needed, an int into a Message for one shared Handler, whose handleMessage
 * dispatches to the billing interface, the vibrator, SIM info or native callbacks. initData must
 * run first to supply the context and billing target. Requests that need billing or the vibrator
 * are skipped while those are null. Toast and level methods skip the Handler and post straight to
 * the activity's UI thread.
 */
package com.brilevan.jni;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.brilevan.needImpl.BaseActivity;
import com.brilevan.payment.Payment;
import com.brilevan.utils.SIMCardInfo;
import com.umeng.analytics.game.UMGameAgent;

public class JavaUtils {
	private static Vibrator vibrator = null;
	private static Context context = null;
	/**
	 * Set to the activity itself by BaseActivity.onCreate, so requests reach the subclass
	 * overrides.
	 */
	private static BillingInterface billing = null;

	// Handler维护游戏每次需要调用的方法，当调用的时候，根据传递过来的
	// what 处理对应的方法
	public static void initData(Context ctx, BillingInterface bill) {
		// The context must be an Activity, because toast and the level methods cast it to run on
		// the UI thread.
		context = ctx;
		billing = bill;
		// 获得震动实例
		vibrator = (Vibrator) ctx
				.getSystemService(Context.VIBRATOR_SERVICE);
	}

	private static final int HANDLER_IAPREQUEST = 0;
	private static final int HANDLER_REQMUSIC = 1;
	private static final int HANDLER_REQEXITGAME = 2;
	private static final int HANDLER_REQPHONEID = 3;
	private static final int HANDLER_VIBRATOR = 4;
	private static final int HANDLER_SHOWMOREGAME = 5;
	private static final int HANDLER_OPERATORS = 6;

	/**
	 * The no-argument Handler binds to the looper of the thread that first loads this class; its
	 * first use is initData from BaseActivity.onCreate, so messages are handled on the main
	 * thread.
	 */
	public static Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each failure is caught and printed, so one failing request does not escape
			// handleMessage.
			try {
				switch (msg.what) {
				case HANDLER_IAPREQUEST: {
					int index = msg.arg1;
					// When Payment.showMoni is true for the index, showMoniDialog is shown and
					// billing.iapRequest is not called.
					if (Payment.showMoni(index)) {
						Payment.showMoniDialog(context, index);
					} else if (billing != null) {
						billing.iapRequest(index);
					}
				}
					break;
				case HANDLER_REQPHONEID:
					if (context != null) {
						// The device info string is logged and then handed back to native code.
						String num = SIMCardInfo.getDeviceInfo(context);
						Log.e("android: requestPhoneID", num);

						NativeUtils.givePhoneID(num);
					}
					break;

				case HANDLER_REQEXITGAME:
					if (billing != null)
						billing.exitGame();
					break;

				case HANDLER_REQMUSIC:
					if (billing != null)
						billing.requestMusic();
					break;

				case HANDLER_VIBRATOR:
					if (vibrator != null) {
						int milliseconds = msg.arg1;
						// arg1 carries the duration in milliseconds set by requestVibrator.
						vibrator.vibrate(milliseconds);
					}
					break;
				case HANDLER_SHOWMOREGAME:
					if (billing != null) {
						billing.showMoreGame();
					}
					break;
				case HANDLER_OPERATORS:
					// Sends the operator state that BaseActivity.onCreate computed; it stays 1
					// until that runs.
					NativeUtils.giveOperators(BaseActivity.mobileState);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public static void iapRequest(int index) {
		// obtainMessage takes a pooled Message already targeted at this handler.
		Message msg = handler.obtainMessage();
		msg.what = HANDLER_IAPREQUEST;
		msg.arg1 = index;
		handler.sendMessage(msg);
	}

	// 设置PhoneID
	public static void requestPhoneID() {
		Message msg = handler.obtainMessage();
		msg.what = HANDLER_REQPHONEID;
		handler.sendMessage(msg);

	}

	// 设置震动
	public static void requestVibrator(int milliseconds) {
		Message msg = handler.obtainMessage();
		msg.what = HANDLER_VIBRATOR;
		msg.arg1 = milliseconds;
		handler.sendMessage(msg);
	}

	// 请求退出游戏
	public static void exitGame() {
		Message msg = handler.obtainMessage();
		msg.what = HANDLER_REQEXITGAME;
		handler.sendMessage(msg);
	}

	// 请求音乐设置
	public static void requestMusic() {
		Message msg = handler.obtainMessage();
		msg.what = HANDLER_REQMUSIC;
		handler.sendMessage(msg);
	}

	// 在UI线程显示Toast
	public static void toast(final String str, final int time) {
		// Does nothing before initData has supplied a context.
		if (context != null) {
			((Activity) context).runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(context, str, time).show();
				}
			});
		}
	}

	public static void showMoreGame() {
		Message msg = handler.obtainMessage();
		msg.what = HANDLER_SHOWMOREGAME;
		handler.sendMessage(msg);
	}

	public static void requestOperators() {
		Message msg = handler.obtainMessage();
		msg.what = HANDLER_OPERATORS;
		handler.sendMessage(msg);
	}

	// 友盟统计
	// 开始关卡时
	public static void startLevel(final int bigL, final int smallL) {
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				// Indices are zero-based, so bigL 0 and smallL 2 give the level name "1-3".
				UMGameAgent.startLevel((bigL + 1) + "-" + (smallL + 1));
			}
		});

	}

	// 失败关卡时
	public static void failLevel(final int bigL, final int smallL) {
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				UMGameAgent.failLevel((bigL + 1) + "-" + (smallL + 1));
			}
		});
	}

	// 完成关卡时
	public static void finishLevel(final int bigL, final int smallL) {
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				UMGameAgent.finishLevel((bigL + 1) + "-" + (smallL + 1));
			}
		});
	}
}
