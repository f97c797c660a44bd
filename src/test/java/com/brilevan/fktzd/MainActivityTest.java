/*
 * Drives MainActivity under Robolectric and checks three things: what reaches the game through the
 * NativeUtils shadow, what the analytics and billing classes log, and which dialogs show. Each
 * test starts the activity, calls the static JavaUtils entry points, and usually idles the main
 * looper before asserting, so that work posted to the main thread has run.
 */
package com.brilevan.fktzd;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.brilevan.jni.JavaUtils;
import com.brilevan.payment.Payment;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.cpp.ShadowNativeUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Billing that pays: lives among the tests alone. */
	@Implements(EgamePay.class)
	public static class ShadowPaidEgamePay {
		@Implementation
		protected static void pay(Activity activity, Map<String, String> params,
				EgamePayListener listener) {
			listener.paySuccess(params);
		}
	}

	@Before
	public void clearWhatTheGameReceived() {
		// The record is a static list, so calls left over from an earlier test would otherwise
		// show up in the asserts.
		ShadowNativeUtils.received.clear();
	}

	/**
	 * Collects the message text of every log entry under one tag, in logging order, so whole
	 * sequences can be compared with asList.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * setup() takes the activity through create, start and resume before returning it.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Arguments alternate key and value, so their count must be even. They are written to the
	 * preferences that UMGameAgent reads its online parameters from, and commit() stores them
	 * before the activity starts.
	 */
	private static void keepOnlineParams(String... pairs) {
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences(UMGameAgent.ONLINE_CONFIG, Context.MODE_PRIVATE).edit();
		for (int i = 0; i < pairs.length; i += 2) {
			editor.putString(pairs[i], pairs[i + 1]);
		}
		editor.commit();
	}

	@Test
	public void startsWithThePaymentTableAndTellsTheAgentsOfItsLifecycle() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		// Cocos2dxActivity.onCreate records the running activity as the context it returns.
		assertSame(controller.get(), Cocos2dxActivity.getContext());
		// Bill codes come from the payment table read during start-up, so a known code here shows
		// that the table loaded.
		assertEquals("TOOL2", Payment.getBillCode(2));
		assertTrue(ShadowNativeUtils.received.isEmpty());
		controller.pause();
		// Only the controller's explicit pause produces onPause; setup alone logs init and
		// onResume.
		assertEquals(asList("init", "onResume", "onPause"), logs("Umeng"));
		assertEquals(asList("onResume", "onPause"), logs("EgameAgent"));
	}

	@Test
	public void killParameterExitsAtStartAndAgainWhenTheListenerHandsItOn() {
		// With mmorjidi set to 1, kill=true gives one exit during start-up and a second one when
		// the listener is handed the kept parameters.
		keepOnlineParams("mmorjidi", "1", "kill", "true");
		start();
		assertEquals(asList("giveExitGame(true)", "giveExitGame(true)"), ShadowNativeUtils.received);
	}

	@Test
	public void listenerSkipsTheKillCheckWithoutMmorjidi() {
		// Without mmorjidi the listener does not check kill, so only the start-up exit remains.
		keepOnlineParams("kill", "true");
		start();
		assertEquals(asList("giveExitGame(true)"), ShadowNativeUtils.received);
	}

	@Test
	public void unpaidPurchaseReportsFailureAndClosesTheProgressDialog() {
		start();
		JavaUtils.iapRequest(1);
		// Idled so that anything the request posted to the main thread has run.
		ShadowLooper.idleMainLooper();
		// The EgamePay.pay shown here logs its params and always answers payFailed, so item 1
		// fails with alias TOOL1.
		assertTrue(logs("EgamePay").contains("pay {toolsAlias=TOOL1}"));
		assertEquals(asList("iapResult(false,1)"), ShadowNativeUtils.received);
		// The progress dialog shown for the purchase must be closed again once the failure
		// arrives.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
	}

	@Test
	@Config(shadows = ShadowPaidEgamePay.class)
	public void paidPurchaseReportsSuccessAndTheFeeToUmeng() {
		start();
		JavaUtils.iapRequest(3);
		ShadowLooper.idleMainLooper();
		assertEquals(asList("iapResult(true,3)"), ShadowNativeUtils.received);
		// Umeng's pay line lists money, item, number, price and source in that order; for item 3
		// the fee is 1.0, and the event id is pid_ followed by the index.
		assertTrue(logs("Umeng").containsAll(asList("pay 1.0 buy 1 1.0 1", "onEvent pid_3")));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Requests exit, idles so the dialog appears, and returns it; CheckTool.exit puts exit on the
	 * positive button and cancel on the negative one.
	 */
	private static AlertDialog exitDialog() {
		JavaUtils.exitGame();
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void exitConfirmedTellsTheGameAndFinishes() {
		MainActivity activity = start();
		// Positive runs the exit callback, which tells the game true and finishes the activity.
		exitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(asList("giveExitGame(true)"), ShadowNativeUtils.received);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitCancelledTellsTheGameAndStays() {
		MainActivity activity = start();
		// Negative runs cancel, so the game hears false and the activity stays.
		exitDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(asList("giveExitGame(false)"), ShadowNativeUtils.received);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamesReachesCheckTool() {
		start();
		JavaUtils.showMoreGame();
		// Nothing is logged before the looper idles, which shows that showMoreGame posts its work
		// to the main thread.
		assertFalse(logs("CheckTool").contains("more"));
		ShadowLooper.idleMainLooper();
		assertTrue(logs("CheckTool").contains("more"));
	}
}
