// Stand-in for AppLovin MAX's interstitial: loadAd loads one ad (on the main thread); showAd displays it, pays its
// revenue and then hides it, as if the player closed it. Each step is printed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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
            System.out.println("[max] interstitial loaded " + adUnitId);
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
        System.out.println("[max] interstitial shown " + adUnitId + " " + placement);
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        main.post(() -> {
            System.out.println("[max] interstitial hidden " + adUnitId);
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
