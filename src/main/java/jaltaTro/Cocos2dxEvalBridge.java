/*
 * Passes events and data from Java into a Cocos2d-x JavaScript runtime by overriding the
 * EvalBridge hooks. Each hook pairs a decoded method name with a string payload and hands both to
 * evalScript. evalScript reads the shared ActivityTracker singleton for a ready flag and the
 * current activity, then posts the built script to the GL thread. Hooks that return boolean pass
 * evalScript's outcome on; void hooks discard it.
 */
package jaltaTro;

import Lanrarel.EvalBridge;
import Lanrarel.ActivityTracker;

import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.SdkInitializer;
import com.appsflyer.TransactionInfo;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxEvalBridge extends EvalBridge {

    private final String logTag = RenbeMex.StringDecoder.decode(new byte[0], "");

    // Builds a script from method and arg and evaluates it on the GL thread.
    @Override
    protected boolean evalScript(final String method, final String arg) {
        // Without a ready script engine nothing is queued, and the caller gets false after an
        // error log.
        if (!ActivityTracker.getInstance().jsReady) {
            Log.e(RenbeMex.StringDecoder.decode(new byte[0], ""), RenbeMex.StringDecoder.decode(new byte[0], ""));
            return false;
        }

        // arg is spliced into the script text exactly as given, so any quoting or JSON form it
        // needs must be applied by the caller.
        final String script = RenbeMex.StringDecoder.decode(new byte[0], "") + method + RenbeMex.StringDecoder.decode(new byte[0], "") + arg + RenbeMex.StringDecoder.decode(new byte[0], "");
        // instanceof is false for a null activity, so a missing or non-Cocos2d-x activity also
        // yields false.
        if (ActivityTracker.getInstance().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) ActivityTracker.getInstance().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // This runs later on the GL thread and uses the final script captured when the
                    // hook was called.
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            // true means the script was queued, not that it has run or succeeded.
            return true;
        }
        return false;

    }

    @Override
    public void initialize() {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), RenbeMex.StringDecoder.decode(new byte[0], ""));
    }

    @Override
    public void logWarning(String arg) {
        // Appending "" turns a null arg into the text "null" instead of passing null on.
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg + "");
    }

    @Override
    public boolean setOrganic(boolean arg) {
        // The boolean becomes the text "true" or "false" through string concatenation.
        return evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg + "");
    }

    @Override
    public boolean setCampaign(String arg) {
        return evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }

    @Override
    public void onRewardedVideoAdShowed(String arg) {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }

    @Override
    public void onRewardedVideoAdCompleted(String arg) {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }

    @Override
    public void onRewardedVideoAdClicked(String arg) {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }


    @Override
    public void onRewardedVideoAdClosed(String arg) {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }

    @Override
    public void onInterstitialAdShowed(String arg) {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }

    @Override
    public void onInterstitialAdClicked(String arg) {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }

    @Override
    public void onInterstitialAdClosed(String arg) {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }

    @Override
    public void onBannerAdShowed(String arg) {
        // The banner callbacks ignore their arg and always send an empty payload.
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), "");
    }

    @Override
    public void onBannerAdClicked(String arg) {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), "");
    }

    @Override
    public void onBannerAdClosed(String arg) {
        evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), "");
    }

    @Override
    public boolean sendProducts(List<ProductInfo> logs) {
        // The list is serialized to JSON with the shared Gson instance from SdkInitializer before
        // being spliced into the script; the next three send methods follow the same pattern for
        // their record types.
        return evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), SdkInitializer.getGson().toJson(logs));
    }

    @Override
    public boolean sendTransactions(List<TransactionInfo> logs) {
        return evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), SdkInitializer.getGson().toJson(logs));
    }

    @Override
    public boolean sendSubscriptionProducts(List<ProductInfo> logs) {
        return evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), SdkInitializer.getGson().toJson(logs));
    }

    @Override
    public boolean sendSubscriptions(List<SubscriptionInfo> logs) {
        return evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), SdkInitializer.getGson().toJson(logs));
    }

    @Override
    public boolean sendUserData(String arg) {
        return evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }

    @Override
    public boolean sendBillingStatus(String arg) {
        return evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }

    @Override
    public boolean setReferrer(String arg) {
        return evalScript(RenbeMex.StringDecoder.decode(new byte[0], ""), arg);
    }
}
