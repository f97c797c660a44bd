package com.brilevan.needImpl;

/**
 * Joins the activity to the game's native library, as cocos2d-x 2.2.3 projects do.
 */
public abstract class Cocos2d_2_2_3_Activity extends BaseActivity {
	static {
		System.loadLibrary("cocos2dcpp");
	}
}
