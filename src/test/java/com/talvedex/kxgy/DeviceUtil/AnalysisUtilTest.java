/*
 * Checks AnalysisUtil's device and network readings under Robolectric. Each test sets shadow state
 * or system properties, then reads values back. setUp binds AnalysisUtil to the test application
 * before each test, and clearPlatform removes the two platform properties afterwards. Within one
 * test the connectivity and telephony shadows are changed between calls, so each assertion sees
 * whatever state was set last.
 */
package com.talvedex.kxgy.DeviceUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class AnalysisUtilTest {
	private Application app;
	/**
	 * Shadow of the application's telephony manager. The device id, subscriber id and SIM operator
	 * name set on it are what the AnalysisUtil getters below are expected to report.
	 */
	private ShadowTelephonyManager tm;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		// init has to run before any AnalysisUtil call, because the getters used here take no
		// context of their own.
		AnalysisUtil.init(app);
	}

	@After
	public void clearPlatform() {
		// Removing both properties stops a later test from seeing the platform set in
		// platformChoosesTheImsiAndDataSlotSource, since JUnit does not fix the order in which
		// tests run.
		System.clearProperty("gsm.version.ril-impl");
		System.clearProperty("ro.hardware");
	}

	private void setActiveNetwork(NetworkInfo info) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	/**
	 * Subtype 0 carries no subtype name. For a mobile network, getAccess is therefore expected to
	 * fall back to the type name, as the mobile case below asserts.
	 */
	private static NetworkInfo connected(int type) {
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
	}

	@Test
	public void networkStateAndAccess() {
		setActiveNetwork(null);
		assertEquals(0, AnalysisUtil.getNetworkState());
		assertEquals("UNKNOWN", AnalysisUtil.getAccess());

		setActiveNetwork(connected(ConnectivityManager.TYPE_WIFI));
		assertEquals(1, AnalysisUtil.getNetworkState());
		assertEquals("WIFI", AnalysisUtil.getAccess());

		NetworkInfo mobile = connected(ConnectivityManager.TYPE_MOBILE);
		setActiveNetwork(mobile);
		assertEquals(2, AnalysisUtil.getNetworkState());
		assertEquals(mobile.getTypeName(), AnalysisUtil.getAccess());
		// The subtype is changed on the NetworkInfo that is already installed, so this expectation
		// relies on the active network being read again on each call.
		mobile.setSubtype(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
		assertEquals("LTE", AnalysisUtil.getAccess());
	}

	@Test
	public void deviceIdIsTheImeiAndStaysCached() {
		tm.setDeviceId("861234567890123");
		assertEquals("861234567890123", AnalysisUtil.getDeviceID());
		assertEquals("IMEI", AnalysisUtil.getDeviceIDType());

		// A new IMEI set after the first read must not change the answer, because the first id is
		// kept.
		tm.setDeviceId("869999999999999");
		assertEquals("861234567890123", AnalysisUtil.getDeviceID());
	}

	@Test
	public void deviceIdWithoutImeiIsAStoredUuid() {
		String id = AnalysisUtil.getDeviceID();
		assertEquals("UUID", AnalysisUtil.getDeviceIDType());
		assertEquals(id, app.getSharedPreferences("uuid.xml", 0).getString("uuid", null));

		// Wiping device_id.xml must not produce a new id. The same UUID is expected back, from
		// uuid.xml or a cache.
		app.getSharedPreferences("device_id.xml", 0).edit().clear().commit();
		assertEquals(id, AnalysisUtil.getDeviceID());
	}

	@Test
	public void operatorFromImsiPrefixOrSimName() {
		tm.setSubscriberId("460001234567890");
		assertEquals("中国移动", AnalysisUtil.getOperator());
		tm.setSubscriberId("460011234567890");
		assertEquals("中国联通", AnalysisUtil.getOperator());
		tm.setSubscriberId("460031234567890");
		assertEquals("中国电信", AnalysisUtil.getOperator());

		// A subscriber id with no mapped prefix gives its first five digits. Once a SIM operator
		// name is set, that name is returned instead.
		tm.setSubscriberId("310260123456789");
		assertEquals("31026", AnalysisUtil.getOperator());
		tm.setSimOperatorName("T-Mobile");
		assertEquals("T-Mobile", AnalysisUtil.getOperator());
	}

	@Test
	public void platformChoosesTheImsiAndDataSlotSource() {
		tm.setSubscriberId("460001234567890");
		assertEquals(GlobalValue.GREYPRODUCT, CtlDevision.devisionPlatform());
		assertEquals("460001234567890", AnalysisUtil.getIMSI());
		assertEquals(0, PhoneInfo.getCurrentDataSimSlot(app));

		// When both properties name another platform, the IMSI reads "UNKNOWN" and no data SIM
		// slot (-1) is found. With the properties unset, the default platform reads the IMSI and
		// slot 0.
		System.setProperty("gsm.version.ril-impl", "MTK-RIL");
		System.setProperty("ro.hardware", "mt6735");
		assertEquals(GlobalValue.MTK, CtlDevision.devisionPlatform());
		assertEquals("UNKNOWN", AnalysisUtil.getIMSI());
		assertEquals(-1, PhoneInfo.getCurrentDataSimSlot(app));

		System.setProperty("gsm.version.ril-impl", "android spreadtrum ril");
		System.setProperty("ro.hardware", "sp8830a");
		assertEquals(GlobalValue.SPREADTRUM, CtlDevision.devisionPlatform());
		assertEquals("UNKNOWN", AnalysisUtil.getIMSI());
		assertEquals(-1, PhoneInfo.getCurrentDataSimSlot(app));
	}

	@Test
	public void modelAndResolution() {
		ShadowBuild.setModel("Nexus 5X");
		assertEquals("Nexus5X", AnalysisUtil.getPhoneModel());

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The resolution is read here through an Activity context, so AnalysisUtil is bound again
		// to one. The model above is expected with its space removed.
		AnalysisUtil.init(activity);
		assertEquals("320X470", AnalysisUtil.getScreenResolution());
	}
}
