/*
 * Drives AdBrain through a launched AppActivity. It checks the banner's retry, visibility and size
 * reporting, the three full-screen ad flows, reloading after connectivity broadcasts, and the
 * frequency values taken from the Remote Config defaults. Listener callbacks are appended to calls
 * in arrival order, so each test compares one whole sequence. Most steps idle the main looper so
 * that queued loads and callbacks finish before asserting.
 */
package com.valvivia.libad.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.valvivia.libad.AppHarness;
import com.valvivia.libad.adunit.AdUnitIds;
import com.valvivia.libad.util.RandomUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsTest extends AppHarness {

    private final List<String> calls = new ArrayList<>();

    private final Recorder recorder = new Recorder();

    /**
     * One object serves as both the state and the reward listener, so a show's result and its
     * reward land in the same list in the order they arrived.
     */
    private class Recorder implements AdBrain.StateListener, AdBrain.RewardListener {
        @Override
        public void onResult(boolean result) {
            calls.add("result " + result);
        }

        @Override
        public void onUserEarnedReward() {
            calls.add("reward");
        }
    }

    private static View banner(AppActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void bannerRetriesAFailedLoadAfter10sAndShowsOnlyOnceLoaded() {
        String bannerAdUnitId = AdUnitIds.bannerAdUnitId;
        // The id is emptied only while launching, and the finally restores it even if launch
        // throws, so the other tests and the second activity below load with the real id.
        AdUnitIds.bannerAdUnitId = "";
        try {
            launch();
        } finally {
            AdUnitIds.bannerAdUnitId = bannerAdUnitId;
        }
        // Advancing the looper 10 s lets the retry queued after the first failure run; the test
        // expects exactly two logged failures, the first load plus one retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        int failures = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Brain")) {
            failures += item.msg.startsWith("banner Ad loadFailed") ? 1 : 0;
        }
        assertEquals(2, failures);
        // The first activity is torn down here so a fresh one can be built. The @After call then
        // acts on this new controller.
        finish();
        controller = Robolectric.buildActivity(AppActivity.class).create();
        // This call comes after create but before resume and before the looper has run, and the
        // banner is still INVISIBLE afterwards. It becomes VISIBLE only from a call made after
        // idling.
        AdBrain.getInstance().showBanner();
        controller.start().resume().visible();
        assertEquals(View.INVISIBLE, banner(controller.get()).getVisibility());
        AdBrain.getInstance().showBanner();
        idle();
        assertEquals(View.VISIBLE, banner(controller.get()).getVisibility());
        AdBrain.getInstance().hideBannerAd();
        idle();
        assertEquals(View.INVISIBLE, banner(controller.get()).getVisibility());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-xxhdpi")
    public void bannerIsScreenWidthLess10dpEachSideAndItsSizeIsReported() {
        List<Size> sizes = new ArrayList<>();
        controller = Robolectric.buildActivity(AppActivity.class).create();
        // The listener is added before resume so it hears every size reported while the banner is
        // set up; only the last one is checked.
        AdBrain.getInstance().addSizeListener(sizes::add);
        controller.start().resume().visible();
        idle();
        ViewGroup container = (ViewGroup) banner(controller.get());
        assertEquals(300 * 3, container.getChildAt(0).getWidth());
        assertEquals(new Size(320 * 3, 50 * 3), sizes.get(sizes.size() - 1));
    }

    @Test
    public void interstitialShowsWhenLoadedElseReportsFalseAndLoadsAgain() {
        launch();
        AdBrain.getInstance().showInterstitial(recorder);
        idle();
        AdBrain.getInstance().showInterstitial(recorder);
        idle();
        AdBrain.getInstance().showInterstitial(recorder);
        assertEquals(Arrays.asList("result true", "result false", "result true"), calls);
    }

    @Test
    public void rewardedAdGrantsTheReward() {
        launch();
        AdBrain.getInstance().showReward(recorder);
        idle();
        assertEquals(Arrays.asList("reward"), calls);
    }

    @Test
    public void rewardedInterstitialIsReadyThenShowsWithItsReward() {
        launch();
        assertTrue(AdBrain.getInstance().isReady());
        AdBrain.getInstance().showRewardedInterstitial(recorder);
        idle();
        assertEquals(Arrays.asList("result true", "reward"), calls);
        assertFalse(AdBrain.getInstance().isReady());
    }

    @Test
    public void aNetworkChangeQueuesTheLoadsAtOnce() {
        AppActivity activity = launch();
        AdBrain.getInstance().showRewardedInterstitial(recorder);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(AdBrain.getInstance().isReady());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(AdBrain.getInstance().isReady());
    }

    @Test
    public void adFrequencySettingsComeFromTheRemoteConfigDefaults() {
        launch();
        assertEquals(0.3, AdConfig.getInstance().getShowInterstitialChance(), 0);
        assertEquals(0.5, AdConfig.getInstance().getShowRewardsAndInterstitialRatio(), 0);
        assertEquals(0.2, AdConfig.getInstance().getShowRewardsChance(), 0);
        assertFalse(RandomUtil.isWithProbability(0));
        assertTrue(RandomUtil.isWithProbability(1));
    }
}
