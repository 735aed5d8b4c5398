// Stand-in for the ad service (Google Mobile Ads): no network, plain behaviour, only the members the app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * What the full-screen ads share. A load answers later on the main looper: loaded, or failed when
 * the ad unit id is empty. A show reports shown, a reward when one is asked for, then dismissed;
 * an ad shows once, and a second show reports a failed show.
 */
public abstract class FullScreenAd {

    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected static <AdT extends FullScreenAd> void answerLoad(String adUnitId, AdT ad, AdLoadCallback<AdT> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(LoadAdError.NO_AD_UNIT);
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        boolean shownBefore = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shownBefore) {
                callback.onAdFailedToShowFullScreenContent(new AdError(2, "The ad has already been shown"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            if (rewardListener != null) {
                // The reward is fixed here, while the library reports the type and amount set for
                // the ad unit.
                rewardListener.onUserEarnedReward(new RewardItem("coins", 1));
            }
            callback.onAdDismissedFullScreenContent();
        });
    }
}
