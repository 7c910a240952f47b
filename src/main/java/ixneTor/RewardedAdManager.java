/*
 * Keeps one app-wide rewarded ad unit and loads it through SolveDor.RewardedAdWrapper. It forwards
 * each AppLovin MAX event to a RewardedAdListener, tagged with the placement of the last show.
 * Call setAdUnitId and setListener before load(activity); until load has created the wrapper,
 * hasRewardedVideo returns false and showRewardedVideo does nothing. Failed loads are retried with
 * exponential backoff on a shared Handler. The SDK callbacks and the check methods share
 * currentPlacement, displayStartTime and retryAttempt.
 */
package ixneTor;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedAdManager {
    private static String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    private RewardedAdListener listener;
    /**
     * Created eagerly when the class loads, so the listener, ad unit id and retry state are shared
     * by every caller of getInstance.
     */
    private static final RewardedAdManager INSTANCE = new RewardedAdManager(); //Singleton

    private SolveDor.RewardedAdWrapper rewardedAd;

    /**
     * Set only by showRewardedVideo; events that arrive before the first show report the initial
     * empty value.
     */
    public static String currentPlacement = ""; // Placement of the last shown ad

    private String adUnitId = "";
    private int retryAttempt = 0;
    private long displayStartTime = 0;

    private RewardedAdManager() {};

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    public RewardedAdManager load(Activity activity) {
        // Returning early leaves rewardedAd unset, so hasRewardedVideo keeps returning false until
        // a later load succeeds here.
        if(TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        if(TextUtils.equals(adUnitId, RenbeMex.StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        // The listener is attached before the first loadAd so that the result of that first
        // request is not missed.
        rewardedAd = SolveDor.RewardedAdWrapper.getInstance(adUnitId, activity);

        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Rewarded ad was displayed and user should receive the reward
                if (listener != null) listener.onAdRewarded(currentPlacement);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                //This is the ad load event
                if(listener != null) listener.onAdLoaded(currentPlacement);
                // A successful load ends the backoff, so the next failure waits only one second
                // again.
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                        RenbeMex.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) listener.onAdLoadFailed(currentPlacement);
                // Each failure in a row doubles the wait before the next load request.
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Recorded so hasRewardedVideo can detect a display that was never followed by
                // onAdHidden.
                displayStartTime = System.currentTimeMillis();
                if (listener != null) listener.onAdDisplayed(currentPlacement);
                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                displayStartTime = 0;
                if (listener != null) listener.onAdHidden(currentPlacement);
                resetRetry();
                // The shown ad is used up, so a fresh one is requested right away for the next
                // show.
                if(rewardedAd != null) rewardedAd.loadAd(); // Auto Reload the Ad
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(currentPlacement);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                        RenbeMex.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                scheduleRetry();
            }

            @Override public void onRewardedVideoStarted(MaxAd ad) { }
            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {}
        });
        rewardedAd.loadAd();

        return this;
    }

    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) return false;

        if (rewardedAd.isReady()) return true;

        // Reload if a displayed ad has not been hidden within 45 seconds
        if (displayStartTime > 0 && (System.currentTimeMillis() - displayStartTime > 45000)) {
            // Clearing the timestamp first makes a stalled display trigger one reload, not one for
            // every later check.
            displayStartTime = 0;
            rewardedAd.loadAd();
        }

        return false;
    }

    public void showRewardedVideo(String placement) {
        if(hasRewardedVideo(placement)) {
            // Set before showAd so that the display, reward, click and hide callbacks for this
            // show report this placement.
            currentPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }

    public RewardedAdManager setListener(RewardedAdListener listener) {
        this.listener = listener;
        return this;
    }

    public RewardedAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if(rewardedAd != null) rewardedAd.loadAd();
        }
    };

    /**
     * Helper method to schedule caching of another ad in an exponentially increasing amount of time.
     */
    private void scheduleRetry() {
        // The exponent is capped at 9, so the delay never exceeds 512 s. For example, three
        // failures in a row post retries after 1, 2 and 4 seconds.
        if (retryAttempt > 9) retryAttempt = 9;
        int delaySec = (int) Math.pow(2, retryAttempt);
        Handler handler = solsaVo.AppContext.getHandler();
        handler.postDelayed(loadRunnable, delaySec * 1000L);
        retryAttempt++;
    }
    private void resetRetry() {
        retryAttempt = 0;
    }
}
