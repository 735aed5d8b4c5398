/*
 * Loads and shows Google Mobile Ads banner, interstitial, rewarded and rewarded-interstitial ads
 * for one attached Activity, held by an eagerly created singleton. attach must run first: it
 * stores the activity, builds the bottom-anchored banner wrapper, starts the three full-screen
 * loads and registers for connectivity changes. Each full-screen ad sits in a field that is
 * non-null only while a loaded ad waits to be shown, and a loading flag stops a second request
 * while one is in flight. Failed loads, dismissals and failed shows clear the field and post a
 * delayed reload through a main-looper Handler keyed by ad type. Any connectivity change posts an
 * immediate reload of all four.
 */
package com.valvivia.libad.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.valvivia.libad.Logger;
import com.valvivia.libad.adunit.AdUnitIds;
import com.valvivia.libad.executor.ThreadManager;
import com.valvivia.libad.network.ConnectivityReceiver;
import com.valvivia.libad.network.NetworkListener;
import com.valvivia.libad.network.NetworkUtils;

class AdManager {
    private static final AdManager instance = new AdManager();

    // handler message ids, one per ad type
    private static final int BANNER = 1;
    private static final int INTERSTITIAL = 2;
    private static final int REWARD = 3;
    private static final int REWARDED_INTERSTITIAL = 4;

    /**
     * Null until attach. Banner creation, the full-screen loaders and the show calls all
     * dereference it, so none of them may run before attach.
     */
    private Activity activity = null;
    private AdView bannerView;
    /**
     * Wrapper placed over the activity's content. showBanner and hideBanner toggle the wrapper's
     * visibility, not the AdView's.
     */
    private FrameLayout container;
    /**
     * Each of these three holds a loaded ad and is null otherwise. The interstitial is cleared as
     * soon as it is shown. The two rewarded kinds are cleared only on dismiss or a failed show, so
     * their loaded checks stay true while they are on screen.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd rewardAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Set when a request goes out and cleared in both load callbacks. Together with the ad field,
     * it keeps a type from loading twice at once.
     */
    private boolean interstitialLoading;
    private boolean rewardLoading;
    private boolean rewardedInterstitialLoading;
    /**
     * Set by BannerListener on success and cleared on failure. showBanner will not reveal the
     * wrapper while this is false.
     */
    private boolean bannerLoaded;
    /**
     * May be null. When set, it receives the wrapper's pixel size on every layout change.
     */
    private AdBrain.SizeListener sizeListener;

    private AdManager() {

    }

    private boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }

    private boolean isRewardLoaded() {
        return rewardAd != null;
    }

    /**
     * The width in dp minus 10 dp margin on each side. For example, 1080 px at density 2.75 gives
     * 392 dp, so 372.
     */
    private AdSize createAdSize() {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // The adaptive size is computed only here, when the banner is created, so it follows the
        // orientation at attach time.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp - 10 * 2);
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Builds the AdView inside a full-width, bottom-gravity wrapper, starts its first load, adds
     * the wrapper to the activity and hides it. The banner appears only after showBanner finds a
     * loaded ad.
     */
    private void createBanner() {
        //创建一个包装广告布局
        container = new FrameLayout(activity);

        bannerView = new AdView(activity);
        bannerView.setAdUnitId(AdUnitIds.bannerAdUnitId);

        //设置广告尺寸，自适应屏幕宽度
        AdSize screenAdSize = createAdSize();
        bannerView.setAdSize(screenAdSize);
        bannerView.setAdListener(new BannerListener());
        // The load starts before the view is attached. Its result arrives through BannerListener,
        // which either sets bannerLoaded or schedules a retry.
        loadBanner();
        container.addView(bannerView);
        container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (sizeListener != null) {
                    sizeListener.onSizeChanged(new Size(right - left, bottom - top));
                }
            }
        });
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.BOTTOM;
        activity.addContentView(container, param);
        // INVISIBLE keeps the wrapper's space and layout. The change is posted through
        // ThreadManager rather than applied immediately.
        hideBanner();
    }

    /**
     * Does nothing while an ad is held or a request is in flight. Repeated calls from show misses,
     * the handler and connectivity changes therefore collapse into one request.
     */
    private void loadInterstitial() {
        if (interstitialAd == null && !interstitialLoading) {
            Logger.debug("Brain", "Interstitial Ad start load");
            interstitialLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, AdUnitIds.interstitialAdUnitId, adRequest, new InterstitialLoadCallback());
        }
    }

    /**
     * Same guard as loadInterstitial, applied to the rewarded field and its flag.
     */
    private void loadReward() {
        if (rewardAd == null && !rewardLoading) {
            Logger.debug("Brain", "reward Ad start load");
            rewardLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, AdUnitIds.rewardAdUnitId, adRequest, new RewardLoadCallback());
        }
    }

    /**
     * Same guard as loadInterstitial, applied to the rewarded-interstitial field and its flag.
     */
    private void loadRewardedInterstitial() {
        if (rewardedInterstitialAd == null && !rewardedInterstitialLoading) {
            Logger.debug("Brain", "RewardedInterstitial Ad start load");
            rewardedInterstitialLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(activity, AdUnitIds.rewardedInterstitialAdUnitId, adRequest, new RewardedInterstitialLoadCallback());
        }
    }

    /**
     * Has no in-flight guard. Every call reloads the existing AdView, including handler retries
     * and every connectivity change.
     */
    private void loadBanner() {
        AdRequest.Builder builder = new AdRequest.Builder();
        bannerView.loadAd(builder.build());
    }

    private boolean isBannerLoaded() {
        return bannerLoaded;
    }

    /**
     * Undoes what attach registered: it destroys the banner, then unregisters the receiver and
     * removes the network listener.
     */
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        ConnectivityReceiver.unregister(activity);
        ConnectivityReceiver.removeListener(networkListener);
    }

    /**
     * Passes the activity lifecycle on to the AdView. Before attach creates the banner, this does
     * nothing.
     */
    public void onPause() {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    public void onResume() {
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    /**
     * The return value reflects only bannerLoaded at call time. The wrapper becomes visible later,
     * when the posted task runs.
     */
    public boolean showBanner() {
        boolean loaded = isBannerLoaded();
        if (loaded) {
            ThreadManager.getInstance().post(() -> container.setVisibility(View.VISIBLE));
        }
        return loaded;
    }

    /**
     * Does not check bannerLoaded. Because container must already exist, call this only after
     * attach.
     */
    public void hideBanner() {
        ThreadManager.getInstance().post(() -> container.setVisibility(View.INVISIBLE));

    }

    /**
     * Shows the held rewarded ad and returns true. If none is held, it starts a load and returns
     * false. The listener may be null and only hears onUserEarnedReward, never onResult. If show
     * throws, the exception is printed and the method returns false.
     */
    public boolean showReward(AdBrain.RewardListener listener) {
        try {
            if (isRewardLoaded()) {
                Logger.debug("Brain", "reward Ad is ready, show it!");
                // The field is not cleared here. The full-screen callback set at load time clears
                // it on dismiss or failure and schedules the next load.
                rewardAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        Logger.debug("Brain", "reward Ad onUserEarnedReward: Type=" + rewardItem.getType() + ", Amount=" + rewardItem.getAmount());
                        if (listener != null) {
                            listener.onUserEarnedReward();
                        }
                    }
                });
                return true;
            } else {
                Logger.error("Brain", "reward Ad did not load, reload");
                loadReward();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both outcomes first clear the in-flight flag, so a later load is allowed. A success stores
     * the ad and attaches the callback that recycles it.
     */
    private class RewardLoadCallback extends RewardedAdLoadCallback {
        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            super.onAdLoaded(rewardedAd);
            Logger.debug("Brain", "rewarded Ad Loaded");
            rewardLoading = false;
            rewardAd = rewardedAd;
            // Clearing the field on dismiss or failure is what lets the next load start, because
            // loadReward skips while an ad is held. The reload waits 10 s.
            rewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Logger.debug("Brain", "rewarded Ad failed to show.");
                    rewardAd = null;
                    scheduleLoadDelayed(REWARD, 10000L);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Logger.debug("Brain", "rewarded Ad was dismissed.");
                    rewardAd = null;
                    scheduleLoadDelayed(REWARD, 10000L);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Logger.debug("Brain", "rewarded Ad was shown.");
                }
            });
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            super.onAdFailedToLoad(error);
            Logger.error("Brain", "rewarded Ad Load Failed: " + error.toString());
            rewardLoading = false;
            rewardAd = null;
            // Retries after 10 s. scheduleLoadDelayed first drops any pending message of the same
            // type, so repeated failures never stack up retries.
            scheduleLoadDelayed(REWARD, 10000L);
        }
    }

    /**
     * Same lifecycle as RewardLoadCallback, for the rewarded-interstitial field and flag. Like
     * that callback, it clears the ad only on dismiss or a failed show.
     */
    private class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {

        @Override
        public void onAdLoaded(RewardedInterstitialAd ad) {
            Logger.debug("Brain", "RewardedInterstitial Ad Loaded");
            rewardedInterstitialLoading = false;
            rewardedInterstitialAd = ad;
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Logger.debug("Brain", "RewardedInterstitial Ad failed to show.");
                    rewardedInterstitialAd = null;
                    scheduleLoadDelayed(REWARDED_INTERSTITIAL, 10000L);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Logger.debug("Brain", "RewardedInterstitial Ad was dismissed.");
                    rewardedInterstitialAd = null;
                    scheduleLoadDelayed(REWARDED_INTERSTITIAL, 10000L);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Logger.debug("Brain", "RewardedInterstitial Ad was shown.");
                }
            });
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Logger.error("Brain", "RewardedInterstitialAd Load Failed: " + error.toString());
            rewardedInterstitialLoading = false;
            rewardedInterstitialAd = null;
            scheduleLoadDelayed(REWARDED_INTERSTITIAL, 10000L);
        }
    }

    /**
     * Unlike the rewarded callbacks, this one clears the ad as soon as it is shown. The 10 s
     * reload is still scheduled only on dismiss or a failed show.
     */
    private class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        @Override
        public void onAdLoaded(InterstitialAd ad) {
            Logger.debug("Brain", "interstitial Ad onAdLoaded");
            interstitialLoading = false;
            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Logger.debug("Brain", "interstitial Ad failed to show.");
                    interstitialAd = null;
                    scheduleLoadDelayed(INTERSTITIAL, 10000L);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Logger.debug("Brain", "interstitial Ad was dismissed.");
                    interstitialAd = null;
                    scheduleLoadDelayed(INTERSTITIAL, 10000L);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Logger.debug("Brain", "interstitialAd was shown.");
                    // Once this clears the field, a showInterstitial call during playback starts a
                    // new load straight away. The reload posted later on dismiss is then a no-op,
                    // because an ad is held or loading.
                    interstitialAd = null;
                }
            });
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Logger.error("Brain", "interstitial Ad loadFailed: " + error.toString());
            interstitialLoading = false;
            interstitialAd = null;
            scheduleLoadDelayed(INTERSTITIAL, 10000L);
        }
    }

    /**
     * Keeps bannerLoaded in step with the AdView's latest result, and retries failures after 10 s.
     * A success after a failure sets the flag back to true.
     */
    private class BannerListener extends AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Logger.error("Brain", "banner Ad loadFailed: " + error.toString());
            bannerLoaded = false;
            scheduleLoadDelayed(BANNER, 10000L);
        }

        @Override
        public void onAdClosed() {
            Logger.debug("Brain", "banner Ad closed");
        }

        @Override
        public void onAdLoaded() {
            Logger.debug("Brain", "banner Ad adLoaded success");
            bannerLoaded = true;
        }

        @Override
        public void onAdOpened() {
            Logger.debug("Brain", "banner Ad Opened");
        }
    }

    /**
     * Runs every scheduled load on the main thread. The message "what" is the ad-type id, which
     * scheduleLoadDelayed also uses to remove pending messages.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BANNER:
                    loadBanner();
                    break;
                case INTERSTITIAL:
                    loadInterstitial();
                    break;
                case REWARD:
                    loadReward();
                    break;
                case REWARDED_INTERSTITIAL:
                    loadRewardedInterstitial();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Even with zero delay the load goes through the handler, so it runs on the main looper and
     * replaces any pending retry of that type.
     */
    private void scheduleLoad(int adType) {
        scheduleLoadDelayed(adType, 0);
    }

    /**
     * Removing first keeps at most one pending load per type. For example, a 10 s failure retry
     * followed by a connectivity change is replaced by one immediate load.
     */
    private void scheduleLoadDelayed(int adType, long delay) {
        handler.removeMessages(adType);
        handler.sendEmptyMessageDelayed(adType, delay);
    }

    /**
     * Reports the outcome both by return value and by listener.onResult. The result is true as
     * soon as show is called, not when the ad closes. A miss also starts a load. If show throws,
     * the exception is printed and false is returned without calling the listener.
     */
    public boolean showInterstitial(AdBrain.StateListener listener) {
        try {
            if (isInterstitialLoaded()) {
                Logger.debug("Brain", "Interstitial Ad is ready, show it!");
                interstitialAd.show(activity);
                if (listener != null) {
                    listener.onResult(true);
                }
                return true;
            } else {
                Logger.error("Brain", "Interstitial Ad did not load, reload");
                loadInterstitial();
                if (listener != null) {
                    listener.onResult(false);
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Like showInterstitial, but it also hands the listener the reward callback. onResult(true) is
     * sent as soon as show is called, not when the reward is earned.
     */
    public boolean showRewardedInterstitial(AdBrain.RewardListener listener) {
        try {
            if (isRewardedInterstitialLoaded()) {
                Logger.debug("Brain", "RewardedInterstitial Ad is ready, show it!");
                rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        Logger.debug("Brain", "RewardedInterstitial Ad onUserEarnedReward: Type=" + rewardItem.getType() + ", Amount=" + rewardItem.getAmount());
                        if (listener != null) {
                            listener.onUserEarnedReward();
                        }
                    }
                });
                if (listener != null) {
                    listener.onResult(true);
                }
                return true;
            } else {
                Logger.error("Brain", "RewardedInterstitial Ad did not load, reload");
                loadRewardedInterstitial();
                if (listener != null) {
                    listener.onResult(false);
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Must precede every other call, because banner creation and the three loads use the activity
     * stored here. Each call builds and adds a new banner wrapper.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        createBanner();
        loadInterstitial();
        loadReward();
        loadRewardedInterstitial();
        ConnectivityReceiver.register(activity);
        ConnectivityReceiver.addListener(networkListener);
    }

    /**
     * The only public readiness check. It stays true while the rewarded interstitial is on screen,
     * because the field is cleared only on dismiss or a failed show.
     */
    public boolean isRewardedInterstitialLoaded() {
        return rewardedInterstitialAd != null;
    }

    /**
     * A disconnect only logs. Any connection change schedules all four loads at once; the
     * full-screen loaders ignore it when an ad is held or loading.
     */
    private final NetworkListener networkListener = new NetworkListener() {
        @Override
        public void onDisconnected() {
            Logger.error("Brain", "onNetDisconnected() ");
        }

        @Override
        public void onConnectionChanged(int networkType) {
            Logger.debug("Brain", "onNetConnected() called with: networkType = [" + networkType + "], networkTypeName=["+ NetworkUtils.getNetworkTypeName(activity)+"]");
            scheduleLoad(BANNER);
            scheduleLoad(INTERSTITIAL);
            scheduleLoad(REWARD);
            scheduleLoad(REWARDED_INTERSTITIAL);
        }
    };

    /**
     * Replaces any earlier listener. Passing null stops the size reports, because the layout
     * listener checks for null.
     */
    public void setBannerSizeListener(AdBrain.SizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }
}
