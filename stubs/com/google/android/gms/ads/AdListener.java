// Stand-in for the ad service (Google Mobile Ads): no network, plain behaviour, only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad was closed. */
    public void b() {
    }

    /** The ad was loaded. */
    public void f() {
    }

    /** The ad was opened. */
    public void h() {
    }
}
