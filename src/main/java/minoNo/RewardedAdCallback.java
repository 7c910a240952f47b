package minoNo;

/**
 * Rewarded ad callback for objects using BaseRewardedAd
 * <p>
 * What it does:
 * - Interface to pass into the BaseRewardedAd
 */
public interface RewardedAdCallback {
    /**
     * Triggers when the rewarded ad is available and is shown in the phone.
     */
    void onRewardedAdShowed(BaseRewardedAd baseRewardedVideo);

    /**
     * Triggers when phone close the rewarded ad
     */
    void onRewardedAdClosed(BaseRewardedAd baseRewardedVideo);

    /**
     * Triggers when the phone finishes the rewarded ad fully.
     */
    void onRewardedAdCompleted(BaseRewardedAd baseRewardedVideo);

    /**
     * Triggers when the user clicks on the rewarded ad
     */
    void onRewardedAdClick(BaseRewardedAd baseRewardedVideo);
}
