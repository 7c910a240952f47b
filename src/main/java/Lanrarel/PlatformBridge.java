/*
 * Exposes static entry points that the game's script side calls into the native Android layer,
 * each delegating to an ad mediator, analytics agents, a billing and remote-config helper,
 * vibration or locale lookups. Most queries come in pairs: one returns its value directly, and the
 * matching call-prefixed method computes the same value and hands it back through
 * ExportJavaFunction.CallBackToJS with the supplied callback object. Showing or hiding ads,
 * sending MobclickAgent events, vibrating and opening the store are wrapped in Runnables posted to
 * SdkContext's handler, so they run later on that handler's thread and the caller returns at once.
 * Billing, StatsAgent and config calls instead run synchronously on the caller's thread. Apart
 * from the log tag, the class keeps no state; all state lives in the singletons it calls.
 */
package Lanrarel;

import BrimeRel.Vibration;

import ixlevia.StatsAgent;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppLovinHelper;
import com.appsflyer.SdkContext;
import com.appsflyer.SdkInitializer;
import com.appsflyer.UmengHelper;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlatformBridge {
    /**
     * Tag shared by every Log call in the class, decoded once when the class is initialised.
     */
    private static String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");

    /**
     * Sets ActivityTracker's jsReady flag, then schedules a task 10 ms later on the SdkContext
     * handler. Because the flag is set before the post, the delayed task always runs with jsReady
     * already true.
     */
    public static void init(String platformUserId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        ActivityTracker.getInstance().jsReady = true;
        SdkContext.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The launcher mask fade and the pending Tracker work run back to back in the same
                // delayed task, mask first.
                sydanix.LauncherMaskManager.getInstance().fadeOutAndRemove();
                Tracker.getInstance().applyPending();
            }
        }, 10L);
    }

    public static void onLoginSuccess(String userId, String userName) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        // Forwarded synchronously to StatsAgent on the caller's thread.
        StatsAgent.onLoginSuccess(userId, userName);
    }

    /**
     * Synchronous check answered straight from AdsMediator for the given tag, with nothing posted.
     */
    public static boolean hasRewardedVideoAd(String adTag) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return ixneTor.AdsMediator.getInstance().hasRewardedVideo(adTag);
    }

    /**
     * Same check as hasRewardedVideoAd, but the boolean is delivered to the script through
     * CallBackToJS with the callback object and a decoded name instead of being returned.
     */
    public static void callHasRewardedVideoAd(Object callback, String adTag) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        boolean result = ixneTor.AdsMediator.getInstance().hasRewardedVideo(adTag);
        ExportJavaFunction.CallBackToJS(callback, RenbeMex.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * Posted, so showRewardedVideo runs on the handler's thread and this method returns before
     * anything is shown.
     */
    public static void showRewardedVideoAd(String adTag) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().showRewardedVideo(adTag);
            }
        });
    }

    public static boolean hasInterstitialAd(String adTag) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return ixneTor.AdsMediator.getInstance().hasInterstitialAd(adTag);
    }

    /**
     * Callback form of hasInterstitialAd; the result is computed synchronously and only the
     * delivery goes through CallBackToJS.
     */
    public static void callHasInterstitialAd(Object callback, String adTag) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        boolean result = ixneTor.AdsMediator.getInstance().hasInterstitialAd(adTag);
        ExportJavaFunction.CallBackToJS(callback, RenbeMex.StringDecoder.decode(new byte[]{}, ""), result);
    }

    public static void showInterstitialAd(String adTag) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().showInterstitialAd(adTag);
            }
        });
    }

    /**
     * align is passed to AdsMediator unchanged, so its meaning is whatever showBannerAd defines.
     */
    public static void showBannerAd(int align) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().showBannerAd(align);
            }
        });
    }

    public static void dismissBannerAd() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().hideBannerAd();
            }
        });
    }

    /**
     * Defaults to non-real-time recording.
     */
    public static void logEvent(String eventName){
        logEvent(eventName, false);
    }

    /**
     * Records a count of 1 under the event name via StatsAgent.recordValue. A name equal to the
     * decoded constant at the check below is dropped before reaching StatsAgent.
     */
    public static void logEvent(String value, boolean isRealTime){
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + value + RenbeMex.StringDecoder.decode(new byte[]{}, "") + isRealTime);
        if(RenbeMex.StringDecoder.decode(new byte[]{}, "").equals(value)) return;

        StatsAgent.recordValue(value, 1, isRealTime);
    }

    public static void logEventStatus(String value, String status){
        logEventStatus(value, status, false);
    }

    /**
     * Records the event name and a status string as a pair; the same decoded-constant check drops
     * matching names.
     */
    public static void logEventStatus(String value, String status, boolean isRealTime) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + value + RenbeMex.StringDecoder.decode(new byte[]{}, "") + status + RenbeMex.StringDecoder.decode(new byte[]{}, "") + isRealTime);
        if(RenbeMex.StringDecoder.decode(new byte[]{}, "").equals(value)) return;

        StatsAgent.recordPair(value, status, isRealTime);
    }

    public static void logEventNormal(String value, String params){
        logEventNormal(value, params, false);
    }

    /**
     * Parses params from JSON text into a map before recording. Null or empty params logs an error
     * and records nothing.
     */
    public static void logEventNormal(String value, String params, boolean isRealTime){
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + value + RenbeMex.StringDecoder.decode(new byte[]{}, "") + isRealTime);

        if(TextUtils.isEmpty(params)){
            Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        try{
            // Gson decodes into HashMap<String,Object>, so JSON numbers arrive as Double:
            // {"level":3} records level as 3.0, and nested objects become maps.
            HashMap<String,Object> map = SdkInitializer.getGson().fromJson(params, new TypeToken<HashMap<String, Object>>(){}.getType());

            StatsAgent.recordMap(value, map, isRealTime);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void logEventNormal(String value, Map<String, Object> params){
        logEventNormal(value, params, false);
    }

    /**
     * The Map overload skips both parsing and the emptiness check, so a null or empty map goes
     * straight to recordMap.
     */
    public static void logEventNormal(String value, Map<String, Object> params, boolean isRealTime){
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + value + RenbeMex.StringDecoder.decode(new byte[]{}, "") + isRealTime);

        StatsAgent.recordMap(value, params, isRealTime);
    }

    /**
     * Only logs the flag; no debug setting is changed here.
     */
    public static void setLogDebug(boolean debug){
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + debug);
    }

    /**
     * Forwarded synchronously to UmengHelper, unlike the onEvent family, which posts.
     */
    public static void reportError(String data) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        UmengHelper.reportError(data);
    }

    /**
     * The MobclickAgent call is posted and fetches the context from SdkContext when it runs, not
     * when this method is called.
     */
    public static void onEvent(final String umengEventId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(SdkContext.getContext(), umengEventId);
            }
        });
    }

    public static void onEvent(final String umengEventId, final String paramName) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(SdkContext.getContext(), umengEventId, paramName);
            }
        });
    }

    /**
     * The JSON text is converted by CommonUtils.jsonToMap on the caller's thread; when that yields
     * null, nothing is posted and the event is dropped silently.
     */
    public static void onEventMap(final String umengEventId, final String paramMap) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        Map<String, String> encodeMap = BrimeRel.CommonUtils.jsonToMap(paramMap);
        if (encodeMap != null) {
            SdkContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(SdkContext.getContext(), umengEventId, encodeMap);
                }
            });
        }
    }

    /**
     * A null map drops the event; otherwise the map is captured by the Runnable and sent later.
     */
    public static void onEventMap(final String umengEventId, final Map<String, String> paramMap) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        if (paramMap != null) {
            SdkContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(SdkContext.getContext(), umengEventId, paramMap);
                }
            });
        }
    }

    /**
     * Unlike onEventMap, a null conversion result does not drop the event: it falls back to an
     * empty HashMap, so the event is still sent with only its value.
     */
    public static void onEventValue(final String umengEventId, final String paramMap, final int value) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        Map<String, String> encodeMap = BrimeRel.CommonUtils.jsonToMap(paramMap);
        if (encodeMap == null) {
            onEventValue(umengEventId, new HashMap<String, String>(), value);
        } else {
            onEventValue(umengEventId, encodeMap, value);
        }
    }

    /**
     * Posts the value event when the map is non-null; the String overload never passes null, so
     * its calls always reach MobclickAgent.
     */
    public static void onEventValue(final String umengEventId, final Map<String, String> paramMap, final int value) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        if (paramMap != null) {
            SdkContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEventValue(SdkContext.getContext(), umengEventId , paramMap, value);
                }
            });
        }
    }

    /**
     * Writes the script's message verbatim at verbose level under the shared tag.
     */
    public static void gameLog(String msg){
        Log.v(TAG,msg);
    }

    public static boolean isBillingInitSuccess() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return belraLix.AnalyticsHelper.getInstance().isBillingInitSuccess();
    }

    /**
     * Callback form of isBillingInitSuccess; the flag is read synchronously from AnalyticsHelper
     * and then passed to CallBackToJS.
     */
    public static void callIsBillingInitSuccess(Object callback) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        boolean result = belraLix.AnalyticsHelper.getInstance().isBillingInitSuccess();
        ExportJavaFunction.CallBackToJS(callback, RenbeMex.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * Runs synchronously on the caller's thread, unlike the ad calls; value is passed to
     * AnalyticsHelper as is.
     */
    public static void launchBillingFlow(String value) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + value);
        belraLix.AnalyticsHelper.getInstance().launchBillingFlow(value);
    }

    /**
     * Synchronous; the purchase string is forwarded unchanged.
     */
    public static void consumeBillingIapPurchase(String value) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") +value);
        belraLix.AnalyticsHelper.getInstance().consumeBillingIapPurchase(value);
    }

    /**
     * Checks connectivity with the SdkContext context at call time.
     */
    public static boolean isNetworkAvailable() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return util.NetworkUtils.isNetworkAvailable(SdkContext.getContext());
    }

    public static void callIsNetworkAvailable(Object callback) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        boolean result = util.NetworkUtils.isNetworkAvailable(SdkContext.getContext());
        ExportJavaFunction.CallBackToJS(callback, RenbeMex.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * Reads the locale from the app's resource configuration (not Locale.getDefault, which
     * countryCode uses), then rewrites it: one replace, one split, and when there are more than
     * two parts only the first two are kept, joined by a decoded separator. For parts a, b, c the
     * result is a, separator, b; with two or fewer parts only the replace is applied.
     */
    public static String countryLanguageCode() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        String countryLocale = SdkContext.getContext().getResources().getConfiguration().locale.toString();
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + countryLocale);
        // An empty locale string skips the rewrite and is returned as is.
        if (!TextUtils.isEmpty(countryLocale)) {
            countryLocale = countryLocale.replace(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            // String.split treats the decoded separator as a regular expression.
            String[] strs = countryLocale.split(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            if (strs.length > 2) {
                countryLocale = strs[0] + RenbeMex.StringDecoder.decode(new byte[]{}, "") + strs[1];
            }
        }
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + countryLocale);
        return countryLocale;
    }

    public static void callCountryLanguageCode(Object callback) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        String result = countryLanguageCode();
        ExportJavaFunction.CallBackToJS(callback, RenbeMex.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * Uses the default JVM locale's country, which can differ from the resource locale used by
     * countryLanguageCode and is an empty string when the locale has no country.
     */
    public static String countryCode() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        String country = Locale.getDefault().getCountry();
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + country);
        return country;
    }

    public static void callCountryCode(Object callback) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        String result = countryCode();
        ExportJavaFunction.CallBackToJS(callback, RenbeMex.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * Returns the IP-based country code held by AnalyticsHelper, logging it first.
     */
    public static String ipCountryCode() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        String result = belraLix.AnalyticsHelper.getInstance().getIpCountryCode();
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + result);
        return result;
    }

    /**
     * Calls AnalyticsHelper directly rather than ipCountryCode, so the result is not logged on
     * this path.
     */
    public static void callIpCountryCode(Object callback) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        String result = belraLix.AnalyticsHelper.getInstance().getIpCountryCode();
        ExportJavaFunction.CallBackToJS(callback, RenbeMex.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * The value from getServerTime is widened to double for this variant; serverTimeMillisLong
     * returns it unchanged.
     */
    public static double serverTimeMillis() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return belraLix.AnalyticsHelper.getInstance().getServerTime();
    }

    public static long serverTimeMillisLong() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        return belraLix.AnalyticsHelper.getInstance().getServerTime();
    }

    /**
     * Passes the server time as a long to CallBackToJS.
     */
    public static void callServerTimeMillis(Object callback) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        long result = belraLix.AnalyticsHelper.getInstance().getServerTime();
        ExportJavaFunction.CallBackToJS(callback, RenbeMex.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * Uses the activity held by ActivityTracker; any exception from the debugger call is printed
     * and swallowed.
     */
    public static void showMediationDebugger() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        try {
            AppLovinHelper.showMediationDebugger(ActivityTracker.getInstance().activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted without logging; ms and amplitudeControl reach Vibration unchanged.
     */
    public static void vibrateOneShot(final int ms, final int amplitudeControl) {
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Vibration.vibrateOneShot(SdkContext.getContext(), ms, amplitudeControl);
            }
        });
    }

    /**
     * The duration pattern is passed as a string; any parsing of msArray happens inside Vibration.
     */
    public static void vibrateWaveform(final String msArray, final int amplitude) {
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Vibration.vibrateWaveform(SdkContext.getContext(), msArray, amplitude);
            }
        });
    }

    /**
     * Cancellation is posted like the vibrate calls, so it runs in order after any vibrate already
     * queued on the same handler.
     */
    public static void vibrateCancel() {
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Vibration.cancel(SdkContext.getContext());
            }
        });
    }

    /**
     * Parses values as a JSON object, reads the array under a decoded key, collects its elements
     * as Integers and reports the list to AnalyticsHelper.
     */
    public static void pMaxGetConfig(String values) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        List<Integer> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(values);
            JSONArray array = obj.getJSONArray(RenbeMex.StringDecoder.decode(new byte[]{87, 90, 8, 2, 104, 13, 80, 70}, ""));
            for(int i = 0;i < array.length();i++) {
                // The cast needs each element stored as an Integer; any other type throws
                // ClassCastException, caught below, and the list keeps only the earlier elements,
                // so [1, 2, "x"] reports [1, 2].
                list.add((Integer) array.get(i));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after a parse failure, so invalid JSON reports an empty list rather than
        // nothing.
        belraLix.AnalyticsHelper.getInstance().reportIds(list);
    }

    /**
     * Forwarded synchronously; any exception from pMaxCreate is printed and swallowed.
     */
    public static void pMaxCreate(int type, String adsId, String placementId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        try {
            belraLix.AnalyticsHelper.getInstance().pMaxCreate(type, adsId, placementId);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stuffCode and productId go to AnalyticsHelper.reportEvent; failures are printed and
     * swallowed.
     */
    public static void stuffCreate(int stuffCode, String productId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        try {
            belraLix.AnalyticsHelper.getInstance().reportEvent(stuffCode, productId);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous; nothing is posted, and any exception propagates to the caller.
     */
    public static void restorePurchases() {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        belraLix.AnalyticsHelper.getInstance().restorePurchases();
    }

    /**
     * The orders string is forwarded as is; its format is handled by AnalyticsHelper.
     */
    public static void orderHistory(String iapOrders) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        belraLix.AnalyticsHelper.getInstance().orderHistory(iapOrders);
    }

    /**
     * Forwarded synchronously like orderHistory.
     */
    public static void updateOrderState(String iapOrder) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        belraLix.AnalyticsHelper.getInstance().updateOrderState(iapOrder);
    }

    /**
     * Inside the posted task, a null or empty id falls back to this app's package name; the
     * campaign from AnalyticsHelper is passed to openPlayStore along with the id.
     */
    public static void openAppInPlay(final String marketGoolePlayId) {
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String realMarketGoolePlayId = marketGoolePlayId;
                if (TextUtils.isEmpty(marketGoolePlayId)) {
                    realMarketGoolePlayId = BrimeRel.PackageUtils.getPackageName(SdkContext.getContext());
                }

                BrimeRel.CommonUtils.openPlayStore(ActivityTracker.getInstance().activity, realMarketGoolePlayId, belraLix.AnalyticsHelper.getInstance().getCampaign());
            }
        });
    }

    /**
     * The remote-config getters below run synchronously without logging; the handling of missing
     * keys and defaults is up to AnalyticsHelper.
     */
    public static boolean getEnableFunc(String funcName) {
        return belraLix.AnalyticsHelper.getInstance().getEnableFunc(funcName);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return belraLix.AnalyticsHelper.getInstance().getBooleanValue(key, defaultValue);
    }

    public static float getNumberValue(String key, float defaultValue) {
        return belraLix.AnalyticsHelper.getInstance().getNumberValue(key, defaultValue);
    }

    public static String getStringValue(String key, String defaultValue) {
        return belraLix.AnalyticsHelper.getInstance().getStringValue(key, defaultValue);
    }

    /**
     * Placement and geometry are forwarded unchanged to AdsMediator on the handler's thread.
     */
    public static void adFlyShowIconAd(String placementId, final int width , final  int height , final int left , final  int top , final boolean isRepeat) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().adFlyShowIconAd(placementId, width, height, left, top, isRepeat);
            }
        });
    }

    /**
     * Posted, so hiding happens after any show for the same placement already queued on the
     * handler.
     */
    public static void adFlyHideIconAd(String placementId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);

        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().adFlyHideIconAd(placementId);
            }
        });
    }

    /**
     * Posted; this method returns before loading starts.
     */
    public static void okSpinLoadIconAd(String placementId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);

        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().okSpinLoadIconAd(placementId);
            }
        });
    }

    /**
     * Synchronous; the readiness answer is logged and then returned.
     */
    public static boolean okSpinIsIconReady(String placementId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);

        boolean result = ixneTor.AdsMediator.getInstance().okSpinIsIconReady(placementId);
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + result);
        return result;
    }

    /**
     * Geometry is forwarded unchanged, with no repeat flag, unlike adFlyShowIconAd.
     */
    public static void okSpinShowIconAd(String placementId,final int width, final int height, final int left, final int top) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);

        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().okSpinShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    /**
     * Posted like the show call.
     */
    public static void okSpinHideIconAd(String placementId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);

        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().okSpinHideIconAd(placementId);
            }
        });
    }

    /**
     * Synchronous like okSpinIsIconReady, but the result is returned without being logged.
     */
    public static boolean okSpinIsInteractiveReady(String placementId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);

        return ixneTor.AdsMediator.getInstance().okSpinIsInteractiveReady(placementId);
    }

    /**
     * Posted; opening happens on the handler's thread.
     */
    public static void okSpinOpenInteractive(String placementId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);

        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().okSpinOpenInteractive(placementId);
            }
        });
    }

    /**
     * Geometry is forwarded unchanged to AdsMediator on the handler's thread.
     */
    public static void flatAdsShowIconAd(String placementId,final int width, final int height, final int left, final int top) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);

        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().flatAdsShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    /**
     * Posted, so it runs after any earlier queued show for the same placement.
     */
    public static void flatAdsHideIconAd(String placementId) {
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{}, "") + placementId);

        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ixneTor.AdsMediator.getInstance().flatAdsHideIconAd(placementId);
            }
        });
    }
}
