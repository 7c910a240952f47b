// Stand-in for AppLovin MAX's interstitial: loaded, shown and hidden as FullscreenStandInAd does it.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenStandInAd<MaxAdListener> {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super("interstitial", adUnitId);
    }
}
