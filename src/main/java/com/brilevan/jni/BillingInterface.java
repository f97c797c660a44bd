package com.brilevan.jni;

/**
 * The requests that JavaUtils hands on to the running activity.
 */
public interface BillingInterface {
	public void iapRequest(int index);

	public void exitGame();

	public void requestMusic();

	public void showMoreGame();

	// 计费文件名，位于assets中
	public String getPaymentFile();
}
