// Stand-in for AppLovin MAX: what its interstitial and rewarded ads share. loadAd loads one ad (on the main
// thread), or fails to when the system property "max.no.fill" names the kind ("rewarded", "interstitial",
// comma-separated); showAd displays it, lets the subclass play it, pays its revenue and then hides it, as if the player
// closed it. Each step is printed.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.Arrays;

abstract class FullscreenStandInAd<L extends MaxAdListener> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String kind;
    private final String adUnitId;
    private L listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenStandInAd(String kind, String adUnitId) {
        this.kind = kind;
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(kind)) {
                    System.out.println("[max] " + kind + " no fill " + adUnitId);
                    if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
                    return;
                }
                ready = true;
                System.out.println("[max] " + kind + " loaded " + adUnitId);
                if (listener != null) listener.onAdLoaded(new StandInAd(adUnitId, null));
            }
        });
    }

    static boolean noFill(String kind) {
        return Arrays.asList(System.getProperty("max.no.fill", "").split(",")).contains(kind);
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        if (!ready) {
            return;
        }
        ready = false;
        final StandInAd ad = new StandInAd(adUnitId, placement);
        System.out.println("[max] " + kind + " shown " + adUnitId + " " + placement);
        if (listener != null) {
            listener.onAdDisplayed(ad);
            played(listener, ad);
        }
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        main.post(new Runnable() {
            @Override
            public void run() {
                System.out.println("[max] " + kind + " hidden " + adUnitId);
                if (listener != null) listener.onAdHidden(ad);
            }
        });
    }

    /** What happens between display and revenue: nothing, unless the kind of ad is played to an end. */
    void played(L listener, StandInAd ad) {
    }
}
