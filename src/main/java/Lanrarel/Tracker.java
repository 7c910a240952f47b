package Lanrarel;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import java.util.List;

import belraLix.ixneTor_2;

public class Tracker implements TrackerListener {

    private final String TAG = RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "");

    private static Tracker INSTANCE = new Tracker();

    private final PendingCalls pending;

    private TrackerListener delegate = new lansaTor_2();

    private Tracker() {
        pending = new PendingCalls();
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void setDelegate(TrackerListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void initialize() {
        delegate.initialize();
    }

    @Override
    public void logWarning(String message) {
        delegate.logWarning(message);
    }

    @Override
    public boolean setDebug(boolean value) {
        pending.debug = value;
        return delegate.setDebug(value);
    }

    @Override
    public boolean setKey(String key) {
        pending.key = key;
        return delegate.setKey(key);
    }

    @Override
    public void trackEvent(String event) {
        delegate.trackEvent(event);
    }

    @Override
    public void onRewardedVideoAdClosed(String event) { delegate.onRewardedVideoAdClosed(event); }

    @Override
    public void trackAttribution(String event) {
        delegate.trackAttribution(event);
    }

    @Override
    public void setCustomerUserId(String userId) { delegate.setCustomerUserId(userId); }

    @Override
    public void onInterstitialAdClicked(String event) { delegate.onInterstitialAdClicked(event); }

    @Override
    public void setCurrencyCode(String currency) { delegate.setCurrencyCode(currency); }

    @Override
    public void trackPurchase(String event) { delegate.trackPurchase(event); }

    @Override
    public void setOneLinkId(String id) { delegate.setOneLinkId(id); }

    @Override
    public void setUninstallToken(String token) { delegate.setUninstallToken(token); }

    @Override
    public void setAdvertisingId(String id) { delegate.setAdvertisingId(id); }

    @Override
    public boolean sendInstallEvents(List<NAiWP2d_cakemerge_2> events) {
        if (!delegate.sendInstallEvents(events)) {
            pending.installEvents = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendInAppEvents(List<vE9RU9j_cakemerge_2> events) {
        if (!delegate.sendInAppEvents(events)) {
            pending.inAppEvents = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendSessionEvents(List<NAiWP2d_cakemerge_2> events) {
        if (!delegate.sendSessionEvents(events)) {
            pending.sessionEvents = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendLinkEvents(List<GalviRix_2> events) {
        if (!delegate.sendLinkEvents(events)) {
            pending.linkEvents = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendUserData(String udl) {
        if (!delegate.sendUserData(udl)) {
            pending.userData = udl;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendTokenEvent(String event) {
        if (!delegate.sendTokenEvent(event)) return false;
        return true;
    }

    @Override
    public boolean setReferrer(String referrer) {
        if (!delegate.setReferrer(referrer)) {
            pending.referrer = referrer;
            return false;
        }
        return true;
    }

    @Override
    public boolean setInstallReferrer(String referrer) {
        if (!delegate.setInstallReferrer(referrer)) {
            pending.installReferrer = referrer;
            return false;
        }
        return true;
    }

    // Replays the calls that the delegate rejected earlier.
    public void applyPending() {
        if (minoNo_2.TUdogpQ_cakemerge().c53XoIF_cakemerge) {
            Log.v(TAG, RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));

            ixneTor_2.rqSp8Pq_cakemerge().i5AI7Df_cakemerge();
            getInstance().initialize();

            setDebug(ixneTor_2.rqSp8Pq_cakemerge().bJQR6Du_cakemerge());
            if (!TextUtils.isEmpty(ixneTor_2.rqSp8Pq_cakemerge().JPptHGW_cakemerge())) {
                setKey(ixneTor_2.rqSp8Pq_cakemerge().JPptHGW_cakemerge());
            }

            if (pending.installEvents != null) sendInstallEvents(pending.installEvents);
            if (pending.inAppEvents != null) {
                Log.v(TAG, RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
                sendInAppEvents(pending.inAppEvents);
            }
            if (pending.sessionEvents != null) sendSessionEvents(pending.sessionEvents);
            if (pending.linkEvents != null) sendLinkEvents(pending.linkEvents);
            if (pending.userData != null) sendUserData(pending.userData);
            if (pending.referrer != null) setReferrer(pending.referrer);
            if (pending.installReferrer != null) setInstallReferrer(pending.installReferrer);
        } else {
            getInstance().logWarning(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        }
    }

    public static class PendingCalls {
        boolean debug;
        String key;
        List<NAiWP2d_cakemerge_2> installEvents = null;
        List<vE9RU9j_cakemerge_2> inAppEvents = null;
        List<NAiWP2d_cakemerge_2> sessionEvents = null;
        List<GalviRix_2> linkEvents = null;
        String userData = null;
        String referrer = null;
        String installReferrer = null;
    }

}
