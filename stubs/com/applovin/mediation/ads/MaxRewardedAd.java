// Stand-in for AppLovin MAX's rewarded ad (one per unit id): loaded, shown and hidden as FullscreenStandInAd does
// it; once displayed it plays to the end and rewards the player.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenStandInAd<MaxRewardedAdListener> {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super("rewarded", adUnitId);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        if (!INSTANCES.containsKey(adUnitId)) {
            INSTANCES.put(adUnitId, new MaxRewardedAd(adUnitId));
        }
        return INSTANCES.get(adUnitId);
    }

    @Override
    void played(MaxRewardedAdListener listener, StandInAd ad) {
        listener.onRewardedVideoStarted(ad);
        listener.onRewardedVideoCompleted(ad);
        listener.onUserRewarded(ad, new MaxReward());
    }
}
