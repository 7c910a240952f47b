/*
 * Adapts every TrackerListener callback into one call to record with a tag and a string argument,
 * and record hands both to the subclass's evalScript. Boolean callbacks return evalScript's
 * result, and void callbacks discard it. List payloads are serialized with the SDK's Gson before
 * forwarding, and booleans and warnings become text by concatenation. The banner callbacks send an
 * empty argument instead of their log.
 */
package Lanrarel;

import com.appsflyer.ProductInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.SdkInitializer;
import com.appsflyer.TransactionInfo;

import java.util.List;

public abstract class EvalBridge implements TrackerListener {
    @Override
    public void initialize() {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logWarning(String log) {
        // Concatenating with "" turns a null log into the text "null" rather than passing null.
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), "" + log);
    }

    @Override
    public boolean setOrganic(boolean log) {
        // The boolean arrives as the text true or false.
        return record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), "" + log);
    }

    @Override
    public boolean setCampaign(String log) {
        // Unlike logWarning, the log goes through as is, so a null reaches evalScript as null.
        return record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public void onRewardedVideoAdShowed(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public void onRewardedVideoAdCompleted(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public void onRewardedVideoAdClicked(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public void onRewardedVideoAdClosed(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public void onInterstitialAdShowed(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public void onInterstitialAdClicked(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public void onInterstitialAdClosed(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public void onBannerAdShowed(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClicked(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClosed(String log) {
        record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean sendProducts(List<ProductInfo> list) {
        // Gson writes the whole list as a JSON array, and a null list as the text null.
        return  record(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                SdkInitializer.getGson().toJson(list));
    }

    @Override
    public boolean sendTransactions(List<TransactionInfo> list) {
        return  record(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                SdkInitializer.getGson().toJson(list));
    }

    @Override
    public boolean sendSubscriptionProducts(List<ProductInfo> list) {
        return  record(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                SdkInitializer.getGson().toJson(list));
    }

    @Override
    public boolean sendSubscriptions(List<SubscriptionInfo> list) {
        return  record(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                SdkInitializer.getGson().toJson(list));
    }

    @Override
    public boolean sendUserData(String log) {
        return record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public boolean sendBillingStatus(String log) {
        return record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public boolean setReferrer(String log) {
        return  record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    @Override
    public boolean setInstallReferrer(String log) {
        return  record(RenbeMex.StringDecoder.decode(new byte[]{}, ""), log);
    }

    /**
     * All callbacks pass through this single method, so a subclass can override it to filter or
     * change calls before evalScript.
     */
    protected boolean record(String tag, String log) {
        return evalScript(tag, log);
    }

    /**
     * The result becomes the return value of every boolean callback, so returning false reports
     * failure to the caller.
     */
    protected abstract boolean evalScript(String method, String arg);
}
