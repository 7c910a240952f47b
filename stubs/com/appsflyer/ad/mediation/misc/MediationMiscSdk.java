// Stand-in for the misc ad-network module (AdFly, OKSpin and FlatAds icon, interactive and rewarded ads), which is not
// in this project: it keeps the configuration it is given, shows and hides icons on request and prints each call. It
// has no rewarded video of its own, so its adapter never reports one ready.
package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Keeps the configuration in public static fields and tracks ids in two static sets that nothing
 * here clears: okSpin loads fill loadedIcons, which both okSpin readiness checks read, and an
 * okSpin show marks an id shown only once it is loaded, while adFly and flatAds shows mark it at
 * once.
 */
public class MediationMiscSdk {
    public static Map<String, String> info;
    public static Object sdkPriority;
    public static JSONArray iconAdConfig;
    public static final Set<String> shownIcons = new HashSet<>();
    public static final Set<String> loadedIcons = new HashSet<>();

    private static void print(String line) {
        System.out.println("[misc-ads] " + line);
    }

    public static void init(Application application, Map<String, String> registerInfo, boolean isNewDay) {
        info = registerInfo;
        print("init newDay=" + isNewDay);
    }

    public static void init(Activity activity) {
        print("init " + activity.getClass().getSimpleName());
    }

    public static void setSdkPriority(JSONArray priority) {
        sdkPriority = priority;
        print("sdk priority " + priority);
    }

    public static void setSdkPriority(List<Map<String, Object>> priority) {
        sdkPriority = priority;
        print("sdk priority " + priority);
    }

    public static void setIconAdConfig(JSONArray config) {
        iconAdConfig = config;
        print("icon config " + config);
    }

    public static void adFlyShowIconAd(String adUnitId, int a, int b, int c, int d, boolean flag) {
        shownIcons.add(adUnitId);
        print("adFly show " + adUnitId + " " + a + "," + b + "," + c + "," + d + "," + flag);
    }

    public static void adFlyHideIconAd(String adUnitId) {
        shownIcons.remove(adUnitId);
        print("adFly hide " + adUnitId);
    }

    public static void okSpinLoadIconAd(String spinId) {
        loadedIcons.add(spinId);
        print("okSpin load " + spinId);
    }

    public static boolean okSpinIsIconReady(String spinId) {
        return loadedIcons.contains(spinId);
    }

    public static void okSpinShowIconAd(String spinId, int a, int b, int c, int d) {
        if (loadedIcons.contains(spinId)) {
            shownIcons.add(spinId);
        }
        print("okSpin show " + spinId + " " + a + "," + b + "," + c + "," + d);
    }

    public static void okSpinHideIconAd(String spinId) {
        shownIcons.remove(spinId);
        print("okSpin hide " + spinId);
    }

    public static boolean okSpinIsInteractiveReady(String spinId) {
        return loadedIcons.contains(spinId);
    }

    public static void okSpinOpenInteractive(String spinId) {
        print("okSpin open interactive " + spinId);
    }

    public static void flatAdsShowIconAd(String configName, int a, int b, int c, int d) {
        shownIcons.add(configName);
        print("flatAds show " + configName + " " + a + "," + b + "," + c + "," + d);
    }

    public static void flatAdsHideIconAd(String configName) {
        shownIcons.remove(configName);
        print("flatAds hide " + configName);
    }

    public static void setMiscVideoAdListener(minoNo.RewardedAdCallback listener) {
    }

    public static boolean hasRewardedVideoAd(String placement) {
        return false;
    }

    public static void showRewardedVideoAd(String placement) {
        print("rewarded show " + placement + " (none)");
    }
}
