// Stand-in for the ad service (Google Mobile Ads): no network, plain behaviour, only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** The answer to a load whose ad unit id is empty. */
    static final LoadAdError NO_AD_UNIT = new LoadAdError(1, "The ad unit id is empty");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
