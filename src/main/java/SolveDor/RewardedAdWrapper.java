/*
 * Wraps an AppLovin MaxRewardedAd so that display, click and revenue callbacks are also reported
 * through AdEventReporter. getInstance keeps a single wrapper per ad unit id, and the constructor
 * installs its own listener and revenue listener on the underlying ad. The caller's listeners are
 * stored in fields and looked up at callback time, so they can be set or replaced at any point
 * after creation. Load, readiness and show calls are delegated straight to the wrapped ad.
 */
package SolveDor;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for MaxRewardedAd instances that reports displays, clicks and revenue
 */
public class RewardedAdWrapper {
    /**
     * Static cache keyed by ad unit id that lives for the whole process; a wrapper, and the
     * activity it was built with, stays reachable after the activity is gone.
     */
    private static final Map<String, RewardedAdWrapper> instances = new HashMap<>();
    private MaxRewardedAd rewardedAd;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;

    /**
     * Get or create a RewardedAdWrapper for the given ad unit ID
     */
    public static RewardedAdWrapper getInstance(final String adUnitId, final Activity activity) {
        // Only the first call for an ad unit id uses its activity; later calls with another
        // activity get the existing wrapper and their activity is ignored.
        RewardedAdWrapper wrapper = instances.get(adUnitId);
        if (wrapper == null) {
            wrapper = new RewardedAdWrapper(adUnitId, activity);
            instances.put(adUnitId, wrapper);
        }
        return wrapper;
    }

    private RewardedAdWrapper(final String adUnitId, final Activity activity) {
        // The underlying ad is bound once to this ad unit id and activity and is never replaced.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);

        // Forward callbacks to the caller's listener, then report selected events
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                // Callbacks that arrive before setListener is called are dropped for the caller,
                // but the display, click and revenue reports below still run.
                if (listener != null) {
                    listener.onRewardedVideoStarted(ad);
                }
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                if (listener != null) {
                    listener.onRewardedVideoCompleted(ad);
                }
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                if (listener != null) {
                    listener.onUserRewarded(ad, reward);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // The caller's listener runs first; if it throws, the exception leaves this
                // callback and the display report is skipped.
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
                // Report the display event
                AdEventReporter.reportAdEvent(
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                    ad
                );
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                // Same order as the display callback: the caller's click handler first, then the
                // click report.
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
                // Report the click event
                AdEventReporter.reportAdEvent(
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                    ad
                );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }
            }
        });

        // Set up revenue listener
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // Revenue is reported whether or not a revenue listener was set, and only after
                // any listener returns normally.
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                // Track revenue event
                AdEventReporter.reportAdEvent(
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                    ad
                );
            }
        });
    }

    /**
     * Replaces any earlier listener, so at most one caller listener receives forwarded callbacks.
     */
    public void setListener(final MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Independent of setListener; a caller wanting both callbacks and revenue must set both.
     */
    public void setRevenueListener(final MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        // Reflects the shared underlying ad, so every holder of this wrapper sees the same
        // readiness.
        return rewardedAd.isReady();
    }

    public void showAd() {
        // Delegates without checking readiness; callers use isReady first.
        rewardedAd.showAd();
    }

    public void showAd(final String placement) {
        // The placement string is passed unchanged to the underlying ad.
        rewardedAd.showAd(placement);
    }

    public void loadAd() {
        // Load results come back through onAdLoaded or onAdLoadFailed on the current listener.
        rewardedAd.loadAd();
    }
}
