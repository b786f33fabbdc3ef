/*
 * Holds one inserted SIM's carrier type, ID and slot; -1 or "UNKNOWN" means not set.
 */
package com.talvedex.kxgy.DeviceUtil;

public class SimInfo {
	 public String type = "UNKNOWN";
     public long simId = -1;
     public int simSlot = -1;
}
