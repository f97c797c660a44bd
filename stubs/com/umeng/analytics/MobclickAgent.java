// Stand-in for Umeng's analytics SDK: each statistic goes to the log with its values.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	protected static final String TAG = "Umeng";

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}
}
