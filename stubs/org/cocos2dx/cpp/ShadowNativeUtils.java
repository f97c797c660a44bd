// Stand-in for the game's native library (libcocos2dcpp): a Robolectric shadow of NativeUtils that
// records, in order, each call the game receives; tests clear it before each run.
package org.cocos2dx.cpp;

import com.brilevan.jni.NativeUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeUtils.class)
public class ShadowNativeUtils {
	public static final List<String> received = new ArrayList<String>();

	@Implementation
	protected static void iapResult(boolean success, int index) {
		received.add("iapResult(" + success + "," + index + ")");
	}

	@Implementation
	protected static void givePhoneID(String phoneID) {
		received.add("givePhoneID(" + phoneID + ")");
	}

	@Implementation
	protected static void giveExitGame(boolean exit) {
		received.add("giveExitGame(" + exit + ")");
	}

	@Implementation
	protected static void giveMusicOn(boolean on) {
		received.add("giveMusicOn(" + on + ")");
	}

	@Implementation
	protected static void giveOperators(int operators) {
		received.add("giveOperators(" + operators + ")");
	}
}
