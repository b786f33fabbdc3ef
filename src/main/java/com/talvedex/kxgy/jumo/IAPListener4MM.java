/*
 * Receives the purchase SDK's callbacks and turns each finished billing into a call to one of
 * MyAppleVanish's native grant methods. onBillingFinish treats codes 102, 104 and 1001 as success
 * and passes the trade ID with true; any other code passes the SDK's reason text with false. The
 * product is chosen by which IAPHelper4MM paycode the returned Paycode contains, and for the
 * shared 100 paycode by IAPHelper4MM's two flags. Each result ends with a toast of the result text
 * and both flags cleared; the other callbacks only log or do nothing.
 */
package com.talvedex.kxgy.jumo;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener4MM implements OnPurchaseListener {
    /**
     * Cast from the constructor argument, so any Context that is not a MyAppleVanish throws
     * ClassCastException here; the grant methods are static and do not use it.
     */
    private MyAppleVanish context;
    private final String TAG = "IAPListener4MM";

    public IAPListener4MM(Context context) {
        this.context = (MyAppleVanish) context;
    }
    
    @Override
    public void onAfterApply() {
    }

    @Override
    public void onAfterDownload() {
    }

    @Override
    public void onBeforeApply() {
    }

    @Override
    public void onBeforeDownload() {

    }

    @Override
    public void onBillingFinish(int code, HashMap arg1) {
        Log.d(TAG, "billing finish, status code = " + code);
        String result = "订购结果：订购成功";
        String paycode, tradeID;
        // pcode stays empty on every path and is what the native methods receive as orderID.
        String pcode = "";
        // 102, 104 and 1001 are the SDK's success codes
        if ((code == 102)
                || (code == 104)
                || (code == 1001)) {
            // With a null map no grant is called, yet the success toast still shows.
            if (arg1 != null) {
                pcode = "";
                // A missing TradeID becomes an empty string, so the native side gets "" rather
                // than null.
                tradeID = (String) arg1.get("TradeID");
                if (tradeID == null)
                    tradeID = "";
                paycode = (String) arg1.get("Paycode");
                // A null or blank paycode, or one matching none of the seven constants, grants
                // nothing.
                if (paycode != null && paycode.trim().length() != 0) {
                    // Example: Paycode 30000886254703 contains Commodity3, so get50stars runs with
                    // the trade ID and true.
                    if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity1)) {
                        MyAppleVanish.get15stars(pcode, tradeID, true);
                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity2)) {
                        MyAppleVanish.get30stars(pcode, tradeID, true);
                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity3)) {
                        MyAppleVanish.get50stars(pcode, tradeID, true);
                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity4)) {
                        // An order from buy100stars1 goes to get100stars1 and one from
                        // buy100stars2 to get100stars2; if neither flag or both are set, the
                        // result is dropped.
                        if (IAPHelper4MM.mGet100Stars1 == true && IAPHelper4MM.mGet100Stars2 == false) {
                            MyAppleVanish.get100stars1(pcode, tradeID, true);
                        } else if (IAPHelper4MM.mGet100Stars1 == false && IAPHelper4MM.mGet100Stars2 == true) {
                            MyAppleVanish.get100stars2(pcode, tradeID, true);
                        }

                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity5)) {
                        MyAppleVanish.get200stars(pcode, tradeID, true);
                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity6)) {
                        MyAppleVanish.get10stars(pcode, tradeID, true);
                    }else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity7)) {
                        MyAppleVanish.get200starsnew(pcode, tradeID, true);
                    }
                }
            }
        } else {
            // On failure the reason text is both the toast and the tradeID argument, with false as
            // the last argument.
            result = "订购结果：" + Purchase.getReason(code);
            if (arg1 != null) {
                pcode = "";
                paycode = (String) arg1.get("Paycode");
                if (paycode != null && paycode.trim().length() != 0) {

                    if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity1)) {
                        MyAppleVanish.get15stars(pcode, Purchase.getReason(code), false);
                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity2)) {
                        MyAppleVanish.get30stars(pcode, Purchase.getReason(code), false);
                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity3)) {
                        MyAppleVanish.get50stars(pcode, Purchase.getReason(code), false);
                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity4)) {
                        if (IAPHelper4MM.mGet100Stars1 == true && IAPHelper4MM.mGet100Stars2 == false) {
                            MyAppleVanish.get100stars1(pcode, Purchase.getReason(code), false);
                        } else if (IAPHelper4MM.mGet100Stars1 == false && IAPHelper4MM.mGet100Stars2 == true) {
                            MyAppleVanish.get100stars2(pcode, Purchase.getReason(code), false);
                        }
                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity5)) {
                        MyAppleVanish.get200stars(pcode, Purchase.getReason(code), false);
                    } else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity6)) {
                        MyAppleVanish.get10stars(pcode, Purchase.getReason(code), false);
                    }else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity7)) {
                        MyAppleVanish.get200starsnew(pcode, Purchase.getReason(code), false);
                    }

                }
            }
        }
        System.out.println(result);
        MyAppleVanishHelper.alert(result);
        // Because both flags are cleared after every result, a later Commodity4 result with no new
        // buy100 call grants nothing.
        IAPHelper4MM.mGet100Stars1 = false;
        IAPHelper4MM.mGet100Stars2 = false;
    }

    @Override
    public void onInitFinish(int code) {
        // The init status is only logged; the buy methods neither wait for it nor check it.
        Log.d(TAG, "Init finish, status code = " + code);
    }

    @Override
    public void onQueryFinish(int code, HashMap arg1) {
    }

    @Override
    public void onUnsubscribeFinish(int code) {

    }

}
