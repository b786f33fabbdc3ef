/*
 * Drives MyAppleVanish's buy methods through the stub Purchase and checks what reaches the game's
 * native callbacks and the toast. NativeSide shadows the three static get methods, so each call is
 * logged as its name, orderID, tradeID and valid flag joined by bars. Each test buys, idles the
 * main looper so posted results run, then checks the log.
 */
package com.talvedex.kxgy.jumo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IAPHelper4MMTest.NativeSide.class)
public class IAPHelper4MMTest {

    /** Records what the game's native side is handed. */
    @Implements(MyAppleVanish.class)
    public static class NativeSide extends ShadowActivity {
        /**
         * The list is static, so it outlives each test; startGame clears it before each one.
         */
        static final List<String> calls = new ArrayList<String>();

        @Implementation
        protected static void get50stars(String orderID, String tradeID, boolean validPayCode) {
            calls.add("get50stars|" + orderID + "|" + tradeID + "|" + validPayCode);
        }

        @Implementation
        protected static void get100stars1(String orderID, String tradeID, boolean validPayCode) {
            calls.add("get100stars1|" + orderID + "|" + tradeID + "|" + validPayCode);
        }

        @Implementation
        protected static void get100stars2(String orderID, String tradeID, boolean validPayCode) {
            calls.add("get100stars2|" + orderID + "|" + tradeID + "|" + validPayCode);
        }
    }

    /**
     * The stub's text for an unpaid order, taken from the same method so the expectations follow
     * the stub.
     */
    private final String reason = Purchase.getReason(Purchase.NOT_PAID);

    @Before
    public void startGame() {
        NativeSide.calls.clear();
        // Creating the activity before each test gives the buy calls a running game to work
        // against.
        Robolectric.buildActivity(MyAppleVanish.class).setup();
    }

    @Test
    public void paidOrderGivesThePackWithItsTradeID() {
        // Only the next order answers paid, and it gets a random TradeID.
        Purchase.getInstance().payNextOrder();

        MyAppleVanish.buy50stars();
        ShadowLooper.idleMainLooper();

        assertEquals(1, NativeSide.calls.size());
        // The TradeID is random, so the pattern checks only for an empty orderID, some non-empty
        // TradeID and true.
        assertTrue(NativeSide.calls.get(0).matches("get50stars\\|\\|[^|]+\\|true"));
        assertEquals("订购结果：订购成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidOrderGivesTheReason() {
        MyAppleVanish.buy50stars();
        ShadowLooper.idleMainLooper();

        // For an unpaid order, the reason text fills the tradeID slot and the flag is false.
        assertEquals(List.of("get50stars||" + reason + "|false"), NativeSide.calls);
        assertEquals("订购结果：" + reason, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothHundredDiamondPacksShareAPaycode() {
        MyAppleVanish.buy100stars1();
        ShadowLooper.idleMainLooper();
        // Idling between the two buys lets the first result arrive before the second order starts,
        // and the log keeps them in that order.
        MyAppleVanish.buy100stars2();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("get100stars1||" + reason + "|false", "get100stars2||" + reason + "|false"),
                NativeSide.calls);
        // Both pack flags are expected to be false once the unpaid results have been delivered.
        assertFalse(IAPHelper4MM.mGet100Stars1);
        assertFalse(IAPHelper4MM.mGet100Stars2);
    }
}
