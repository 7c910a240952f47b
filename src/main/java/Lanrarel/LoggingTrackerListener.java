/*
 * Implements TrackerListener by writing each callback to the error-level log under one shared tag
 * and doing nothing else. Callbacks that take strings or a boolean append that value to the
 * message. The banner, list, user-data, billing and referrer callbacks log only a fixed message.
 */
package Lanrarel;

import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.TransactionInfo;

import java.util.List;

// Logs every call and always reports success.
public class LoggingTrackerListener implements TrackerListener {

    /**
     * The tag is static and not final, so it is built once when the class loads and shared by all
     * instances.
     */
    private static String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");

    @Override
    public void initialize() {
        // Log.e is used for every message, so these lines show at error level even though nothing
        // failed.
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logWarning(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean setOrganic(boolean isDebug) {
        // The boolean is appended as the text true or false.
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "")+isDebug);
        return true;
    }

    @Override
    public boolean setCampaign(String log) {
        // A null log is appended as the text "null".
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "")+log);
        return true;
    }

    @Override
    public void onRewardedVideoAdShowed(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "")+log);
    }

    @Override
    public void onRewardedVideoAdClosed(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "")+log);
    }

    @Override
    public void onRewardedVideoAdCompleted(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "")+log);
    }

    @Override
    public void onRewardedVideoAdClicked(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "")+log);
    }

    @Override
    public void onInterstitialAdClicked(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "")+log);
    }

    @Override
    public void onInterstitialAdShowed(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "")+log);
    }

    @Override
    public void onInterstitialAdClosed(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "")+log);
    }

    @Override
    public void onBannerAdClicked(String log) {
        // Banner callbacks ignore their argument and log only the fixed text.
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    }


    @Override
    public void onBannerAdShowed(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdClosed(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean sendProducts(List<ProductInfo> records) {
        // The records themselves are not logged, so a null or empty list is handled the same as a
        // full one.
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendTransactions(List<TransactionInfo> records) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendSubscriptionProducts(List<ProductInfo> records) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendSubscriptions(List<SubscriptionInfo> records) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendUserData(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        // The user data is not written to the log; only the fixed message is.
        return true;
    }

    @Override
    public boolean setInstallReferrer(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendBillingStatus(String log) {
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean setReferrer(String log) {
        // The referrer value is not logged; the call just reports true.
        Log.e(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

}
