/*
 * Abstract Cocos2d-x activity that the game activity extends and that serves as the billing target
 * for JavaUtils. onCreate reads the operator state from SIM info, registers itself with JavaUtils,
 * and loads the payment file named by the subclass. It also keeps one shared progress dialog for
 * purchases and builds modal exit and notice dialogs.
 */
package com.brilevan.needImpl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brilevan.jni.BillingInterface;
import com.brilevan.jni.JavaUtils;
import com.brilevan.jni.NativeUtils;
import com.brilevan.payment.Payment;
import com.brilevan.utils.SIMCardInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 
 * 概述：此类为基类，请勿修改此类，请在Main类中重写父类的方法
 * 
 */
public abstract class BaseActivity extends Cocos2dxActivity implements
		BillingInterface {
	/**
	 * Static so the JavaUtils handler can read it; holds 1 until onCreate replaces it.
	 */
	public static int mobileState = 1;
	private SIMCardInfo simCardInfo = null;

	private ProgressDialog circleProgressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 查看状态
		simCardInfo = new SIMCardInfo(BaseActivity.this);
		// simCardInfo must be created first, because getMobileState reads it.
		mobileState = getMobileState();

		// 初始化计费
		JavaUtils.initData(BaseActivity.this, BaseActivity.this);

		// getPaymentFile is the subclass override, called during super.onCreate before the
		// subclass's own onCreate body runs.
		Payment.init(this, getPaymentFile());
	}

	// 关闭进度条
	public void dismissCircleProgressDialog() {
		if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
			circleProgressDialog.dismiss();
			// Cleared so the next show builds a fresh dialog; a dialog that is not showing is kept
			// and reused.
			circleProgressDialog = null;
		}
	}

	// 开启进度条
	/**
	 * 
	 * 概述：开启付费进度条，是一个系统本身的进度条
	 * 
	 */
	public void showCircleProgressDialog() {
		if (circleProgressDialog == null) {
			circleProgressDialog = new ProgressDialog(getContext());
			circleProgressDialog.setIndeterminate(true);
			// Not cancelable, so the dialog stays until a pay callback dismisses it.
			circleProgressDialog.setCancelable(false);
			circleProgressDialog.setCanceledOnTouchOutside(false);
			circleProgressDialog.setMessage("请稍候...");
		}
		if (!circleProgressDialog.isShowing()) {
			circleProgressDialog.show();
		}
	}

	/** 获得运营商选择 */
	/**
	 * 
	 * 概述： 获取手机运营商的标示
	 * 
	 */
	protected int getMobileState() {
		return simCardInfo.mobileState();
	}
	
	/* 操作 */
	// 显示退出游戏对话框

	protected void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是 否 退 出 ？");
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int which) {
				// Only notifies native code; the dialog is not dismissed here.
				NativeUtils.giveExitGame(true);
			}
		});
		builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
			}
		});
		final AlertDialog dia = builder.create();
		dia.setCancelable(false);
		dia.setCanceledOnTouchOutside(false);
		dia.show();

	}

	protected void showIAPNotice_MM() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The only button exits, and the dialog cannot be cancelled, so exiting is the only way to
		// close it.
		builder.setMessage("此游戏仅支持移动卡手机，请退出 ！");
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int which) {
				NativeUtils.giveExitGame(true);
			}
		});

		final AlertDialog dia = builder.create();
		dia.setCancelable(false);
		dia.setCanceledOnTouchOutside(false);
		dia.show();
	}
}
