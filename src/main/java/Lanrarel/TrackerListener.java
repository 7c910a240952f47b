package Lanrarel;

import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import java.util.List;

public interface TrackerListener {

    void initialize();

    void logWarning(String message);

    boolean setOrganic(boolean organic);

    boolean setCampaign(String campaign);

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

    boolean sendProducts(List<NAiWP2d_cakemerge_2> products);

    boolean sendTransactions(List<vE9RU9j_cakemerge_2> transactions);

    boolean sendSubscriptionProducts(List<NAiWP2d_cakemerge_2> products);

    boolean sendSubscriptions(List<GalviRix_2> subscriptions);

    boolean sendUserData(String udl);

    boolean sendBillingStatus(String status);

    boolean setReferrer(String referrer);

    boolean setInstallReferrer(String referrer);

}
