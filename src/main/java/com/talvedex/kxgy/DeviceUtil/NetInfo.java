package com.talvedex.kxgy.DeviceUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from ConnectivityManager.
 */
public class NetInfo {
	/**
	 * Returns 0 when no network is connected, 1 for Wi-Fi and 2 for any other connected network
	 * (mobile).
	 */
	public static int getNetworkState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null active network and one that is not yet connected both count as none.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		// Every connected type other than Wi-Fi, Ethernet included, gives 2.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	/**
	 * Returns "WIFI" for Wi-Fi, the subtype name of a mobile network (such as "LTE") or its type
	 * name where the subtype has none, and "UNKNOWN" when no network is connected.
	 */
	public static String getDetailNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return GlobalValue.unknow;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "WIFI";
		}
		String subtype = info.getSubtypeName();
		// An empty subtype name falls back to the type name, such as "MOBILE".
		if (subtype == null || subtype.length() == 0) {
			return info.getTypeName();
		}
		return subtype;
	}
}
