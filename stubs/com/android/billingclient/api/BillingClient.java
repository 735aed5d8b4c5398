// Stand-in for the store's billing service (Google Play Billing): it answers unpaid unless a test's own call says otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers on the main looper. The connection succeeds; the store sells nothing until a test lists
 * products; a billing flow ends cancelled with no purchase unless a test made the next one paid or
 * pending; a token it issued can be consumed once.
 */
public class BillingClient {

    private static final Map<String, String> pricesBySku = new HashMap<>();
    private static int nextPurchaseState = Purchase.PurchaseState.UNSPECIFIED_STATE;

    private final PurchasesUpdatedListener listener;
    private final Set<String> issuedTokens = new HashSet<>();

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the store sells the product at this price. */
    public static void listProductForTest(String sku, String price) {
        pricesBySku.put(sku, price);
    }

    /** For tests only: the next billing flow ends in a purchase in this state (PURCHASED or PENDING). */
    public static void setNextPurchaseStateForTest(int purchaseState) {
        nextPurchaseState = purchaseState;
    }

    /**
     * The context is ignored in this stub, unlike the real client, which connects through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Always reports OK and never calls onBillingServiceDisconnected, unlike the real service,
     * which can fail or drop.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        post(() -> {
            List<SkuDetails> found = new ArrayList<>();
            for (String sku : params.skus) {
                if (pricesBySku.containsKey(sku)) {
                    found.add(new SkuDetails(sku, pricesBySku.get(sku)));
                }
            }
            responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int purchaseState = nextPurchaseState;
        nextPurchaseState = Purchase.PurchaseState.UNSPECIFIED_STATE;
        post(() -> {
            if (purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid"), null);
                return;
            }
            String token = UUID.randomUUID().toString();
            issuedTokens.add(token);
            Purchase purchase = new Purchase(params.skuDetails.getSku(), token, purchaseState);
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        post(() -> {
            boolean owned = issuedTokens.remove(params.purchaseToken);
            BillingResult result = owned ? new BillingResult(BillingResponseCode.OK, "")
                    : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
            consumeListener.onConsumeResponse(result, params.purchaseToken);
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub; the real build() throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }
}
