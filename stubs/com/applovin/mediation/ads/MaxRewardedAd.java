// Stand-in for AppLovin MAX's rewarded ad (one per unit id): loadAd loads one ad (on the main thread); showAd
// displays it, plays it to the end, rewards the player, pays its revenue and then hides it. Each step is printed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            System.out.println("[max] rewarded loaded " + adUnitId);
            if (listener != null) listener.onAdLoaded(new StandInAd(adUnitId, null));
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        if (!ready) {
            return;
        }
        ready = false;
        StandInAd ad = new StandInAd(adUnitId, placement);
        System.out.println("[max] rewarded shown " + adUnitId + " " + placement);
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            listener.onUserRewarded(ad, new MaxReward());
        }
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        main.post(() -> {
            System.out.println("[max] rewarded hidden " + adUnitId);
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
