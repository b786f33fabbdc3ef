/*
 * Collects individual handset facts: the IMEI, a sanitized model name, the data SIM's slot and
 * IMSI, the carrier name, the SDK level, a persisted random UUID and locale details. The
 * SIM-related getters first classify the chipset with CtlDevision.devisionPlatform, then take the
 * matching vendor-specific path or fall back to standard TelephonyManager calls. Most getters turn
 * null or empty results into "UNKNOWN".
 */
package com.talvedex.kxgy.DeviceUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

public class PhoneInfo {
	
	public static String getPlatform(){
		String ril = DeviceInfo.getGsmVersionRilImpl();
		String hardWare = DeviceInfo.getHardwareName();
		return hardWare+"|"+ril;
	}

	public static String getImei(Context context) {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telManager.getDeviceId();
	}

	/**
	 * Strips every character that is not an ASCII letter or digit, so "SM-G900 F" becomes
	 * "SMG900F".
	 */
	public static String getModel() {
		String regEx = "[^a-zA-Z0-9]";  
	   	Pattern p = Pattern.compile(regEx);   
	   	return p.matcher(Build.MODEL).replaceAll("").trim(); 	
	}

	/**
	 * Uses the same platform dispatch as getCurrentSimImsi, and can return -1 when a vendor lookup
	 * fails.
	 */
	public static int getCurrentDataSimSlot(Context context) {
		String platForm = CtlDevision.devisionPlatform();
		int simSlot;
		if(platForm.equals(GlobalValue.MTK)) {
			simSlot = CtlDevision.getMtkCurrentSimCard(context);
		} else if(platForm.equals(GlobalValue.SPREADTRUM)) {
			simSlot = CtlDevision.getSpreadtrumPhoneId(context);
		} else {
			simSlot = GlobalValue.SIM_CARD_ONE;
		}
		return simSlot;
	}

	public static String getCurrentSimImsi(Context context) {
		String platForm = CtlDevision.devisionPlatform();
		String imsi;
		if(platForm.equals(GlobalValue.MTK)) {
			imsi = CtlDevision.getMtkImsi(context, CtlDevision.getMtkCurrentSimCard(context));
		} else if(platForm.equals(GlobalValue.SPREADTRUM)) {
			imsi = CtlDevision.getSpredtrumImsi(context, CtlDevision.getSpreadtrumPhoneId(context));
		} else {
			imsi = CtlDevision.getDefaultImsi(context);
		}
		// Null or blank IMSIs from any of the three paths become "UNKNOWN".
		if(imsi == null || imsi == "" || imsi.trim().length() == 0) {
			imsi = "UNKNOWN";
		}
		return imsi;
	}
	
	/**
	 * Starts from the SIM operator name, then overrides it from the IMSI prefix when the IMSI is
	 * known. Listed prefixes map to fixed operator names. For other prefixes, the first five IMSI
	 * characters are used only when no operator name was found.
	 */
	public static String getOperator(Context context) {
		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
		
		if (operator == null || operator.length() == 0) {
			operator = "UNKNOWN";
		}
		String imsi = getCurrentSimImsi(context);
		if(imsi != "UNKNOWN"){
			if(imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
				operator = "中国移动";
			} else if(imsi.startsWith("46001") || imsi.startsWith("46006")) {
				operator = "中国联通";
			} else if(imsi.startsWith("46003") || imsi.startsWith("46005")) {
				operator = "中国电信";
			} else {
				if (operator == "UNKNOWN") {
					// Assumes the IMSI has at least five characters.
					operator = imsi.substring(0, 5);
				}
			}
		}
		return operator;
	}
	
	public static int getAndroidSDKVersion() {
		return Build.VERSION.SDK_INT;
	}
	
	/**
	 * Generates a random UUID once and stores it in its own preferences file, so the same value
	 * survives restarts. AnalysisUtil falls back to it when no IMEI is available.
	 */
	public static String getDeviceUuid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("uuid.xml", Context.MODE_PRIVATE);
		String id = prefs.getString("uuid", null);
		if (id != null) {
			return id;
		}
		id = UUID.randomUUID().toString();
		prefs.edit().putString("uuid", id).commit();
		return id;
	}
	
	public static String getCountry() {
		String country = Locale.getDefault().getCountry();
		if (country == null || country.length() == 0) {
			country = "UNKNOWN";
		}
		return country;
	}
	
	public static String getLanguage() {
		String lang = Locale.getDefault().getLanguage();
		if (lang == null || lang.length() == 0) {
			lang = "UNKNOWN";
		}
		return lang;
	}
	
	public static String getTimeZone() {
		// Uses the short standard-time name of the default zone, shown in the default locale.
		String str = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.getDefault());
		if (str == null || str.length() == 0) {
			str = "UNKNOWN";
		}
		return str;
	}
}
