/*
 * Checks the JavaUtils requests that answer the game or use a device service. Each test sets the
 * SIM operator, starts MainActivity, then reads the answers from the ShadowNativeUtils record
 * after idling the main looper. The record is static, so it is cleared before every test.
 */
package com.brilevan.jni;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.brilevan.fktzd.MainActivity;
import com.brilevan.utils.SIMCardInfo;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.ShadowNativeUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JavaUtilsTest {

	@Before
	public void clearWhatTheGameReceived() {
		ShadowNativeUtils.received.clear();
	}

	/**
	 * Values set through this manager's shadow are what SIMCardInfo reports in these tests, as the
	 * operator mapping test relies on.
	 */
	private static TelephonyManager telephony() {
		return (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static MainActivity startWithSim(String operator) {
		shadowOf(telephony()).setSimOperator(operator);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Idles first so that answers produced by posted work are in the list before it is read.
	 */
	private static List<String> answer() {
		ShadowLooper.idleMainLooper();
		return ShadowNativeUtils.received;
	}

	@Test
	public void operatorsGivesTheStateOfTheSim() {
		startWithSim("46003");
		JavaUtils.requestOperators();
		// 46003 falls in the third operator group, so the game receives 3.
		assertEquals(asList("giveOperators(3)"), answer());
	}

	@Test
	public void simOperatorCodesMapToTheirStates() {
		MainActivity activity = startWithSim("");
		// codes and states are parallel arrays, and the empty code and the unlisted one both
		// expect 0. Each code is passed as the assert message, so a failure names it.
		String[] codes = { "46000", "46002", "46007", "46001", "46006", "46003", "46005", "46011",
				"", "31026" };
		int[] states = { 1, 1, 1, 2, 2, 3, 3, 3, 0, 0 };
		for (int i = 0; i < codes.length; i++) {
			shadowOf(telephony()).setSimOperator(codes[i]);
			assertEquals(codes[i], states[i], new SIMCardInfo(activity).mobileState());
		}
	}

	@Test
	public void phoneIdGivesTheDeviceId() {
		// Set before the activity starts; the ID reaches the game unchanged.
		shadowOf(telephony()).setDeviceId("861234567890123");
		startWithSim("46000");
		JavaUtils.requestPhoneID();
		assertEquals(asList("givePhoneID(861234567890123)"), answer());
	}

	@Test
	public void musicIsOn() {
		startWithSim("46000");
		JavaUtils.requestMusic();
		assertEquals(asList("giveMusicOn(true)"), answer());
	}

	@Test
	public void vibratorRunsTheGivenMilliseconds() {
		MainActivity activity = startWithSim("46000");
		JavaUtils.requestVibrator(300);
		ShadowLooper.idleMainLooper();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// After the looper idles, the vibrator has been asked for exactly the milliseconds passed
		// in.
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void toastShowsTheText() {
		startWithSim("46000");
		JavaUtils.toast("金币不足", Toast.LENGTH_SHORT);
		// Read with no idle, so the toast is shown within the call itself.
		assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void levelStatisticsReachUmengOneBased() {
		startWithSim("46000");
		// Both parts are zero-based: (0, 2) reaches Umeng as 1-3, each part plus one, joined by a
		// dash.
		JavaUtils.startLevel(0, 2);
		JavaUtils.failLevel(0, 2);
		JavaUtils.finishLevel(0, 2);
		List<String> umeng = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Umeng")) {
			umeng.add(item.msg);
		}
		assertTrue(umeng.containsAll(asList("startLevel 1-3", "failLevel 1-3", "finishLevel 1-3")));
	}
}
