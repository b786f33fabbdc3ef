/*
 * Stand-in for the MM billing SDK's Purchase (the SDK is not served by any registry). It bills
 * nothing: every order answers unpaid, unless a test has called payNextOrder(), which makes the
 * next order alone answer paid (code 102 with a TradeID made for it).
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

public class Purchase {
    public static final int INIT_OK = 100;
    public static final int ORDER_OK = 102;
    public static final int NOT_PAID = 401;

    private static final Purchase instance = new Purchase();

    private boolean payNext = false;

    public static Purchase getInstance() {
        return instance;
    }

    public static String getReason(int code) {
        return code == NOT_PAID ? "未付费，订购未完成" : "错误码" + code;
    }

    public void setAppInfo(String appId, String appKey, int mode) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    /** For tests only: the next order answers paid. */
    public void payNextOrder() {
        payNext = true;
    }

    public void order(Context context, String paycode, OnPurchaseListener listener) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("Paycode", paycode);
        int code = NOT_PAID;
        if (payNext) {
            payNext = false;
            code = ORDER_OK;
            result.put("TradeID", UUID.randomUUID().toString());
        }
        listener.onBillingFinish(code, result);
    }
}
