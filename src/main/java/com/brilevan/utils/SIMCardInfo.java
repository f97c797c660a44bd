/*
 * Maps the SIM operator code from TelephonyManager to a small state number, and reads the device
 * ID.
 */
package com.brilevan.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMCardInfo {
	/**
	 * Fetched once in the constructor, so every mobileState call reads the operator through this
	 * same manager.
	 */
	private TelephonyManager telephonyManager;

	public SIMCardInfo(Context context) {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 运营商：1 中国移动，2 中国联通，3 中国电信，0 无卡或其他
	 */
	public int mobileState() {
		String operator = telephonyManager.getSimOperator();
		if (operator == null) {
			return 0;
		}
		// An empty or unlisted code falls through every branch to 0; "46006", for example, matches
		// the second group and gives 2.
		if (operator.equals("46000") || operator.equals("46002")
				|| operator.equals("46007")) {
			return 1;
		} else if (operator.equals("46001") || operator.equals("46006")) {
			return 2;
		} else if (operator.equals("46003") || operator.equals("46005")
				|| operator.equals("46011")) {
			return 3;
		}
		return 0;
	}

	// 手机设备号
	public static String getDeviceInfo(Context context) {
		// Static, so it gets its own manager from the given context instead of using the field.
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
}
