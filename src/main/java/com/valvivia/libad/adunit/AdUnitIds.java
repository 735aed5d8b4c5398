/*
 * Mutable static ad unit ids. AdManager reads the banner id once, when it creates the banner, and
 * the other three at every load, so assign them before attach.
 */
package com.valvivia.libad.adunit;

public class AdUnitIds {
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String rewardAdUnitId = "YOUR_REWARD_AD_UNIT_ID";
    public static String rewardedInterstitialAdUnitId = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";
    public static String extraAdUnitId = "YOUR_EXTRA_AD_UNIT_ID";
}
