/*
 * Checks the payment table read at start-up and the moni path of iapRequest, where a confirmation
 * dialog settles the purchase without EgamePay. Each test builds MainActivity first so the table
 * is loaded, and clears the static record of what the game received.
 */
package com.brilevan.payment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.brilevan.fktzd.MainActivity;
import com.brilevan.jni.JavaUtils;

import java.lang.reflect.Field;

import org.cocos2dx.cpp.ShadowNativeUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	@Before
	public void start() {
		ShadowNativeUtils.received.clear();
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Sets an item's moni flag, which the shipped table leaves false on every item. */
	private static void simulate(int payID) throws Exception {
		// cpLoad is a private static field of Payment, reached by reflection. Setting the flag on
		// the item that getItem returns is what sends later requests for that ID down the moni
		// path.
		Field cpLoad = Payment.class.getDeclaredField("cpLoad");
		cpLoad.setAccessible(true);
		((ChargePackerLoad) cpLoad.get(null)).getItem(payID).setbMoni(true);
	}

	/**
	 * Scans every dialog shown so far, since the confirmation alert comes after the progress
	 * dialog and is the latest one.
	 */
	private static boolean progressShowing() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog && dialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void tableGivesTheAssetsValues() {
		assertEquals("80001001", Payment.getAppID());
		assertEquals("5f890384659b8e0e", Payment.getAppKey());
		assertEquals("TOOL1", Payment.getBillCode(1));
		assertEquals("金币礼包", Payment.getName(1));
		// Item 1 costs 2.0 and shows the progress circle, while item 2 costs 4.0 and does not; the
		// two moni tests below depend on this difference.
		assertEquals(2.0f, Payment.getFeiYong(1), 0f);
		assertTrue(Payment.getShowCircle(1));
		assertEquals("解锁关卡", Payment.getName(2));
		assertEquals(4.0f, Payment.getFeiYong(2), 0f);
		assertFalse(Payment.getShowCircle(2));
		assertFalse(Payment.showMoni(1));
		assertFalse(Payment.showMoni(3));
	}

	@Test
	public void unknownIdGivesDefaultsAndReportsNothing() {
		assertNull(Payment.getBillCode(99));
		assertNull(Payment.getName(99));
		assertEquals(0f, Payment.getFeiYong(99), 0f);
		// An ID missing from the table gives null strings, a zero fee and true for both flags.
		assertTrue(Payment.showMoni(99));
		assertTrue(Payment.getShowCircle(99));
		JavaUtils.iapRequest(99);
		ShadowLooper.idleMainLooper();
		// Even so, requesting it tells the game nothing and shows no dialog.
		assertTrue(ShadowNativeUtils.received.isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void simulatedPurchaseConfirmedWithTheProgressCircle() throws Exception {
		simulate(1);
		JavaUtils.iapRequest(1);
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("金币礼包", shadowOf(dialog).getTitle());
		// The message joins the item name with the fee written as a whole number, so 2.0 appears
		// as 2.
		assertEquals("金币礼包，信息费2元，确认购买？", shadowOf(dialog).getMessage());
		assertTrue(progressShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Confirming reports success for the item and closes the progress circle.
		assertEquals(asList("iapResult(true,1)"), ShadowNativeUtils.received);
		assertFalse(progressShowing());
	}

	@Test
	public void simulatedPurchaseCancelledWithoutTheProgressCircle() throws Exception {
		simulate(2);
		JavaUtils.iapRequest(2);
		ShadowLooper.idleMainLooper();
		// Item 2's showCircle is false, so no progress dialog appears on this path.
		assertFalse(progressShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)
				.performClick();
		ShadowLooper.idleMainLooper();
		// Cancelling reports failure together with the item's ID.
		assertEquals(asList("iapResult(false,2)"), ShadowNativeUtils.received);
	}
}
