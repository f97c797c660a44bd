// Stand-in for Egame's billing SDK: no billing service is reached, so every payment answers
// unpaid (payFailed), after the request is logged.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";
	private static final int PAY_NOT_AVAILABLE = -1;

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params,
			EgamePayListener listener) {
		Log.i(TAG, "pay " + params);
		listener.payFailed(params, PAY_NOT_AVAILABLE);
	}
}
