// Stand-in for AppLovin MAX's banner: a real view. loadAd loads it (on the main thread), or fails to when the system
// property "max.no.fill" names "banner"; it is displayed while it is loaded and attached to a window, and hidden when
// it is taken off. Each step is printed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loaded;
    private boolean autoRefresh;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.DKGRAY);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (FullscreenStandInAd.noFill("banner")) {
                    System.out.println("[max] banner no fill " + adUnitId);
                    if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
                    return;
                }
                loaded = true;
                System.out.println("[max] banner loaded " + adUnitId);
                if (listener != null) listener.onAdLoaded(new StandInAd(adUnitId, null));
                if (isAttachedToWindow()) displayed();
            }
        });
    }

    /**
     * Here the flag only changes the printed "shown" line and no new ad is ever loaded on a timer,
     * unlike MAX, whose banner reloads itself while auto-refresh is on.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) displayed();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loaded) {
            System.out.println("[max] banner hidden " + adUnitId);
            if (listener != null) listener.onAdHidden(new StandInAd(adUnitId, null));
        }
    }

    private void displayed() {
        StandInAd ad = new StandInAd(adUnitId, null);
        System.out.println("[max] banner shown " + adUnitId + (autoRefresh ? " (refreshing)" : ""));
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }
}
