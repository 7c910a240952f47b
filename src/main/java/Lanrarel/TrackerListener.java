package Lanrarel;

import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import java.util.List;

public interface TrackerListener {

    void initialize();

    void logWarning(String message);

    boolean setDebug(boolean value);

    boolean setKey(String key);

    void trackEvent(String event);

    void onRewardedVideoAdClosed(String event);

    void trackAttribution(String event);

    void setCustomerUserId(String userId);

    void onInterstitialAdClicked(String event);

    void setCurrencyCode(String currency);

    void trackPurchase(String event);

    void setOneLinkId(String id);

    void setUninstallToken(String token);

    void setAdvertisingId(String id);

    boolean sendInstallEvents(List<NAiWP2d_cakemerge_2> events);

    boolean sendInAppEvents(List<vE9RU9j_cakemerge_2> events);

    boolean sendSessionEvents(List<NAiWP2d_cakemerge_2> events);

    boolean sendLinkEvents(List<GalviRix_2> events);

    boolean sendUserData(String udl);

    boolean sendTokenEvent(String event);

    boolean setReferrer(String referrer);

    boolean setInstallReferrer(String referrer);

}
