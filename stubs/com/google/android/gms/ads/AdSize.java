// Stand-in for the ad service (Google Mobile Ads): no network, plain behaviour, only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private static final int BANNER_HEIGHT_DP = 50;

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** A banner size of the given width in dp, for the current orientation. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Height is fixed at 50 dp here, while the library works it out from the device and the
        // width.
        return new AdSize(widthDp, BANNER_HEIGHT_DP);
    }
}
