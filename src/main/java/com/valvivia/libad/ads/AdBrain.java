/*
 * Exposes one facade instance whose methods forward ad requests and lifecycle events to the
 * AdManager singleton, logging init and banner hiding. init passes the host activity to
 * AdManager.attach, and pause, resume and destroy forward the matching lifecycle callbacks.
 * Results come back through the nested StateListener, RewardListener and SizeListener interfaces.
 */
package com.valvivia.libad.ads;

import android.app.Activity;
import android.util.Size;

import com.valvivia.libad.Logger;

@SuppressWarnings("unused")
public class AdBrain {

    /**
     * Private constructor, so the eagerly built INSTANCE is the only facade.
     */
    private AdBrain() {
    }

    private static final AdBrain INSTANCE = new AdBrain();

    public static AdBrain getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the activity to AdManager; the facade keeps no reference of its own.
     */
    public void init(Activity activity) {
        Logger.log("Brain", "init()");
        AdManager.getInstance().attach(activity);
    }

    public void hideBannerAd() {
        Logger.log("Brain", "hideBannerAd()");
        AdManager.getInstance().hideBanner();
    }

    public void pause() {
        AdManager.getInstance().onPause();
    }

    public void resume() {
        AdManager.getInstance().onResume();
    }

    public void destroy() {
        AdManager.getInstance().onDestroy();
    }

    public void showBanner() {
        AdManager.getInstance().showBanner();
    }

    public void showInterstitial(StateListener listener) {
        AdManager.getInstance().showInterstitial(listener);
    }

    public void showReward(RewardListener listener) {
        AdManager.getInstance().showReward(listener);
    }

    public void showRewardedInterstitial(RewardListener listener) {
        AdManager.getInstance().showRewardedInterstitial(listener);
    }

    /**
     * Reports only whether a rewarded interstitial is loaded, not banners, interstitials or plain
     * rewards.
     */
    public boolean isReady() {
        return AdManager.getInstance().isRewardedInterstitialLoaded();
    }

    /**
     * Forwards to a setter on AdManager, so whether a later listener replaces an earlier one is
     * decided there.
     */
    public void addSizeListener(SizeListener listener) {
        AdManager.getInstance().setBannerSizeListener(listener);
    }

    public interface StateListener {
        void onResult(boolean isDismissed);
    }

    public interface RewardListener {
        void onResult(boolean isFailed);

        void onUserEarnedReward();
    }

    public interface SizeListener {
        void onSizeChanged(Size size);
    }
}
