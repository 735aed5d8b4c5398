/*
 * Sells five in-app products through the Play Billing client and reports each purchase attempt to
 * the caller as an integer state and a message. init builds the client and connects. A successful
 * connection loads product details into two maps keyed by product id. A failed setup or a
 * disconnect reconnects after five seconds. purchase maps an id to a Sku, keeps the caller's
 * callback in a single slot and opens the billing flow. The purchase listener then consumes bought
 * items, and notifyCallback hands one result to that slot and empties it.
 */
package com.valvivia.libad.billing;

import android.app.Activity;
import android.util.ArrayMap;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valvivia.libad.Logger;
import com.valvivia.libad.executor.ThreadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingManager {
    private BillingClient billingClient = null;
    /**
     * Keys are the five product ids set by initSkus, and they double as the list sent to
     * querySkuDetails. Each value stays null until that query returns the product, and
     * launchPurchase treats null as not loaded.
     */
    private ArrayMap<String, SkuDetails> skuDetails;
    /**
     * Holds the formatted price string from SkuDetails.getPrice for each id, or null until the
     * details query has filled it.
     */
    private ArrayMap<String, String> prices;
    private Activity activity;
    /**
     * A single slot set by launchPurchase and emptied by notifyCallback after one delivery.
     * Starting a second purchase before the first resolves replaces the earlier callback, and the
     * earlier one is never called.
     */
    private PurchaseCallback pendingCallback;
    private static volatile BillingManager instance;

    /**
     * Receives every purchase result from the billing flow and turns it into a state code: OK goes
     * on to handlePurchase, a user cancel becomes 10001, and any other response becomes 10004 with
     * the client's debug message.
     */
    private final PurchasesUpdatedListener purchaseListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            Logger.debug("Brain", "on purchase updated: successful= " + Arrays.toString(purchases.toArray()));
            // notifyCallback empties the slot after its first call, so if several purchases arrive
            // together only the first one's outcome reaches the caller. The others are still
            // consumed.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (purchases != null) {
                Logger.debug("Brain", "on purchase updated: user cancelled, purchases: " + Arrays.toString(purchases.toArray()));
            } else {
                Logger.debug("Brain", "on purchase updated: user cancelled, purchases is null");
            }
            notifyCallback(10001, "");
        } else {
            Logger.debug("Brain", "on purchase updated: msg=" + billingResult.getDebugMessage() + ", responseCode=" + billingResult.getResponseCode());
            notifyCallback(10004, billingResult.getDebugMessage());
        }
    };

    private void querySkuDetails() {
        // The query asks for exactly the keys already in the map, so initSkus must have run; with
        // the five ids from Sku this queries five products.
        List<String> skuIds = new ArrayList<>(skuDetails.keySet());
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skuIds);
        // Only one-time products are requested, so an id that exists only as a subscription would
        // not come back and would keep null details.
        builder.setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                Logger.debug("Brain", "onSkuDetailsResponse: msg=" + billingResult.getDebugMessage() + ", responseCode=" + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    Logger.debug("Brain", "onSkuDetailsResponse success, skuDetailsList=" + list);
                    for (SkuDetails skuDetail : list) {
                        // After this put, launchPurchase for that id can open the billing flow,
                        // and getPrice returns the price string instead of null.
                        skuDetails.put(skuDetail.getSku(), skuDetail);
                        prices.put(skuDetail.getSku(), skuDetail.getPrice());
                    }
                }
            }
        });
    }

    private void retryConnection() {
        // Runs startConnection again after 5000 ms through the ThreadManager handler on the main
        // looper. A connection that keeps failing therefore retries every five seconds with no
        // upper limit.
        ThreadManager.getInstance().postDelayed(() -> {
            Logger.debug("Brain", "retry startConnection");
            startConnection();
        }, 5000);
    }

    /**
     * Called from init and from each retry. billingClient must already be built, so init has to
     * run before any connection attempt.
     */
    private void startConnection() {
        Logger.debug("Brain", "startConnection");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Logger.debug("Brain", "onBillingSetupFinished: msg=" + billingResult.getDebugMessage() + ", responseCode=" + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails();
                } else {
                    retryConnection();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logger.debug("Brain", "onBillingServiceDisconnected, retry");
                retryConnection();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * other threads, and the lock makes sure only one construction happens.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    private BillingManager() {
        if (instance != null) {
            // Fails if an instance is already stored, so a second construction by any path other
            // than getInstance throws instead of creating a parallel manager.
            throw new AssertionError("Another instance of " + BillingManager.class.getName() + " class already exists, Can't create a new instance.");
        }

        skuDetails = new ArrayMap<>();
        prices = new ArrayMap<>();
        // Seeds both maps with the product ids. querySkuDetails later reads these keys as its
        // request list.
        initSkus();
    }

    private void initSkus() {
        skuDetails.put(Sku.REMOVE_ADS.skuId, null);
        skuDetails.put(Sku.TIPS_10.skuId, null);
        skuDetails.put(Sku.TIPS_20.skuId, null);
        skuDetails.put(Sku.TIPS_40.skuId, null);
        skuDetails.put(Sku.TIPS_100.skuId, null);

        prices.put(Sku.REMOVE_ADS.skuId, null);
        prices.put(Sku.TIPS_10.skuId, null);
        prices.put(Sku.TIPS_20.skuId, null);
        prices.put(Sku.TIPS_40.skuId, null);
        prices.put(Sku.TIPS_100.skuId, null);
    }

    private boolean isReady() {
        return skuDetails != null;
    }

    /**
     * Must be called before purchase, because billingClient is null until then. The activity is
     * kept because launchBillingFlow needs it to show the purchase screen.
     */
    public void init(Activity activity) {
        this.activity = activity;
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        builder.setListener(purchaseListener);
        // enable pending purchase
        builder.enablePendingPurchases();
        billingClient = builder.build();

        startConnection();
    }

    /**
     * Returns null both for a known id whose details have not loaded yet and for an id that is not
     * one of the five.
     */
    public String getPrice(String skuId) {
        return prices.get(skuId);
    }

    /**
     * 购买
     *
     * @param skuId    商品SKUID
     * @param callback 回调
     */
    public void purchase(String skuId, PurchaseCallback callback) {
        // Turns the string id into its Sku. An unknown id is answered at once with 10002 through
        // the given callback, and pendingCallback is left as it was.
        if (Sku.REMOVE_ADS.skuId.equals(skuId)) {
            launchPurchase(Sku.REMOVE_ADS, callback);
        } else if (Sku.TIPS_10.skuId.equals(skuId)) {
            launchPurchase(Sku.TIPS_10, callback);
        } else if (Sku.TIPS_20.skuId.equals(skuId)) {
            launchPurchase(Sku.TIPS_20, callback);
        } else if (Sku.TIPS_40.skuId.equals(skuId)) {
            launchPurchase(Sku.TIPS_40, callback);
        } else if (Sku.TIPS_100.skuId.equals(skuId)) {
            launchPurchase(Sku.TIPS_100, callback);
        } else {
            // unknown sku
            callback.onResult(10002, "");
        }
    }

    private void launchPurchase(Sku sku, PurchaseCallback callback) {
        // The callback is stored before the details check, so the not-loaded result 10003 also
        // reaches it through notifyCallback.
        pendingCallback = callback;
        SkuDetails details = skuDetails.get(sku.skuId);
        if (details != null) {
            launchBilling(details);
        } else {
            // sku details not loaded yet
            notifyCallback(10003, "");
        }
    }

    private void launchBilling(SkuDetails details) {
        Logger.debug("Brain", "startBilling: skuDetails=" + details);
        if (!isReady() || details == null) {
            Logger.debug("Brain", "startBilling: not ready");
            return;
        }

        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(details);

        BillingFlowParams params = builder.build();
        // Only opens the purchase screen; the outcome arrives later through purchaseListener. A
        // non-OK launch result is neither reported nor given a callback here.
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.debug("Brain", "startBilling: successful");
        }
    }

    private void handlePurchase(Purchase purchase) {
        Logger.debug("Brain", "handlePurchase: " + purchase);

        // Every purchase in the PURCHASED state is consumed, whatever its product id, remove_ads
        // included. The caller gets success only after the consume call answers.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            ConsumeParams params = builder.build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Logger.debug("Brain", "on consume response: msg=" + billingResult.getDebugMessage() + ", responseCode=" + billingResult.getResponseCode());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // State 0 means the purchase was bought and then consumed. A failed
                        // consume gives 10006 with the client's debug message.
                        notifyCallback(0, "");
                    } else {
                        notifyCallback(10006, billingResult.getDebugMessage());
                    }
                }
            };
            billingClient.consumeAsync(params, listener);
        } else {
            // Any other purchase state, for example a pending purchase allowed by
            // enablePendingPurchases, is reported as 10005 and is not consumed.
            notifyCallback(10005, "");
        }
    }

    /**
     * Delivers at most one result for each stored callback. If nothing is waiting, for example
     * after a delivery has already happened, the result is dropped.
     */
    private void notifyCallback(int state, String msg) {
        if (pendingCallback != null) {
            pendingCallback.onResult(state, msg);
            pendingCallback = null;
        }
    }
}
