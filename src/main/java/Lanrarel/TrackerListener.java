/*
 * Declares the tracking calls that Tracker forwards to its delegate: lifecycle and warning hooks,
 * ad events per placement, and reports of purchases, user data and referrers.
 */
package Lanrarel;

import com.appsflyer.ProductInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.TransactionInfo;

import java.util.List;

public interface TrackerListener {

    void initialize();

    void logWarning(String message);

    /**
     * A false return means the call was not accepted; Tracker stores rejected send and referrer
     * arguments so that applyPending can replay them.
     */
    boolean setOrganic(boolean organic);

    boolean setCampaign(String campaign);

    /**
     * Ad events return nothing, so Tracker keeps no record of them for replay.
     */
    void onRewardedVideoAdShowed(String placementId);

    void onRewardedVideoAdClosed(String placementId);

    void onRewardedVideoAdCompleted(String placementId);

    void onRewardedVideoAdClicked(String placementId);

    void onInterstitialAdClicked(String placementId);

    void onInterstitialAdShowed(String placementId);

    void onInterstitialAdClosed(String placementId);

    void onBannerAdShowed(String placementId);

    void onBannerAdClicked(String placementId);

    void onBannerAdClosed(String placementId);

    boolean sendProducts(List<ProductInfo> products);

    boolean sendTransactions(List<TransactionInfo> transactions);

    boolean sendSubscriptionProducts(List<ProductInfo> products);

    boolean sendSubscriptions(List<SubscriptionInfo> subscriptions);

    boolean sendUserData(String udl);

    boolean sendBillingStatus(String status);

    boolean setReferrer(String referrer);

    boolean setInstallReferrer(String referrer);

}
