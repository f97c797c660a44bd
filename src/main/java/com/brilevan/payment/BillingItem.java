/*
 * Holds the settings of one billing entry as plain mutable fields with getters and setters.
 * ChargePackerLoad fills one instance per record it reads from an asset file, and Payment looks
 * entries up by ID. The class keeps no rules between its fields, so any combination of values can
 * be set.
 */
package com.brilevan.payment;

public class BillingItem {
	private String name = null;
	/**
	 * Stays -1 until it is set, so an item that was never given an ID won't match a lookup for any
	 * non-negative pay ID.
	 */
	private int ID = -1;
	private String info = null;
	private boolean bCanRepeat = false;
	private String billingCode = null;
	private boolean bHasBillTips = false;
	private String BillTips = null;
	private boolean bHasSucTips = false;
	private String SucTips = null;
	/**
	 * These three flags default to true, which is the same value Payment's lookups return when no
	 * item matches a pay ID.
	 */
	private boolean bMoni = true;
	private boolean buseUmeng = true;
	private boolean bShowCircle = true;
	/**
	 * Defaults to 0, which matches what Payment.getFeiYong returns for an unknown pay ID.
	 */
	private float ffeiyong = 0.0f;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public boolean isbCanRepeat() {
		return bCanRepeat;
	}
	public void setbCanRepeat(boolean bCanRepeat) {
		this.bCanRepeat = bCanRepeat;
	}
	public String getBillingCode() {
		return billingCode;
	}
	public void setBillingCode(String billingCode) {
		this.billingCode = billingCode;
	}
	public boolean isbHasBillTips() {
		return bHasBillTips;
	}
	public void setbHasBillTips(boolean bHasBillTips) {
		this.bHasBillTips = bHasBillTips;
	}
	public String getBillTips() {
		return BillTips;
	}
	public void setBillTips(String billTips) {
		BillTips = billTips;
	}
	public boolean isbHasSucTips() {
		return bHasSucTips;
	}
	public void setbHasSucTips(boolean bHasSucTips) {
		this.bHasSucTips = bHasSucTips;
	}
	public String getSucTips() {
		return SucTips;
	}
	public void setSucTips(String sucTips) {
		SucTips = sucTips;
	}
	public boolean isbMoni() {
		return bMoni;
	}
	public void setbMoni(boolean bMoni) {
		this.bMoni = bMoni;
	}
	public boolean isBuseUmeng() {
		return buseUmeng;
	}
	public void setBuseUmeng(boolean buseUmeng) {
		this.buseUmeng = buseUmeng;
	}
	public boolean isbShowCircle() {
		return bShowCircle;
	}
	public void setbShowCircle(boolean bShowCircle) {
		this.bShowCircle = bShowCircle;
	}
	public float getFFeiyong() {
		return ffeiyong;
	}
	public void setFFeiyong(float ffeiyong) {
		this.ffeiyong = ffeiyong;
	}
}
