/*
 * Holds shared constants: the platform labels returned by devisionPlatform, the UNKNOWN
 * placeholder, SIM slot and card-count values, and the ICCID prefixes with the carrier codes
 * CtlDevision assigns for them.
 */
package com.talvedex.kxgy.DeviceUtil;

public class GlobalValue {
	public static final String SPREADTRUM = "zhanxun";
	public static final String MTK = "mtk";
	public static final String GREYPRODUCT = "greyproduct";
	public static final String unknow = "UNKNOWN";
	public static final int NO_CARD = 0;
	public static final int SINGLE_CARD = 1;
	public static final int DOUBLE_CARD = 2;
	public static final String mobile = "CM";
	public static final String CM_ICCID = "898600";
	public static final String CM_ICCID1 = "898602";
	public static final String CM_ICCID2 = "898607";
	public static final String unicom = "CU";
	public static final String CU_ICCID = "898601";
	public static final String cdma = "CT";
	/**
	 * These are slot indexes; SIM_CARD_ONE is the slot assumed for generic devices.
	 */
	public static final int SIM_CARD_ONE = 0;
	public static final int SIM_CARD_TWO = 1;
	public static final String CT_ICCID = "898603";
}
