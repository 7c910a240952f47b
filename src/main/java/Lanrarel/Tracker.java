/*
 * Forwards tracking calls to a replaceable TrackerListener delegate. For each send and referrer
 * call that the delegate rejects by returning false, it remembers the latest argument so that
 * applyPending can replay it later. Ad events, initialize and logWarning pass straight through and
 * nothing is kept. Callers share the one static instance, and setDelegate changes where calls go.
 * applyPending replays only once ActivityTracker reports initialized, and it first refreshes
 * AnalyticsHelper and sends the organic flag and campaign again.
 */
package Lanrarel;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.TransactionInfo;

import java.util.List;

import belraLix.AnalyticsHelper;

public class Tracker implements TrackerListener {

    /**
     * Log tag used by the verbose messages in applyPending, built once per instance by
     * RenbeMex.StringDecoder.
     */
    private final String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");

    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance only ever
     * hands out this object.
     */
    private static Tracker INSTANCE = new Tracker();

    /**
     * Holds the latest rejected arguments until applyPending swaps it for a fresh object.
     */
    private PendingCalls pending;

    /**
     * Target of every forwarded call; it is a LoggingTrackerListener until setDelegate replaces
     * it.
     */
    private TrackerListener delegate = new LoggingTrackerListener();

    private Tracker() {
        pending = new PendingCalls();
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /**
     * There is no null check, so passing null makes every later forwarded call throw
     * NullPointerException.
     */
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
    public boolean setOrganic(boolean organic) {
        // The organic flag and the campaign are recorded before forwarding, whether or not the
        // delegate accepts them.
        pending.organic = organic;
        return delegate.setOrganic(organic);
    }

    @Override
    public boolean setCampaign(String campaign) {
        pending.campaign = campaign;
        return delegate.setCampaign(campaign);
    }

    @Override
    public void onRewardedVideoAdShowed(String placementId) {
        delegate.onRewardedVideoAdShowed(placementId);
    }

    @Override
    public void onRewardedVideoAdClosed(String placementId) { delegate.onRewardedVideoAdClosed(placementId); }

    @Override
    public void onRewardedVideoAdCompleted(String placementId) {
        delegate.onRewardedVideoAdCompleted(placementId);
    }

    @Override
    public void onRewardedVideoAdClicked(String placementId) { delegate.onRewardedVideoAdClicked(placementId); }

    @Override
    public void onInterstitialAdClicked(String placementId) { delegate.onInterstitialAdClicked(placementId); }

    @Override
    public void onInterstitialAdShowed(String placementId) { delegate.onInterstitialAdShowed(placementId); }

    @Override
    public void onInterstitialAdClosed(String placementId) { delegate.onInterstitialAdClosed(placementId); }

    @Override
    public void onBannerAdShowed(String placementId) { delegate.onBannerAdShowed(placementId); }

    @Override
    public void onBannerAdClicked(String placementId) { delegate.onBannerAdClicked(placementId); }

    @Override
    public void onBannerAdClosed(String placementId) { delegate.onBannerAdClosed(placementId); }

    @Override
    public boolean sendProducts(List<ProductInfo> products) {
        // Only a rejected list is stored, and it overwrites any earlier rejected list, so just the
        // last failed batch survives. A later accepted call does not clear the stored one.
        if (!delegate.sendProducts(products)) {
            pending.products = products;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendTransactions(List<TransactionInfo> transactions) {
        if (!delegate.sendTransactions(transactions)) {
            pending.transactions = transactions;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendSubscriptionProducts(List<ProductInfo> products) {
        if (!delegate.sendSubscriptionProducts(products)) {
            pending.subscriptionProducts = products;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendSubscriptions(List<SubscriptionInfo> subscriptions) {
        if (!delegate.sendSubscriptions(subscriptions)) {
            pending.subscriptions = subscriptions;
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
    public boolean sendBillingStatus(String status) {
        // Unlike the other send methods, a rejected billing status is not put into pending, so
        // applyPending has nothing of it to replay.
        if (!delegate.sendBillingStatus(status)) return false;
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
        // Until ActivityTracker reports initialized, nothing is replayed and pending stays intact,
        // so a later call can try again.
        if (ActivityTracker.getInstance().initialized) {
            Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));

            // AnalyticsHelper is refreshed first, so the organic flag and campaign sent below are
            // its current values rather than the ones recorded in pending.
            AnalyticsHelper.getInstance().refresh();
            getInstance().initialize();

            setOrganic(AnalyticsHelper.getInstance().isOrganic());
            // A null or empty campaign is skipped, so the campaign the delegate already has stays
            // unchanged.
            if (!TextUtils.isEmpty(AnalyticsHelper.getInstance().getCampaign())) {
                setCampaign(AnalyticsHelper.getInstance().getCampaign());
            }

            // Pending is swapped out before the replay. Each replayed call that the delegate
            // rejects again lands in the new object, and accepted ones are dropped. Replaying from
            // the old object would leave accepted values behind, and they would be sent again on
            // the next call.
            PendingCalls replay = pending;
            pending = new PendingCalls();
            // Replay order is fixed: products, transactions, subscription products, subscriptions,
            // user data, referrer, then install referrer. A null slot means nothing was rejected,
            // so it is skipped.
            if (replay.products != null) sendProducts(replay.products);
            if (replay.transactions != null) {
                Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
                sendTransactions(replay.transactions);
            }
            if (replay.subscriptionProducts != null) sendSubscriptionProducts(replay.subscriptionProducts);
            if (replay.subscriptions != null) sendSubscriptions(replay.subscriptions);
            if (replay.userData != null) sendUserData(replay.userData);
            if (replay.referrer != null) setReferrer(replay.referrer);
            if (replay.installReferrer != null) setInstallReferrer(replay.installReferrer);
        } else {
            // The warning goes through the delegate's logWarning rather than Log.
            getInstance().logWarning(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * One slot per replayable call, each holding only the latest value; null list and string slots
     * mean nothing is waiting.
     */
    public static class PendingCalls {
        /**
         * setOrganic and setCampaign write these two fields on every call, whether the delegate
         * accepts or not.
         */
        boolean organic;
        String campaign;
        List<ProductInfo> products = null;
        List<TransactionInfo> transactions = null;
        List<ProductInfo> subscriptionProducts = null;
        List<SubscriptionInfo> subscriptions = null;
        String userData = null;
        String referrer = null;
        String installReferrer = null;
    }

}
