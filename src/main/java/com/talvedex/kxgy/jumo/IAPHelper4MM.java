/*
 * Starts in-app purchases through the mm.purchasesdk Purchase singleton and holds the shared state
 * its listener reads when a purchase finishes. init must run first: it stores the activity, builds
 * one IAPListener4MM for it, registers the app info and initializes the SDK. Each buy method then
 * posts an order for one fixed paycode to the Handler, so the SDK call runs on that Handler's
 * thread. Both 100 buy methods order the same paycode and differ only in which static flag they
 * raise, so IAPListener4MM can tell them apart once billing finishes.
 */
package com.talvedex.kxgy.jumo;

import android.app.Activity;
import android.os.Handler;

import mm.purchasesdk.Purchase;

public class IAPHelper4MM {

    private static Activity m_activity;

    /**
     * Set by init; each buy method dereferences it inside its posted Runnable, so calling one
     * before init throws there rather than in the caller.
     */
    public static Purchase purchase;
    private static IAPListener4MM mListener;

    /**
     * The listener matches the returned paycode against these with contains, so each must stay
     * distinct and none may appear inside another.
     */
    public static final String LEASE_PAYCODE_Commodity1 = "30000886254701"; //15钻石
    public static final String LEASE_PAYCODE_Commodity2 = "30000886254702"; //30钻石
    public static final String LEASE_PAYCODE_Commodity3 = "30000886254703"; //50钻石
    public static final String LEASE_PAYCODE_Commodity4 = "30000886254704"; //100钻石
    public static final String LEASE_PAYCODE_Commodity5 = "30000886254705"; //200钻石
    public static final String LEASE_PAYCODE_Commodity6 = "30000886254706"; //10钻石
    public static final String LEASE_PAYCODE_Commodity7 = "30000886254707"; //新的200钻



    // 应用ID和应用KEY
    static final private String APPID = "YOUR_MM_APP_ID";
    static final private String APPKEY = "YOUR_MM_APP_KEY";

    /**
     * Bound to the Looper of the thread that first loads this class; in the shown flow that is
     * MyAppleVanish.onCreate calling init.
     */
    static Handler mHandler = new Handler();


    /**
     * MM初始化
     *
     * @param activity
     */
    public static void init(Activity activity) {
        m_activity = activity;

        mListener = new IAPListener4MM(m_activity);
        purchase = Purchase.getInstance();

        try {
            // Setup failures are printed and swallowed, so init returns normally even when the SDK
            // could not start.
            purchase.setAppInfo(APPID, APPKEY, 1);
            purchase.init(m_activity, mListener);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Record which 100 grant the next Commodity4 result belongs to; one of them is true while such
     * an order is pending, and onBillingFinish resets both.
     */
    public static boolean mGet100Stars1 = false;
    public static boolean mGet100Stars2 = false;

    // 10钻石

    static public void buy10stars() {

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Every order shares mListener, so each result, success or failure, arrives in
                // IAPListener4MM.onBillingFinish.
                purchase.order(m_activity, LEASE_PAYCODE_Commodity6, mListener);
            }
        });
    }

    // 15钻石

    static public void buy15stars() {

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                purchase.order(m_activity, LEASE_PAYCODE_Commodity1, mListener);
            }
        });
    }

    // 30钻石

    static public void buy30stars() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                purchase.order(m_activity, LEASE_PAYCODE_Commodity2, mListener);
            }
        });
    }

    // 50钻石

    static public void buy50stars() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                purchase.order(m_activity, LEASE_PAYCODE_Commodity3, mListener);
            }
        });
    }

    // 100钻石 购买,拿第一份
    static public void buy100stars1() {
        // Flags are set before posting so they are in place when the SDK reports back; a second
        // 100 order started before the first finishes overwrites them.
        mGet100Stars1 = true;
        mGet100Stars2 = false;
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                purchase.order(m_activity, LEASE_PAYCODE_Commodity4, mListener);
            }
        });
    }

    // 100钻石 购买，拿第二份
    static public void buy100stars2() {
        mGet100Stars1 = false;
        mGet100Stars2 = true;
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                purchase.order(m_activity, LEASE_PAYCODE_Commodity4, mListener);
            }
        });
    }


    // 200钻石 旧
    static public void buy200stars() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                purchase.order(m_activity, LEASE_PAYCODE_Commodity5, mListener);
            }
        });
    }

    // 200钻石 新
    static public void buy200starsnew() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                purchase.order(m_activity, LEASE_PAYCODE_Commodity7, mListener);
            }
        });
    }
}
