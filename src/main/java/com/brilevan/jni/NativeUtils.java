package com.brilevan.jni;

/**
 * Calls into the game, implemented by its native library through JNI.
 */
public class NativeUtils {
	public static native void iapResult(boolean success, int index);

	public static native void givePhoneID(String phoneID);

	public static native void giveExitGame(boolean exit);

	public static native void giveMusicOn(boolean on);

	public static native void giveOperators(int operators);
}
