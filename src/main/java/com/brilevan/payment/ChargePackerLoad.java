/*
 * Loads a billing configuration from an Android asset and keeps it for later lookups. init first
 * reads app-level values and three logo pairs, then a counted list of BillingItem records, all in
 * one fixed order; getItem then finds a record by its numeric ID. Each CJJReader call continues
 * from where the previous one stopped on the same stream, so reordering, adding or dropping any
 * read shifts every value after it. The remaining members are plain getters and setters over the
 * loaded state.
 */
package com.brilevan.payment;

import android.content.Context;

import com.brilevan.io.CJJReader;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ChargePackerLoad {
	private String chargePackerTool_id = null;
	private String chargePackerTool_name = null;
	private int chargePackerTool_versionCode = -1;
	private String chargePackerTool_versionName = null;
	private String appName = null;
	private String id = null;
	private String appKey = null;
	private boolean bHasMoreUrl = false;
	private String moreGameUrl = null;
	private boolean bSecondJiFei = false;
	/**
	 * Fixed at three entries, and init reads exactly this many logo pairs, so the asset must
	 * contain three pairs at this point.
	 */
	private String[] logos = new String[3];
	private int billingCount = 0;
	/**
	 * Refilled on each init call; getItem searches it in list order.
	 */
	private ArrayList<BillingItem> billings = new ArrayList<BillingItem>();
	
	/**
	 * Reads the whole asset in one pass. Any exception is printed and swallowed: fields read
	 * before the failure keep their new values, later fields keep their old ones, and a list cut
	 * off mid-record keeps only the items completed so far. The method still returns true in that
	 * case.
	 */
	public boolean init(Context context,String fileName) {
		InputStream in = null;
		DataInputStream dis = null;
		try {
			in = context.getAssets().open(fileName);
			dis = new DataInputStream(in);
			chargePackerTool_id = CJJReader.readString(dis);
			chargePackerTool_name = CJJReader.readString(dis);
			chargePackerTool_versionCode = CJJReader.readInt(dis);
			chargePackerTool_versionName = CJJReader.readString(dis);
			appName = CJJReader.readString(dis);
			
			id = CJJReader.readString(dis);
			appKey = CJJReader.readString(dis);
			
			bHasMoreUrl = CJJReader.readBool(dis);
			moreGameUrl = CJJReader.readString(dis);
			
			bSecondJiFei = CJJReader.readBool(dis);
			
			for(int i=0;i<logos.length;i++)
			{
				// each logo is preceded by a string that is skipped
				CJJReader.readString(dis);
				logos[i] = CJJReader.readString(dis);
			}
			
			// Cleared first so that a second init replaces the list instead of appending to it.
			// The count comes from the file, and a count of zero or less leaves the list empty.
			billings.clear();
			billingCount = CJJReader.readInt(dis);
			for(int i=0;i<billingCount;i++)
			{
				// Each record is read as these thirteen values in this exact order. For example, a
				// count of 2 means the file holds two full runs of the thirteen reads.
				BillingItem item = new BillingItem();
				item.setName(CJJReader.readString(dis));
				item.setID(CJJReader.readInt(dis));
				item.setInfo(CJJReader.readString(dis));
				item.setbCanRepeat(CJJReader.readBool(dis));
				item.setBillingCode(CJJReader.readString(dis));
				
				item.setbHasBillTips(CJJReader.readBool(dis));
				item.setBillTips(CJJReader.readString(dis));
				item.setbHasSucTips(CJJReader.readBool(dis));
				item.setSucTips(CJJReader.readString(dis));
				
				item.setbMoni(CJJReader.readBool(dis));
				item.setBuseUmeng(CJJReader.readBool(dis));
				item.setbShowCircle(CJJReader.readBool(dis));
				item.setFFeiyong(CJJReader.readFloat(dis));
				billings.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			// Runs whether or not reading failed; an error while closing is only printed.
			try {
				if(in != null)
				{
					in.close();
				}
				if(dis != null)
				{
					dis.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		
		return true;
	}
	/**
	 * A linear scan that returns the first item whose ID equals payID, or null when none does.
	 * With IDs 3 and 5 loaded, payID 5 returns the second item and payID 7 returns null; if IDs
	 * repeat, the earlier item wins.
	 */
	public BillingItem getItem(int payID)
	{
		BillingItem item = null;
		for(int i=0;i<billings.size();i++)
		{
			item = billings.get(i);
			
			if(item.getID() == payID)
			{
				break;
			}
			else
			{
				// Reset after each mismatch so that a scan ending without a match returns null
				// rather than the last item it checked.
				item = null;
			}
		}
		return item;
	}
	public String getChargePackerTool_id() {
		return chargePackerTool_id;
	}
	public void setChargePackerTool_id(String chargePackerTool_id) {
		this.chargePackerTool_id = chargePackerTool_id;
	}
	public String getChargePackerTool_name() {
		return chargePackerTool_name;
	}
	public void setChargePackerTool_name(String chargePackerTool_name) {
		this.chargePackerTool_name = chargePackerTool_name;
	}
	public int getChargePackerTool_versionCode() {
		return chargePackerTool_versionCode;
	}
	public void setChargePackerTool_versionCode(int chargePackerTool_versionCode) {
		this.chargePackerTool_versionCode = chargePackerTool_versionCode;
	}
	public String getChargePackerTool_versionName() {
		return chargePackerTool_versionName;
	}
	public void setChargePackerTool_versionName(String chargePackerTool_versionName) {
		this.chargePackerTool_versionName = chargePackerTool_versionName;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public boolean isbHasMoreUrl() {
		return bHasMoreUrl;
	}
	public void setbHasMoreUrl(boolean bHasMoreUrl) {
		this.bHasMoreUrl = bHasMoreUrl;
	}
	public String getMoreGameUrl() {
		return moreGameUrl;
	}
	public void setMoreGameUrl(String moreGameUrl) {
		this.moreGameUrl = moreGameUrl;
	}
	public boolean isbSecondJiFei() {
		return bSecondJiFei;
	}
	public void setbSecondJiFei(boolean bSecondJiFei) {
		this.bSecondJiFei = bSecondJiFei;
	}
	public String[] getLogos() {
		return logos;
	}
	public void setLogos(String[] logos) {
		this.logos = logos;
	}
	public int getBillingCount() {
		return billingCount;
	}
	public void setBillingCount(int billingCount) {
		this.billingCount = billingCount;
	}
	/**
	 * Returns the live list, so any change a caller makes to it changes what getItem searches.
	 */
	public ArrayList<BillingItem> getBillings() {
		return billings;
	}
	public void setBillings(ArrayList<BillingItem> billings) {
		this.billings = billings;
	}
}
