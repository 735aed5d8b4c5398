/*
 * Runs BillingManager against BillingClient. That client answers on the main looper, sells only
 * products named through listProductForTest, and ends a flow cancelled unless
 * setNextPurchaseStateForTest chose paid or pending. Only the state of each callback is kept, in
 * call order.
 */
package com.valvivia.libad.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.valvivia.libad.AppHarness;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingTest extends AppHarness {

    private final List<Integer> results = new ArrayList<>();

    private final PurchaseCallback callback = (state, msg) -> results.add(state);

    @Test
    public void pricesArriveAfterConnectingAndEarlyOrUnknownPurchasesAreRefused() {
        BillingClient.listProductForTest("tips40", "$4.99");
        controller = Robolectric.buildActivity(AppActivity.class).create();
        BillingManager.getInstance().purchase("tips40", callback);
        BillingManager.getInstance().purchase("coins", callback);
        idle();
        assertEquals("$4.99", BillingManager.getInstance().getPrice("tips40"));
        assertNull(BillingManager.getInstance().getPrice("tips100"));
        assertEquals(Arrays.asList(10003, 10002), results);
    }

    @Test
    public void purchaseEndsCancelledUnlessPaidAndConsumedOrPending() {
        BillingClient.listProductForTest("remove_ads", "$2.99");
        launch();
        BillingManager.getInstance().purchase("remove_ads", callback);
        idle();
        BillingClient.setNextPurchaseStateForTest(Purchase.PurchaseState.PURCHASED);
        BillingManager.getInstance().purchase("remove_ads", callback);
        idle();
        BillingClient.setNextPurchaseStateForTest(Purchase.PurchaseState.PENDING);
        BillingManager.getInstance().purchase("remove_ads", callback);
        idle();
        assertEquals(Arrays.asList(10001, 0, 10005), results);
    }
}
