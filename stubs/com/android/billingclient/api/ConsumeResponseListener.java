// Stand-in for the store's billing service (Google Play Billing): it answers unpaid unless a test's own call says otherwise.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
