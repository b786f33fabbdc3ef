/*
 * Gathers device, SIM, network, locale and app details as strings for reporting. Most of it is
 * delegated to PhoneInfo and NetInfo, and many null or empty results are replaced with
 * GlobalValue.unknow. init must be called first, because nearly every getter reads the shared
 * static mContext and would throw a NullPointerException without it. Channel ID and type are plain
 * static values set by callers and start as "UNKNOWN". The device ID and its type are cached
 * together in a private preferences file, so later calls return the same pair.
 */
package com.talvedex.kxgy.DeviceUtil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public class AnalysisUtil {
	private static Context mContext = null;
	private static String mChannelID = "UNKNOWN";
	private static String mChannelType = "UNKNOWN"; 
	public static void init(Context context) {
		mContext = context;
		
	}
	public static void setChannelID(String id) {
		mChannelID = id;
	}
	public static void setChannelType(String type) {
		mChannelType = type;
	}
	/**
	 * Returns the cached device ID. On first use it picks the IMEI, then the persistent UUID from
	 * PhoneInfo, then GlobalValue.unknow, and stores both the ID and its source type with a
	 * synchronous commit so getDeviceIDType sees the same choice.
	 */
	public static String getDeviceID() {
		SharedPreferences prefs = mContext.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
		String id = prefs.getString("device_id", null);
		if (id == null || id.length() == 0 || id == GlobalValue.unknow) {
			id = PhoneInfo.getImei(mContext);
			String type = "IMEI";
			if (id == null || id.length() == 0) {
				id = PhoneInfo.getDeviceUuid(mContext);
				type = "UUID";
			}
			if (id == null || id.length() == 0) {
				id = GlobalValue.unknow;
				type = GlobalValue.unknow;
			}
			prefs.edit().putString("device_id", id).putString("device_id_type", type).commit();
			
		}
		return id;
		
	}
	/**
	 * Mirrors getDeviceID but bases the cache check on the stored type. When the type is missing,
	 * it reruns the same selection and rewrites both entries, so either getter can fill the cache
	 * first.
	 */
	public static String getDeviceIDType() {
		SharedPreferences prefs = mContext.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
		String type = prefs.getString("device_id_type", null);
		if (type == null || type.length() == 0 || type == GlobalValue.unknow) {
			String id = PhoneInfo.getImei(mContext);
			type = "IMEI";
			if (id == null || id.length() == 0) {
				id = PhoneInfo.getDeviceUuid(mContext);
				type = "UUID";
			}
			if (id == null || id.length() == 0) {
				id = GlobalValue.unknow;
				type = GlobalValue.unknow;
			}
			prefs.edit().putString("device_id", id).putString("device_id_type", type).commit();
			
		}
		return type;

	}
	
	public static String getPhoneModel() {
		String phoneModel = PhoneInfo.getModel();
		if (phoneModel == null || phoneModel == "") {
			phoneModel = GlobalValue.unknow;
		}
		return phoneModel;
	}
	
	public static String getOperator() {
		String operator = PhoneInfo.getOperator(mContext);
		if (operator == null || operator == "") {
			operator = GlobalValue.unknow;
		}
		return operator;
	}
	
	public static String getIMSI() {
		String imsi = PhoneInfo.getCurrentSimImsi(mContext);	
		if (imsi == null || imsi == "") {
			imsi = GlobalValue.unknow;
		}
		return imsi;
	}
	
	public static String getAndroidVersion() {
		return String.valueOf(PhoneInfo.getAndroidSDKVersion());
	}
	
	public static String getAccess() {
		return NetInfo.getDetailNetType(mContext);
	}
	
	/**
	 * Returns "1.0.0" when the package lookup throws, since the exception is swallowed.
	 */
	public static String getVersion() {
		String verName = "1.0.0";
		try {
			verName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch(Exception e) {
			
		}
		return verName;
	}
	
	public static String getPackageName() {
		String name = GlobalValue.unknow;
		try {
			name = mContext.getPackageName();
		} catch (Exception e) {
			
		}
		return name;
	}
	
	public static String getCountry() {
		return PhoneInfo.getCountry();
	}
	
	public static String getLanguage() {
		return PhoneInfo.getLanguage();
	}
	
	public static String getTimeZone() {
		return PhoneInfo.getTimeZone();
	}
	
	/**
	 * Requires mContext to be an Activity, because of the cast. The result is width first, for
	 * example 1080X1920.
	 */
	public static String getScreenResolution(){
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels + "X" + dm.heightPixels;
	}
	
	public static int getNetworkState() {
		return NetInfo.getNetworkState(mContext);
	}
	
	public static String getChannelID() {
		return mChannelID;
	}
	
	public static String getChannelType() {
		return mChannelType;
	}



}
