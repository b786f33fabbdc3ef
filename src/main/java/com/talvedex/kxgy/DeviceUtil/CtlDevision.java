/*
 * Detects the phone's chipset platform and reads per-SIM details through reflection on hidden
 * telephony APIs that exist only on some vendor builds. devisionPlatform classifies the device
 * from two system properties. PhoneInfo uses that result to choose the MTK, Spreadtrum or default
 * path for finding the data SIM slot and its IMSI. The reflective readers catch exceptions, print
 * them and return null or -1, so callers must handle those values.
 */
package com.talvedex.kxgy.DeviceUtil;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CtlDevision {
	/*mtk*/
	public static long getMtkMobileDataEnabled(Context ctx) {
		String operType = "gprs_connection_sim_setting";
		return Settings.System.getLong(ctx.getContentResolver(), operType, -1);	
	}
	
	/**
	 * Returns the slot of the inserted SIM whose ID matches the data setting, otherwise the first
	 * listed SIM's slot, or -1 when no SIM list could be read. For example, SIMs with IDs 3 and 5
	 * in slots 0 and 1 and a setting of 5 give slot 1, while a setting of -1 gives slot 0.
	 */
	public static int getMtkCurrentSimCard(Context context) {
		int currentSimCard = -1;
		List<SimInfo> simInfos = getMtkInsertSimInfo(context);
		long dataEnabled = getMtkMobileDataEnabled(context);
		if(simInfos!=null){
			for(int i=0;i<simInfos.size();i++) {
				// The loop does not break, so if several entries match, the last one wins.
				if(simInfos.get(i).simId==dataEnabled){
					currentSimCard = simInfos.get(i).simSlot;
				}
			}
			if(currentSimCard==-1){
				currentSimCard=simInfos.get(0).simSlot;
			}
		}
		return currentSimCard;
	}
	
	/**
	 * Reflectively calls the static getInsertedSIMList and copies each entry's slot, SIM ID and
	 * ICCID-derived carrier type into SimInfo objects. Returns null on any reflection failure or
	 * when the list is empty, so a non-null result always has at least one entry.
	 */
	public static List<SimInfo> getMtkInsertSimInfo(Context ctx) {
		try{
			String className = "android.provider.Telephony$SIMInfo";
			String methodName = "getInsertedSIMList";
			String contextClassName = "android.content.Context";
			String slotFieldName = "mSlot";
			String iccIdFieldName = "mICCId";
			String simIdFieldName = "mSimId";
	
			Class<?> classObj = Class.forName(className);
			Method getInsertedSIMList = classObj.getDeclaredMethod(methodName, Class.forName(contextClassName));
			Field mSlot = classObj.getDeclaredField(slotFieldName);
			Field mICCId = classObj.getDeclaredField(iccIdFieldName);
			Field mSimId = classObj.getDeclaredField(simIdFieldName);
	
			// The target method is static, so the receiver passed to invoke is ignored.
			ArrayList<?> result = (ArrayList<?>) getInsertedSIMList.invoke(classObj, ctx);
			if(result!=null&&result.size()>0){
				ArrayList<SimInfo> arr= new ArrayList<SimInfo>();
				for (int i = 0; i < result.size(); i++) {
					SimInfo siminfo = new SimInfo();
					siminfo.simSlot = (Integer) mSlot.get(result.get(i));
					siminfo.simId=(Long) mSimId.get(result.get(i));
					String id = mICCId.get(result.get(i)).toString();
					if (id!= null)
					{
						// Only the ICCID prefix decides the type. An ICCID matching none of these
						// prefixes keeps SimInfo's default of "UNKNOWN".
						if (id.startsWith(GlobalValue.CM_ICCID) || id.startsWith(GlobalValue.CM_ICCID1)|| id.startsWith(GlobalValue.CM_ICCID2)){
							siminfo.type = GlobalValue.mobile;
						} else if (id.startsWith(GlobalValue.CU_ICCID)){
							siminfo.type = GlobalValue.unicom;
						} else if (id.startsWith(GlobalValue.CT_ICCID)) {
							siminfo.type = GlobalValue.cdma;
						}
					}
					arr.add(siminfo);
				}
				return arr;
			}
		}
		catch(Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * Both properties must agree. "mt" in both the RIL implementation and the hardware name means
	 * MTK, and "android" in the RIL with "sp" in the hardware means Spreadtrum. Anything else
	 * counts as a generic device. Matching ignores case because both strings are lower-cased
	 * first.
	 */
	public static String devisionPlatform()
	{
		String result;
		String ril = DeviceInfo.getGsmVersionRilImpl();
		String hardWare = DeviceInfo.getHardwareName();
		// A null property would throw here. DeviceInfo returns null only when its reflective
		// fallback itself throws.
		ril=ril.toLowerCase();
		hardWare=hardWare.toLowerCase();
		if(-1!=ril.indexOf("mt")&&-1!=hardWare.indexOf("mt"))
		{
			result = GlobalValue.MTK;
		}
		else if(-1!=ril.indexOf("android")&&-1!=hardWare.indexOf("sp"))
		{
			result = GlobalValue.SPREADTRUM;
		}
		else
		{
			result = GlobalValue.GREYPRODUCT;
		}
		return result;
	}
	
	/**
	 * Builds a TelephonyManager through its Context constructor and calls the hidden per-slot
	 * getSubscriberIdGemini with the given slot. Returns null if any step throws.
	 */
	public static String getMtkImsi(Context context,int SimCard)
	{
		String rlt=null;
		try {
			String className = "android.telephony.TelephonyManager";
			String methodName = "getSubscriberIdGemini";

			Class<?> classObj = Class.forName(className);
			Constructor<?> clsConstrObj = classObj
					.getConstructor(Context.class);
			Object instObj = clsConstrObj.newInstance(context);

			Method methodObj = classObj.getDeclaredMethod(methodName,
					int.class);
			if (!methodObj.isAccessible()) {
				methodObj.setAccessible(true);
			}
			rlt =  (String) methodObj.invoke(instObj,SimCard);

		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return rlt;
	}
	
	/**
	 * Uses a two-argument constructor that binds the TelephonyManager to one slot, then calls its
	 * no-argument getSubscriberId. Returns null on any reflection failure.
	 */
	public static String getSpredtrumImsi(Context ctx,int slot)
	{
		String rlt = null;
		try {
			String className = "android.telephony.TelephonyManager";
			String methodName = "getSubscriberId";
			Class<?> classType = Class.forName(className);
			Constructor<?> clsConstrObj = classType.getConstructor(Context.class,int.class);
			Object instObj = clsConstrObj.newInstance(ctx,slot);

			Method methodObj = classType.getDeclaredMethod(methodName);
			if (!methodObj.isAccessible()) {
				methodObj.setAccessible(true);
			}
			rlt = (String)methodObj.invoke(instObj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rlt;
	}
	
	/**
	 * Returns the phone ID used for default data, as reported by a vendor method on the system
	 * TelephonyManager, or -1 when that method is absent or fails.
	 */
	public static int getSpreadtrumPhoneId(Context ctx)
	{
		int id = -1;
		try {
			String methodName = "getDefaultDataPhoneId";
			TelephonyManager tm = 
                (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			Method getDefaultDataPhoneId = tm.getClass().getMethod(methodName,Context.class);
			id = (Integer)getDefaultDataPhoneId.invoke(tm,ctx);
        } catch (Exception e) {
			e.printStackTrace();
        }
		return id;
	}
	
	/*common*/
	public static String getDefaultImsi(Context ctx)
	{
		// This is the standard path for devices that are neither MTK nor Spreadtrum. Unlike the
		// reflective readers, it lets exceptions propagate.
		TelephonyManager telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return telManager.getSubscriberId();
	}
}
