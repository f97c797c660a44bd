/*
 * Exposes a process-wide billing configuration through static methods. init loads it into a single
 * shared ChargePackerLoad. Every other method looks up an item by pay ID and reads one setting
 * from it, falling back to a fixed default when the ID is unknown. init must run first, because
 * every lookup dereferences cpLoad. showMoniDialog turns an item into a blocking confirm dialog
 * whose buttons report the outcome to native code.
 */
package com.brilevan.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brilevan.jni.NativeUtils;
import com.brilevan.needImpl.BaseActivity;

public class Payment {

	private static ChargePackerLoad cpLoad=null;
	
	/**
	 * Replaces any earlier configuration with a fresh loader and passes on that loader's result.
	 */
	public static boolean init(Context context,String fileName) {
		cpLoad = new ChargePackerLoad();
		return cpLoad.init(context,fileName);
	}
	public static String getAppID(){
		return cpLoad.getId();
	}
	public static String getAppKey(){
		return cpLoad.getAppKey();
	}
	public static String getBillCode(int payID)
	{
		String code=null;
		BillingItem item = cpLoad.getItem(payID);
		if(item != null)
		{
			code = item.getBillingCode();
		}
		return code;
	}
	/**
	 * The fallbacks for unknown IDs in this class (true, true, true, 0 and null) match
	 * BillingItem's field defaults.
	 */
	public static boolean showMoni(int payID)
	{
		boolean bMoni = true;
		BillingItem item = cpLoad.getItem(payID);
		if(item != null)
		{
			bMoni = item.isbMoni();
		}
		return bMoni;
	}
	public static boolean useUmeng(int payID)
	{
		boolean buseUmeng = true;
		BillingItem item = cpLoad.getItem(payID);
		if(item != null)
		{
			buseUmeng = item.isBuseUmeng();
		}
		return buseUmeng;
	}
	public static float getFeiYong(int payID)
	{
		float feiyong = 0.0f;
		BillingItem item = cpLoad.getItem(payID);
		if(item != null)
		{
			feiyong = item.getFFeiyong();
		}
		return feiyong;
	}
	public static boolean getShowCircle(int payID)
	{
		boolean bShowCircle = true;
		BillingItem item = cpLoad.getItem(payID);
		if(item != null)
		{
			bShowCircle = item.isbShowCircle();
		}
		return bShowCircle;
	}
	public static String getName(int payID)
	{
		String name = null;
		BillingItem item = cpLoad.getItem(payID);
		if(item != null)
		{
			name = item.getName();
		}
		return name;
	}
	/**
	 * Does nothing for an unknown payID, so no result reaches NativeUtils in that case. The
	 * context must be a BaseActivity, because it is cast to one to show and hide the progress
	 * circle.
	 */
	public static void showMoniDialog(Context context,final int payID)
	{
		final BillingItem item = cpLoad.getItem(payID);
		if(item != null)
		{
			final BaseActivity baseActivity = (BaseActivity)context;
			if(item.isbShowCircle())
			{
				baseActivity.showCircleProgressDialog();
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(item.getName());
			builder.setMessage(item.getBillTips());
			// Both buttons call NativeUtils.iapResult with the same payID, passing true here and
			// false for the negative button. Both also hide the circle shown above, so it does not
			// stay on screen after the dialog.
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					NativeUtils.iapResult(true, payID);
					if(item.isbShowCircle())
					{
						baseActivity.dismissCircleProgressDialog();
					}
				}
			});
			
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					NativeUtils.iapResult(false, payID);
					if(item.isbShowCircle())
					{
						baseActivity.dismissCircleProgressDialog();
					}
				}
			});
			AlertDialog dialog = builder.create();
			// The back key and outside taps are disabled, so the user must press one of the two
			// buttons to close the dialog.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
}
