/*
 * Reads Android system properties for the radio interface layer implementation, the hardware name
 * and the build date, and reports uptime in whole seconds.
 */
package com.talvedex.kxgy.DeviceUtil;

import android.os.SystemClock;

import java.lang.reflect.Method;

public class DeviceInfo {
	
	final static String msfInfoUnknown = "unknown";
	final static String msfProperGsmVersionRilImpl = "gsm.version.ril-impl";
	final static String msfProperHardware = "ro.hardware";
	
	/**
	 * Tries Java system properties first and only then the hidden SystemProperties.get through
	 * reflection. A null from that call becomes "unknown", but if reflection throws, the method
	 * returns null.
	 */
	private static String getSystemPropertie(String propertyName)
	{
		String value = System.getProperty(propertyName);

		if (value == null) {
			try {
				String className = "android.os.SystemProperties";
				Class<?> classType = Class.forName(className);
				Method getMethod = classType.getDeclaredMethod("get", String.class);
				value = (String)getMethod.invoke(classType,propertyName);
			    if (value == null) {
			    	value = msfInfoUnknown;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return value;
	}

	public static String getGsmVersionRilImpl()
	{
		return getSystemPropertie(msfProperGsmVersionRilImpl);
	}
	
	public static String getBuildDateTime(){
		return getSystemPropertie("ro.build.date");
	}
	
	public static String getHardwareName(){
		return getSystemPropertie(msfProperHardware);
	}
	/**
	 * Clamps zero to 1 so callers always get a positive uptime; for example, 999 ms divides to 0
	 * and is returned as 1.
	 */
	public static long getDeviceRunTotalSeconds() {
		long ts = SystemClock.elapsedRealtime() / 1000;
		if( ts == 0 ) {
			ts = 1;
		}
		
		return ts;
	}
	
	/**
	 * Joins the hardware and RIL names with "|", hardware first.
	 */
	public static String getPlatform(){
		String ril = getGsmVersionRilImpl();
		String hardWare = getHardwareName();
		return hardWare+"|"+ril;
	}
	
}
