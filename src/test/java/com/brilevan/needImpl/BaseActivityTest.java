/*
 * Checks the exit dialogs that MainActivity inherits by clicking their buttons and reading what
 * the game received. The activity is rebuilt and the static record is cleared before each test, so
 * every test sees only its own calls.
 */
package com.brilevan.needImpl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.brilevan.fktzd.MainActivity;

import org.cocos2dx.cpp.ShadowNativeUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		ShadowNativeUtils.received.clear();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Clicks one button of the most recent alert and idles the looper so any posted result has
	 * arrived. It returns the dialog so the caller can check whether it closed.
	 */
	private static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	@Test
	public void exitDialogsExitButtonExitsTheGame() {
		activity.showExitDialog();
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(asList("giveExitGame(true)"), ShadowNativeUtils.received);
	}

	@Test
	public void exitDialogsOtherButtonOnlyClosesIt() {
		activity.showExitDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		click(AlertDialog.BUTTON_NEGATIVE);
		// The negative button only dismisses the dialog: it reports nothing to the game, not even
		// false.
		assertFalse(dialog.isShowing());
		assertTrue(ShadowNativeUtils.received.isEmpty());
	}

	@Test
	public void mmNoticesExitButtonExitsTheGame() {
		// The notice's positive button ends the game the same way the exit dialog's does.
		activity.showIAPNotice_MM();
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(asList("giveExitGame(true)"), ShadowNativeUtils.received);
	}
}
