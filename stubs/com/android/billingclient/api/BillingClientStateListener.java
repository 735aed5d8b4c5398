// Stand-in for the store's billing service (Google Play Billing): it answers unpaid unless a test's own call says otherwise.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
