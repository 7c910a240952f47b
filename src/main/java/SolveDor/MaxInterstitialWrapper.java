/*
 * Wraps one MaxInterstitialAd so the app can swap its own callbacks in after construction while
 * display, click and revenue events also go to AdEventReporter. The constructor registers fixed
 * delegate listeners that forward to whichever listener fields are set when each callback fires.
 * Load, readiness and show calls pass straight through to the SDK ad, so the usual order is
 * loadAd, wait for onAdLoaded or check isReady, then showAd.
 */
package SolveDor;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class MaxInterstitialWrapper {
    /**
     * Created once in the constructor; the other methods call it without null checks.
     */
    private MaxInterstitialAd interstitialAd;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxInterstitialWrapper(String adId, Activity activity){
        interstitialAd = new MaxInterstitialAd(adId, activity);
        // Registered once; a null app listener means the callback is only reported, or dropped
        // where nothing is reported.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if(listener != null){
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adId, MaxError error) {
                if(listener != null){
                    listener.onAdLoadFailed(adId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if(listener != null){
                    listener.onAdDisplayed(ad);
                }
                // Sent after the app listener, whether or not a listener is set.
                AdEventReporter.reportAdEvent(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if(listener != null){
                    listener.onAdHidden(ad);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if(listener != null){
                    listener.onAdClicked(ad);
                }
                AdEventReporter.reportAdEvent(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if(listener != null){
                    listener.onAdDisplayFailed(ad, error);
                }
            }
        });

        // Revenue is forwarded to the app's revenue listener if set, then always reported.
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if(revenueListener != null){
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdEventReporter.reportAdEvent(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""), ad);
            }
        });
    }

    /**
     * Lets callers avoid calling showAd before a load has finished.
     */
    public boolean isReady(){
        return interstitialAd.isReady();
    }

    public void loadAd(){
        interstitialAd.loadAd();
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    /**
     * The placement string is passed to the SDK unchanged with the show call.
     */
    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }

    /**
     * Replaces any earlier listener; only one app listener is held.
     */
    public void setListener(MaxAdListener l){
        listener = l;
    }

    public void setRevenueListener(MaxAdRevenueListener l){
        revenueListener = l;
    }
}
