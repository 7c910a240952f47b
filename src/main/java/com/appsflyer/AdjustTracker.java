/*
 * Wraps the Adjust attribution SDK behind static helpers: init configures Adjust once, installs an
 * attribution callback and records channel, attribution and SDK details through StatsAgent. The
 * callback persists the reported network in preferences, forwards the attribution to any listener
 * set through setOnAttributionChangedListener, and records a JSON snapshot of the attribution
 * fields along with the milliseconds elapsed since init started. Event tracking maps a caller's
 * event name to an Adjust event token through the map given to setParams, so setParams must run
 * before any trackEvent call can succeed. init must run before the other helpers, because they
 * read the context held by PriteRix.AppState.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdjustTracker {
    /**
     * Tag for every Log call in this class; it is static but not final.
     */
    private static String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");

    /**
     * The single caller-supplied listener; each call to setOnAttributionChangedListener replaces
     * it, and null turns forwarding off.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * Sends one Adjust event for an already resolved token and always returns true once it has
     * been handed to Adjust; the key is used only in the debug log line.
     */
    private static boolean trackEvent(String key, String eventToken, double revenue, String currency, String orderId) {
        AdjustEvent event = new AdjustEvent(eventToken);

        // Revenue is attached only when it is non-negative and a currency is given; the short
        // public overloads pass -1.0 with a null currency, so for example trackEvent("x") sends an
        // event with no revenue.
        if (revenue >= 0 && !TextUtils.isEmpty(currency)) {
            event.setRevenue(revenue, currency);
        }

        if (!TextUtils.isEmpty(orderId)) {
            event.setOrderId(orderId);
        }

        Adjust.trackEvent(event);

        // The log line is written only when the debug flag in preferences is set, read through the
        // context stored by AppState.init.
        if(PriteRix.PrefsHelper.isDebug(PriteRix.AppState.getContext())) {
            Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + key + RenbeMex.StringDecoder.decode(new byte[]{}, "") + eventToken + RenbeMex.StringDecoder.decode(new byte[]{}, "") + revenue + RenbeMex.StringDecoder.decode(new byte[]{}, "") + currency + RenbeMex.StringDecoder.decode(new byte[]{}, "") + orderId);
        }
        return true;
    }

    /**
     * Sets up Adjust, then records channel, attribution and SDK details, each step guarded so that
     * one failure does not stop the rest.
     */
    public static void init(final Application application, final String appToken){
        // Start time, later subtracted in the attribution callback to measure how long attribution
        // took to arrive.
        final long time = System.currentTimeMillis();

        // AppState is initialized first, because the callback and the preference helpers below
        // read its context.
        PriteRix.AppState.init(application);
        ixlevia.StatsAgent.init(application);
        // With a null token Adjust is never configured, but the channel and attribution recording
        // below still runs, and its Adjust.getAttribution calls sit inside try blocks.
        if(appToken != null) {

            boolean isDebug = PriteRix.PrefsHelper.isDebug(application);
            // the environment string differs between debug and release builds
            byte[] environmentBytes;
            String environmentKey;
            if (isDebug) {
                environmentBytes = new byte[]{};
                environmentKey = "";
            } else {
                environmentBytes = new byte[]{};
                environmentKey = "";
            }
            // The decoded string is passed as the third AdjustConfig argument.
            String environment = RenbeMex.StringDecoder.decode(environmentBytes, environmentKey);
            final AdjustConfig config = new AdjustConfig(application, appToken, environment);
            // Verbose SDK logging is turned on only when the debug flag is set.
            if(isDebug) {
                config.setLogLevel(LogLevel.VERBOSE);
            }
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {

                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, "") + attribution.network);

                    try{

                        // An empty network skips both preference writes, but the caller's listener
                        // is still notified below.
                        if(!TextUtils.isEmpty(attribution.network)){

                            Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, "") + attribution.network);
                            PriteRix.PrefsHelper.putAndCommitKey(PriteRix.AppState.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), attribution.network);

                            // Lowercased with the default locale, so the comparison on the next
                            // line ignores case.
                            String adjustChannel = attribution.network.toLowerCase();
                            if(!TextUtils.isEmpty(adjustChannel) && !TextUtils.equals(adjustChannel, RenbeMex.StringDecoder.decode(new byte[]{}, ""))){
                                // This second key is written only while it is still empty, so the
                                // first qualifying network wins and later attribution changes do
                                // not overwrite it or record the pair again.
                                if(TextUtils.isEmpty(PriteRix.PrefsHelper.getByKey(PriteRix.AppState.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), ""))) {
                                    PriteRix.PrefsHelper.putAndCommitKey(PriteRix.AppState.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), attribution.network);
                                    ixlevia.StatsAgent.recordPair(RenbeMex.StringDecoder.decode(new byte[]{}, ""), attribution.network, true);
                                }
                            }
                        }

                        // Forwarding happens inside the same try block, so an exception from the
                        // preference writes above means the caller's listener is not called.
                        if (onAttributionChangedListener != null) {
                            onAttributionChangedListener.onAttributionChanged(attribution);
                        }

                    }catch (Exception e){

                        e.printStackTrace();
                    }

                    // A separate try block, so the attribution snapshot is still recorded even
                    // when the block above failed.
                    try {


                        JSONObject tracker = new JSONObject();
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),attribution.trackerToken);
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),attribution.trackerName);
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),attribution.network);
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),attribution.campaign);
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),attribution.adgroup);
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),attribution.creative);
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),attribution.clickLabel);

                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),attribution.adid);
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""), attribution.costType);
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""), attribution.costAmount);
                        PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),attribution.costCurrency);

                        // Example: init started at 1000 ms and the callback runs at 1350 ms,
                        // giving reTime 350.
                        long reTime = System.currentTimeMillis() - time;
                        //记录耗时
                        if(reTime > 0){
                            // The elapsed time is persisted only when it is positive, while the
                            // event JSON below carries it even when it is zero.
                            PriteRix.PrefsHelper.putAndCommitKey(PriteRix.AppState.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), reTime);
                        }

                        JSONObject eventJson = new JSONObject();
                        PriteRix.PrefsHelper.putJson(eventJson, RenbeMex.StringDecoder.decode(new byte[]{}, ""), reTime);
                        PriteRix.PrefsHelper.putJson(eventJson, RenbeMex.StringDecoder.decode(new byte[]{}, ""), tracker);
                        ixlevia.StatsAgent.recordJson(RenbeMex.StringDecoder.decode(new byte[]{}, ""), eventJson, true);

                    }catch (Exception e){

                        e.printStackTrace();
                    }
                }


            });
            Adjust.onCreate(config);
        }

        Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        // A network already held in preferences is recorded directly; otherwise the SDK is queried
        // for its current attribution.
        String channel = getStoredNetwork();
        if(!TextUtils.isEmpty(channel)){
            ixlevia.StatsAgent.recordPair(RenbeMex.StringDecoder.decode(new byte[]{}, ""), channel, true);
        }else{
            try{
                // Adjust may have no attribution yet and return null, in which case channel stays
                // empty and nothing is recorded.
                AdjustAttribution adjustAttribution = Adjust.getAttribution();
                channel = "";
                if (adjustAttribution != null) {
                    channel = adjustAttribution.network;
                }

                Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + channel);
                if(!TextUtils.isEmpty(channel) && !TextUtils.equals(channel.toLowerCase(), RenbeMex.StringDecoder.decode(new byte[]{}, ""))) {
                    ixlevia.StatsAgent.recordPair(RenbeMex.StringDecoder.decode(new byte[]{}, ""), channel, true);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Records the current attribution again on a later launch, but only when Adjust already
        // has a network and a positive long value is stored in preferences under this key (default
        // 0).
        try{
            AdjustAttribution adjustAttribution = Adjust.getAttribution();
            long retryTime = PriteRix.PrefsHelper.getByKey(PriteRix.AppState.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), 0L);
            if(adjustAttribution!= null && !TextUtils.isEmpty(adjustAttribution.network) && retryTime > 0){
                JSONObject tracker = new JSONObject();
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),adjustAttribution.trackerToken);
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),adjustAttribution.trackerName);
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),adjustAttribution.network);
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),adjustAttribution.campaign);
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),adjustAttribution.adgroup);
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),adjustAttribution.creative);
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),adjustAttribution.clickLabel);

                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),adjustAttribution.adid);
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""), adjustAttribution.costType);
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""), adjustAttribution.costAmount);
                PriteRix.PrefsHelper.putJson(tracker,RenbeMex.StringDecoder.decode(new byte[]{}, ""),adjustAttribution.costCurrency);

                JSONObject eventJson = new JSONObject();
                PriteRix.PrefsHelper.putJson(eventJson, RenbeMex.StringDecoder.decode(new byte[]{}, ""), retryTime);
                PriteRix.PrefsHelper.putJson(eventJson, RenbeMex.StringDecoder.decode(new byte[]{}, ""), tracker);
                ixlevia.StatsAgent.recordJson(RenbeMex.StringDecoder.decode(new byte[]{}, ""), eventJson, true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // Double-brace initialization creates an anonymous HashMap subclass holding two fixed
        // entries.
        HashMap<String, Object> params = new HashMap<String, Object>(){{
            put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }};
        ixlevia.StatsAgent.recordMap(RenbeMex.StringDecoder.decode(new byte[]{}, ""), params);

        HashMap<String, Object> sdkParams = new HashMap<String, Object>(){{
            put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            // The second map carries the version string reported by the Adjust SDK.
            put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), Adjust.getSdkVersion());//sdk版本号
        }};
        ixlevia.StatsAgent.recordMap(RenbeMex.StringDecoder.decode(new byte[]{}, ""), sdkParams);

    }

    /**
     * Returns a string preference, or an empty string when it is absent; init uses it as the
     * channel.
     */
    public static String getStoredNetwork() {
        return PriteRix.PrefsHelper.getByKey(PriteRix.AppState.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Returns another string preference, with an empty string as the default.
     */
    public static String getStoredAttribution() {
        return PriteRix.PrefsHelper.getByKey(PriteRix.AppState.getContext(),RenbeMex.StringDecoder.decode(new byte[]{}, ""),"");
    }

    /**
     * Passes through to Adjust; the result depends on whether Adjust has been started by init.
     */
    public static String getAdid() {
        return Adjust.getAdid();
    }

    /**
     * Forwards the host's resume event to Adjust's session tracking; it pairs with onPause.
     */
    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    /**
     * Only one listener is kept; it is called from the attribution callback after the preference
     * writes.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    /**
     * Resolves the event name to an Adjust token through the map passed to setParams; an unknown
     * name is logged at debug level and returns false without contacting Adjust.
     */
    public static boolean trackEvent(String eventName, double revenue, String currency, String orderId) {
        if (PriteRix.AppState.getData().containsKey(eventName)) {
            return trackEvent(eventName, PriteRix.AppState.getData().get(eventName), revenue, currency, orderId);
        } else {
            Log.d(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + eventName);
            return false;
        }
    }

    /**
     * Same as the four-argument form, but with no order id.
     */
    public static boolean trackEvent(String eventName, double revenue, String currency) {
        return trackEvent(eventName, revenue, currency, null);
    }

    public static boolean trackEvent(String eventName) {
        // Passes -1.0 so the revenue check in the private trackEvent fails and no revenue is
        // attached.
        return trackEvent(eventName, -1.0D, null, null);
    }

    /**
     * Replaces the event-name-to-token map; a null argument is replaced with an empty map, so that
     * later lookups find no events instead of failing on null.
     */
    public static void setParams(Map<String, String> params) {
        PriteRix.AppState.setData(params == null ? new HashMap<>() : params);
    }

    /**
     * Identical to trackEvent except that an unknown event name is logged at info level instead of
     * debug level.
     */
    public static boolean trackEventLogged(String eventName, double revenue, String currency, String orderId) {
        if (PriteRix.AppState.getData().containsKey(eventName)) {
            return trackEvent(eventName, PriteRix.AppState.getData().get(eventName), revenue, currency, orderId);
        } else {
            Log.i(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + eventName);
            return false;
        }
    }

    public static boolean trackEventLogged(String eventName, double revenue, String currency) {
        return trackEventLogged(eventName, revenue, currency, null);
    }

    /**
     * Sends the event with no revenue, currency or order id, as the -1.0 and null arguments skip
     * those fields.
     */
    public static boolean trackEventLogged(String eventName) {
        return trackEventLogged(eventName, -1.0D, null, null);
    }
}
