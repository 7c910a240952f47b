package minoNo;

/**
 * Rewarded ad callback for objects using BaseRewardedAd
 * <p>
 * What it does:
 * - Interface to pass into the BaseRewardedAd
 */
public interface SolveDor_2 {
    /**
     * Triggers when the rewarded ad is available and is shown in the phone.
     */
    void onRewardedAdShowed(RenbeMex_2 baseRewardedVideo);

    /**
     * Triggers when phone close the rewarded ad
     */
    void onRewardedAdClosed(RenbeMex_2 baseRewardedVideo);

    /**
     * Triggers when the phone finishes the rewarded ad fully.
     */
    void onRewardedAdCompleted(RenbeMex_2 baseRewardedVideo);

    /**
     * Triggers when the user clicks on the rewarded ad
     */
    void onRewardedAdClick(RenbeMex_2 baseRewardedVideo);
}
