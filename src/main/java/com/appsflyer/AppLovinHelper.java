/*
 * Configures the AppLovin SDK and reports ad network SDK versions to StatsAgent. init stores the
 * SDK key, consent and user id in their setting singletons, logs them, and records one stats event
 * per network. initSdk starts the SDK on an activity and sets the user identifier from TrackerIds.
 * While that id is still empty, it retries through setUserIdRunnable on AppContext's handler. The
 * retry counter is a static that nothing here resets, so all initSdk calls in a process share one
 * retry budget.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import solsaVo.AppContext;
import core.DebugChecker;
import decoder.StringDecoder;
import settings.ConsentSetting;
import settings.SdkKeySetting;
import settings.UserIdSetting;
import ixlevia.StatsAgent;
import tracking.TrackerIds;

import java.util.HashMap;
import java.util.Map;

public class AppLovinHelper {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Counts runs of setUserIdRunnable. It is incremented before the limit check and shared by
     * every initSdk call.
     */
    private static int userIdAttempts = 0;

    /**
     * Reads three entries by decoded keys as the SDK key, consent and user id, and passes null for
     * both revenue values; a key missing from the map gives null.
     */
    public static void init(Application application, Map<String, String> params) {
        init(
                application,
                params.get(StringDecoder.decode(new byte[]{}, "")),
                params.get(StringDecoder.decode(new byte[]{}, "")),
                params.get(StringDecoder.decode(new byte[]{}, "")),
                null, null
        );
    }

    public static void init(Application application, String appLovinSDKKey, String consent, String userId, String adRev, String iapRev) {
        boolean isDebugMode = DebugChecker.isDebug(application);
        AppContext.init(application);
        StatsAgent.init(application);

        // Saving
        SdkKeySetting.getInstance().setSdkKey(appLovinSDKKey);
        ConsentSetting.getInstance().setConsent(consent);
        UserIdSetting.getInstance().setUserId(userId);

        // Logging
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Debug builds log every value and turn on AppLovin verbose logging. Other builds log only
        // the first five characters of the key, and only for keys longer than six characters: a
        // 7-character key logs characters 0 to 4, a 6-character key logs nothing.
        if (isDebugMode) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + appLovinSDKKey + StringDecoder.decode(new byte[]{}, "") +
                    consent + StringDecoder.decode(new byte[]{}, "") + userId
                    + StringDecoder.decode(new byte[]{}, "") + adRev
                    + StringDecoder.decode(new byte[]{}, "") + iapRev);
            AppLovinSdk sdk = AppLovinSdk.getInstance(application);
            sdk.getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(appLovinSDKKey) && appLovinSDKKey.length() > 6) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + appLovinSDKKey.substring(0, 5));
        }

        // Track
        reportSdkVersions();
    }

    // Retries setting the AppLovin user identifier every 2 seconds, at most 7 times
    static private final Runnable setUserIdRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the eighth run raises the count to 8 and returns at once, so runs 1 to 7
            // check the id. Each empty check reposts 2000 ms later, so with no id the last check
            // comes about 14 s after initSdk.
            AppLovinHelper.userIdAttempts++;
            if (AppLovinHelper.userIdAttempts >= 8) return;
            String userId = TrackerIds.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // Uses AppContext's stored context instead of an activity, because this runnable
                // runs after initSdk has returned.
                AppLovinSdk sdk = AppLovinSdk.getInstance(AppContext.getContext());
                sdk.setUserIdentifier(userId);
            } else {
                AppContext.getHandler().postDelayed(AppLovinHelper.setUserIdRunnable, 2000L);
            }
        }
    };

    /**
     * The mediation provider is set before initializeSdk. The user id is then applied right away,
     * without waiting for the initialization callback. Any exception inside is caught and dropped,
     * so the caller gets no signal either way.
     */
    public static void initSdk(Activity activity) {
        try {
            AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
            sdk.setMediationProvider(StringDecoder.decode(new byte[]{}, ""));

            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }
            });

            String userId = TrackerIds.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                sdk.setUserIdentifier(userId);
            } else {
                // Schedules only the first retry; setUserIdRunnable then reposts itself while the
                // id stays empty.
                AppContext.getHandler().postDelayed(setUserIdRunnable, 2000L);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Records fourteen independent stats events. Some versions are decoded strings and others come
     * from each SDK's version getter; AppLovinSdk.VERSION is reported under two names. None of
     * this is in a try block, so a getter that throws stops the remaining reports and propagates
     * out of init.
     */
    private static void reportSdkVersions() {
        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, "")
        );

        // AppLovin
        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            AppLovinSdk.VERSION
        );

        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, "")
        );

        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            AppLovinSdk.VERSION
        );

        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, "")
        );

        // ironSource
        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            IronSourceUtils.getSDKVersion()
        );

        // Unity
        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            UnityAds.getVersion()
        );

        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, "")
        );

        // AdColony
        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            AdColony.getSDKVersion()
        );

        // DTexchange
        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            InneractiveAdManager.getVersion()
        );

        // Tapjoy
        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            Tapjoy.getVersion()
        );

        // Chartboost
        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            Chartboost.getSDKVersion()
        );

        reportSdkVersion(
            StringDecoder.decode(new byte[]{}, ""),
            InMobiSdk.getVersion()
        );

        // Pangle
        reportSdkVersion(
                StringDecoder.decode(new byte[]{}, ""),
                TTAdSdk.getAdManager().getSDKVersion()
        );
    }

    /**
     * Builds a two-entry map of name and version and records it through StatsAgent under one
     * decoded event name.
     */
    private static void reportSdkVersion(String sdkName, String sdkVersion) {
        HashMap<String, Object> sdkParams = new HashMap<String, Object>() {{
            put(StringDecoder.decode(new byte[]{}, ""), sdkName);
            put(StringDecoder.decode(new byte[]{}, ""), sdkVersion);
        }};
        StatsAgent.recordMap(StringDecoder.decode(new byte[]{}, ""), sdkParams);
    }

    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    public static void onPause(Activity activity) {

    }

    public static void onResume(Activity activity) {

    }

    public static String PXL8SH3_cakemerge() {
        return StringDecoder.decode(new byte[]{}, "");
    }
}
