/*
 * Callbacks for rewarded ad events, each given the placement string the manager reports.
 */
package ixneTor;

public interface RewardedAdListener {
    void onAdLoaded(String placement);
    void onAdLoadFailed(String placement);
    void onAdClicked(String placement);
    void onAdDisplayed(String placement);
    void onAdRewarded(String placement);
    void onAdHidden(String placement);
}
