/*
 * Connects the Umeng analytics and online-config SDK and the Egame payment SDK to the Cocos2d host
 * activity, and answers the requests the game's native code sends to it. onCreate runs the base
 * setup first and then reads the online parameters "mmorjidi" and "kill" in two ways: once from
 * the locally cached config and again whenever fresh data arrives. A purchase stores its item
 * index in nShopIndex, shows the progress dialog and hands the item's bill code to EgamePay. The
 * pay listener reads nShopIndex back to report the result to native code and, on success, to
 * Umeng.
 */
package com.brilevan.fktzd;

import android.os.Bundle;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.brilevan.jni.NativeUtils;
import com.brilevan.needImpl.Cocos2d_2_2_3_Activity;
import com.brilevan.payment.Payment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Cocos2d_2_2_3_Activity {

	// 计费方式定义
	private final int MOBILEWAY_MM = 0; // 一代MM包
	private final int MOBILEWAY_JIDI = 1; // 点信自有包

	// 计费方式，默认是一代MM包
	private int mobileway = MOBILEWAY_MM;

	// 记录当前商品ID
	private int nShopIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first, because BaseActivity.onCreate sets up JavaUtils, mobileState and Payment
		// before these SDKs start.
		super.onCreate(savedInstanceState);

		initUmeng();
		initDianXing();
	}

	// 初始化友盟
	private void initUmeng() {
		// 友盟自带的在线参数更新
		UMGameAgent.init(this);
		UMGameAgent.updateOnlineConfig(this);
		// This listener fires only when new online data is received, so the cached values are also
		// read at the end of initUmeng to apply settings at startup.
		UMGameAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
			@Override
			public void onDataReceived(JSONObject data) {
				// 获取在线返回的参数
				try {
					// 1. 计费方式
					if (data.getString("mmorjidi").equals("0")) {
						// 如果是0，则用一代MM计费，否则用自有点信计费
						mobileway = MOBILEWAY_MM;
					} else {
						mobileway = MOBILEWAY_JIDI;
					}

					// 2. 杀死游戏
					if (data.getString("kill").equals("true")) {
						NativeUtils.giveExitGame(true);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

		// Reads the cached values right away, since the listener above may fire later or not at
		// all.
		checkMobileWay();
		killMe();
	}

	// 初始化点信
	private void initDianXing() {
		// Initializes EgamePay here so that pay() can use it when a later purchase request comes
		// in.
		EgamePay.init(this);
		CheckTool.init(this);
	}

	/**
	 * Reports the item's fee from Payment.getFeiYong as one "buy" with price 1.00, plus an event
	 * named by index, for example index 3 gives "pid_3".
	 */
	public void sendUmengFuFei(int shopIndex) {
		UMGameAgent.pay(Payment.getFeiYong(shopIndex), "buy", 1, 1.00, 1);
		MobclickAgent.onEvent(this, "pid_" + shopIndex);
	}

	public int getNShopIndex() {
		return nShopIndex;
	}

	@Override
	public void iapRequest(int index) {
		// Stored before paying because the listener callbacks read this field, not the index
		// argument.
		nShopIndex = index;

		// 1. 显示进度条
		showCircleProgressDialog();

		// 2. 实际付费
		String payCode = Payment.getBillCode(index);
		HashMap<String, String> payParams = new HashMap<String, String>();
		// Egame receives the purchase through the "toolsAlias" key, whose value is the bill code
		// Payment maps to the index.
		payParams.put("toolsAlias", payCode);
		pay(payParams);
	}

	private void pay(HashMap<String, String> payParams) {
		EgamePay.pay(this, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map<String, String> params) {
				// 1. 告诉游戏支付成功
				NativeUtils.iapResult(true, nShopIndex);
				// 2. 发送支付结果给友盟
				sendUmengFuFei(nShopIndex);
				dismissCircleProgressDialog();
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				// Failure and cancel both report false, so the game sees them the same way.
				NativeUtils.iapResult(false, nShopIndex);
				dismissCircleProgressDialog();
			}

			@Override
			public void payCancel(Map<String, String> params) {
				NativeUtils.iapResult(false, nShopIndex);
				dismissCircleProgressDialog();
			}
		});
	}

	@Override
	public void exitGame() {
		// The exit callback quits native code and closes the activity, while cancel tells native
		// code to keep running.
		CheckTool.exit(this, new ExitCallBack() {

			@Override
			public void exit() {
				NativeUtils.giveExitGame(true);
				finish();
			}

			@Override
			public void cancel() {
				NativeUtils.giveExitGame(false);
			}
		});
	}

	@Override
	public void requestMusic() {
		// Always reports music as on.
		NativeUtils.giveMusicOn(true);
	}

	@Override
	public void showMoreGame() {
		// 更多游戏
		this.runOnUiThread(new Runnable() {
			public void run() {
				// Runs on the UI thread because showMoreGame is called from the JavaUtils handler
				// and the method posts there explicitly.
				CheckTool.more(MainActivity.getContext());
			}
		});
	}

	@Override
	public String getPaymentFile() {
		// Name of the payment file that BaseActivity.onCreate passes to Payment.init.
		return "hxjy_dianxing.pd";
	}

	@Override
	public void onResume() {
		super.onResume();

		UMGameAgent.onResume(this);
		EgameAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();

		UMGameAgent.onPause(this);
		EgameAgent.onPause(this);
	}

	/************************************************************************************************************************/
	// Umeng SDK 相关
	/************************************************************************************************************************/

	/**
	 * 检查是否要杀死游戏
	 */
	private void killMe() {
		// A null value means the parameter is unset, and only the exact string "true" exits the
		// game.
		String value = UMGameAgent.getConfigParams(this, "kill");
		if (value != null) {
			if (value.equals("true")) {
				NativeUtils.giveExitGame(true);
			}
		}
	}

	/**
	 * 检查获得计费方式
	 */
	private void checkMobileWay() {
		String value = UMGameAgent.getConfigParams(this, "mmorjidi");

		// Any value other than "0" selects MOBILEWAY_JIDI.
		if (value.equals("0")) {
			// 如果是0，则用一代MM计费，否则用自有点信计费
			mobileway = MOBILEWAY_MM;
		} else {
			mobileway = MOBILEWAY_JIDI;
		}
	}
}
