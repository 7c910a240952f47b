/*
 * Manages one interstitial ad, loading it on request, reloading it after each close and retrying
 * failed loads with growing delays. load builds a new SDK wrapper for the configured ad unit and
 * installs a listener that passes events to the caller with the placement last shown.
 * showInterstitialAd shows only when the ad is ready and records the placement first, so later
 * callbacks report it. Retries go through the app's shared handler, with a counter that success,
 * display and hide reset to zero.
 */
package ixneTor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

public class InterstitialManager {
    private static final InterstitialManager INSTANCE;
    private static String TAG;
    static {
        TAG = "";
        TAG = Strings.Decoder.decode(new byte[]{}, "");
        INSTANCE = new InterstitialManager();
        // Static and set before each show, so every callback reports the placement of the most
        // recent showInterstitialAd call; it stays empty until the first show.
        currentPlacement = "";
    }

    public static String currentPlacement;

    private SolveDor.MaxInterstitialWrapper interstitialAd;
    private long lastDisplayTime = 0L;

    private RewardedAdListener listener = null;
    private String adUnitId = "";

    private InterstitialManager() {
    }

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    public InterstitialManager load(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(adUnitId, Strings.Decoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
            return this;
        }

        // Each call builds a new wrapper and listener, replacing any earlier one; loadRunnable and
        // onAdHidden reload whichever wrapper is current.
        interstitialAd = new SolveDor.MaxInterstitialWrapper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                    if (listener != null) {
                        listener.onAdLoaded(currentPlacement);
                    }
                // A successful load ends the backoff, so the next failure waits only one second
                // again.
                resetRetryAttempt();
            }

            @Override
            public void onAdLoadFailed(String adUnit, MaxError error) {
                Log.e(Strings.Decoder.decode(new byte[]{}, ""),
                        Strings.Decoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                    if (listener != null) {
                        listener.onAdLoadFailed(currentPlacement);
                    }
                // Both load failures and display failures go through the same backoff.
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                    if (listener != null) {
                        listener.onAdDisplayed(currentPlacement);
                    }
                updateLastDisplayTime();
                resetRetryAttempt();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The closed ad is used up, so the next one is loaded right away, and the listener
                // is told afterwards.
                resetRetryAttempt();
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                    if (listener != null) {
                        listener.onAdHidden(currentPlacement);
                    }
                updateLastDisplayTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                    if (listener != null) {
                        listener.onAdClicked(currentPlacement);
                    }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e(Strings.Decoder.decode(new byte[]{}, ""),
                            Strings.Decoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                scheduleRetry();
            }
        });
        interstitialAd.loadAd();
        return this;
    }

    public boolean hasInterstitialAd(String placement) {
        if (interstitialAd == null) {
            return false;
        }

        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    public void showInterstitialAd(String placement) {
        if (hasInterstitialAd(placement)) {
            // Stored before showAd so the display, click and hide callbacks can pass this
            // placement on.
            currentPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }

    /**
     * Posted with a delay by scheduleRetry; it loads whatever wrapper is current when it runs, or
     * does nothing if none exists.
     */
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };

    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    public void updateLastDisplayTime() {
        // Stored as milliseconds since the epoch, set on display and again on hide.
        this.lastDisplayTime = new Date().getTime();
    }

    public InterstitialManager setListener(RewardedAdListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    private int retryAttempt = 0;

    // Exponential backoff in seconds, the exponent capped at 9
    private void scheduleRetry() {
        // The counter grows by one per retry but is clamped here, so the delay never goes past 2^9
        // seconds.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        // Attempts 0, 1, 2 wait 1 s, 2 s, 4 s; from the tenth retry onward each wait is 512 s.
        long delayMillis = (long) Math.pow(2, retryAttempt) * 1000L;
        solsaVo.AppContext.getHandler().postDelayed(loadRunnable, delayMillis);

        retryAttempt++;
    }

    private void resetRetryAttempt() {
        this.retryAttempt = 0;
    }
}
