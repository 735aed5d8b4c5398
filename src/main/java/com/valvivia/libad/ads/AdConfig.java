/*
 * Reads three ad-tuning ratios from Firebase Remote Config through an eagerly created singleton.
 * Nothing is cached: each getter asks Remote Config on every call and logs the value under the
 * "Brain" tag. A getter therefore returns whatever value Remote Config holds at the moment of the
 * call.
 */
package com.valvivia.libad.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valvivia.libad.Logger;

public class AdConfig {
    private static final AdConfig instance = new AdConfig();

    private AdConfig() {

    }

    public static AdConfig getInstance() {
        return instance;
    }

    /**
     * The key string must match the Remote Config parameter exactly, or this returns Remote
     * Config's numeric default.
     */
    public double getShowInterstitialChance() {
        double showInterstitialChance = FirebaseRemoteConfig.getInstance().getDouble("showInterstitialChance");
        Logger.debug("Brain", "getShowInterstitialChance=" + showInterstitialChance);
        return showInterstitialChance;
    }

    public double getShowRewardsAndInterstitialRatio() {
        double showRewardsAndInterstitialRatio = FirebaseRemoteConfig.getInstance().getDouble("showRewardsAndInterstitialRatio");
        Logger.debug("Brain", "getShowRewardsAndInterstitialRatio=" + showRewardsAndInterstitialRatio);
        return showRewardsAndInterstitialRatio;
    }

    public double getShowRewardsChance() {
        double showRewardsChance = FirebaseRemoteConfig.getInstance().getDouble("showRewardsChance");
        Logger.debug("Brain", "getShowRewardsChance=" + showRewardsChance);
        return showRewardsChance;
    }
}
