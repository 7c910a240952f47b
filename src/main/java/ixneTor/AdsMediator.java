/*
 * Routes the game's ad requests to singleton managers for rewarded video, interstitials, banners
 * and icon ads, and reports ad events back to the game as JSON messages through GameBridge. Setup
 * runs in two steps: init with the Application prepares the rewarded-video manager and, when the
 * build flag allows, the extra mediation SDK; init with the Activity then initializes the ad SDK
 * helper and wires a listener for each ad kind. Remote priority and icon settings arrive either as
 * JSON text or as parsed maps, and flags set after a successful apply make later calls return
 * early. When no rewarded video is ready, the request falls back to an interstitial, and
 * interstitialPending makes that interstitial's callbacks count as a rewarded view.
 */
package ixneTor;

import bridge.GameBridge;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.AppLovinHelper;
import com.appsflyer.SdkLog;
import com.appsflyer.SdkContext;
import com.appsflyer.SdkInitializer;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import config.AdConfig;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;
import remoteconfig.RemoteConfig;
import strings.StringDecoder;
import util.DebugLog;
import util.ShowCondition;

public class AdsMediator {
    /**
     * Log tag shared by every Log, SdkLog and DebugLog call in the class; it is decoded once when
     * the class loads.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Shared by applySdkPriority and applyAdPriorities and set only after a non-empty first
     * priority list reaches RewardedVideoManager, so whichever method gets there first makes later
     * calls to both return early.
     */
    private boolean sdkPriorityApplied = false;
    /**
     * Set once applyIconAdConfig hands a non-empty array to the mediation SDK; later calls then
     * return early.
     */
    private boolean iconConfigApplied = false;

    /**
     * Eager singleton, so the apply flags and interstitialPending are process-wide.
     */
    private static final AdsMediator INSTANCE = new AdsMediator();

    public static AdsMediator getInstance() {
        return INSTANCE;
    }

    private AdsMediator() {
    }

    /**
     * 发送广告事件
     */
    private void sendEvent(String event, String ad_id) {
        // Puts the event, and the ad id if one is given, into an inner object, nests that in an
        // outer object with a fixed key/value pair, and sends it through GameBridge. A JSON or
        // bridge exception is printed and dropped, so callers never see it.
        try {
            JSONObject ad_data = new JSONObject();
            ad_data.put(StringDecoder.decode(new byte[]{}, ""), event);
            // With a null or empty id, as in showRewardedVideo, the id key is left out rather than
            // sent empty.
            if (!TextUtils.isEmpty(ad_id)) {
                ad_data.put(StringDecoder.decode(new byte[]{}, ""), ad_id);
            }
            JSONObject paramMap = new JSONObject();
            paramMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            paramMap.put(StringDecoder.decode(new byte[]{}, ""), ad_data);
            GameBridge.sendMessage(StringDecoder.decode(new byte[]{}, ""), paramMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 初始化
     */
    public void init(Application app, Map<String, String> info) {
        // Application-level setup, called before init(Activity, ViewGroup). The mediation SDK gets
        // the caller's info map and whether the current day counts as new.
        RewardedVideoManager.getInstance().init();
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.init(app, info, SdkContext.getIsNewDay());
        }
    }

    /**
     * 应用SDK优先级配置
     */
    public void applySdkPriority(String sdkPriority) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + sdkPriority);
        // Empty input returns before the flag check, so a later call carrying real text can still
        // apply.
        if (TextUtils.isEmpty(sdkPriority)) {
            return;
        }

        if (sdkPriorityApplied) {
            return;
        }

        try {
            // Malformed text throws here and is swallowed by the empty catch below, leaving
            // sdkPriorityApplied false.
            JSONObject json = new JSONObject(sdkPriority);

            if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
                // Both keys must be present, even if one holds an empty value; if either is
                // missing, neither list is applied.
                if (!json.has(StringDecoder.decode(new byte[]{}, "")) ||
                    !json.has(StringDecoder.decode(new byte[]{}, ""))) {
                    return;
                }

                JSONArray priorityIronsource = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray priorityFlat = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));

                // Only a non-empty first array sets the flag; an empty or non-array value leaves
                // it false so a later call can retry.
                if (priorityIronsource != null && priorityIronsource.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    RewardedVideoManager.getInstance().setSdkPriority(priorityIronsource);

                    sdkPriorityApplied = true;
                }

                // The second array is applied on its own and never touches the flag, so it is
                // passed again on every call made before the first array has been applied.
                if (priorityFlat != null && priorityFlat.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setSdkPriority(priorityFlat);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 应用SDK优先级配置
     */
    public void applyAdPriorities(Map<String, java.util.List<AdConfig.SdkPriorityItem>> jsonMap) {
        // Does the same job as applySdkPriority, but takes lists already parsed into AdConfig
        // items. There is no key-presence check here, so a map holding only one of the two lists
        // still applies that list.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (sdkPriorityApplied) {
            return;
        }

        try {
            if (jsonMap != null && !jsonMap.isEmpty() && com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
                java.util.List<AdConfig.SdkPriorityItem> priorityIronsource = jsonMap.get(StringDecoder.decode(new byte[]{}, ""));
                java.util.List<AdConfig.SdkPriorityItem> priorityFlat = jsonMap.get(StringDecoder.decode(new byte[]{}, ""));

                if (priorityIronsource != null && priorityIronsource.size() > 0) {
                    // Serializes the typed items with Gson and parses them back as a list of
                    // generic maps, so RewardedVideoManager receives plain key/value entries
                    // instead of AdConfig objects.
                    String matchString = SdkInitializer.getGson().toJson(priorityIronsource);

                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + matchString);

                    List<Map<String, Object>> priorityIronsourceList = SdkInitializer.getGson().fromJson(matchString, new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
                    RewardedVideoManager.getInstance().setSdkPriority(priorityIronsourceList);

                    sdkPriorityApplied = true;
                }

                // As in applySdkPriority, the second list does not affect sdkPriorityApplied. An
                // exception from either conversion is swallowed, which skips whatever remains.
                if (priorityFlat != null && priorityFlat.size() > 0) {
                    String matchString = SdkInitializer.getGson().toJson(priorityFlat);

                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + matchString);

                    List<Map<String, Object>> priorityFlatList = SdkInitializer.getGson().fromJson(matchString, new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
                    MediationMiscSdk.setSdkPriority(priorityFlatList);
                }

            }
        } catch (Exception ex) {
        }
    }
    /**
     * 应用图标广告配置
     */
    public void applyIconAdConfig(String adConfig) {
        // Accepts JSON text only. It needs the build flag and the key to hold a non-empty array;
        // otherwise it returns without setting iconConfigApplied, so the next call retries.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + adConfig);
        if (TextUtils.isEmpty(adConfig)) {
            return;
        }

        if (iconConfigApplied) {
            return;
        }

        try {
            JSONObject json = new JSONObject(adConfig);

            if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
                if (!json.has(StringDecoder.decode(new byte[]{}, ""))) {
                    return;
                }

                JSONArray priorityFlat = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));

                if (priorityFlat != null && priorityFlat.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setIconAdConfig(priorityFlat);

                    iconConfigApplied = true;
                }

            }
        } catch (Exception ex) {
        }
    }

    // Set while an interstitial is shown in place of a missing rewarded video
    private boolean interstitialPending = false;

    /**
     * Activity-level setup: the ad SDK helper is initialized first, then the rewarded,
     * interstitial and banner managers are wired in that order, with the banner attached to
     * bannerContainer.
     */
    public void init(Activity activity, ViewGroup bannerContainer) {
        AppLovinHelper.initSdk(activity);
        setupVideoAds(activity);
        setupInterstitialAds(activity);
        setupBannerAds(activity, bannerContainer);
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.init(activity);
        }
    }

    /**
     * 判断是否有可以使用的视频广告
     */
    public boolean hasRewardedVideo(String placementId) {
        // Returns true when only an interstitial is ready, matching the fallback in
        // showRewardedVideo, so the game can offer a reward with no video loaded.
        return RewardedVideoManager.getInstance().hasRewardedVideo(placementId) || hasInterstitialAd(placementId);
    }

    public void showRewardedVideo(String placementId) {
        // The request event is sent before availability is checked, so it fires even when no ad
        // ends up showing.
        sendEvent(StringDecoder.decode(new byte[]{}, ""), null);
        if (RewardedVideoManager.getInstance().hasRewardedVideo(placementId)) {
            RewardedVideoManager.getInstance().showRewardedVideo(placementId);
        } else {
            // Set before showing so the interstitial listener treats this impression as a rewarded
            // view. This path skips the condition and interval checks in showInterstitialAd.
            interstitialPending = true;
            InterstitialManager.getInstance().showInterstitialAd(placementId);
        }
    }

    public boolean hasInterstitialAd(String placementId) {
        return InterstitialManager.getInstance().hasInterstitialAd(placementId);
    }

    public void showInterstitialAd(String placementId) {
        // A direct interstitial request clears the fallback marker, so its callbacks are reported
        // only as interstitial events. The marker is cleared even when the checks below then skip
        // the ad.
        interstitialPending = false;

        // The remote show condition must hold, or the request is only logged.
        if (!ShowCondition.isMet(RemoteConfig.getInstance().getInterstitialCondition())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Compares the milliseconds since the last interstitial or rewarded close with the remote
        // interval in seconds times 1000. With an interval of 30 and a last display 12,000 ms ago,
        // 12000 < 30000.0, so the ad is skipped; at 31,000 ms it shows.
        if (new Date().getTime() - InterstitialManager.getInstance().getLastDisplayTime() < RemoteConfig.getInstance().getInterstitialIntervalSeconds() * 1000.0F) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        InterstitialManager.getInstance().showInterstitialAd(placementId);
    }

    public void showBannerAd(int gravity) {
        BannerManager.getInstance().showBannerAd(gravity);
    }

    public void hideBannerAd() {
        BannerManager.getInstance().hideBannerAd();
    }

    private void setupVideoAds(Activity activity) {
        VideoAdInitializer.getInstance().init(activity);
        // Shown and completed events go both to the game and to the tracker; clicks and closes go
        // only to the tracker.
        RewardedVideoManager.getInstance().setVideoAdList(new minoNo.RewardedAdCallback() {
            @Override
            public void onRewardedAdShowed(minoNo.BaseRewardedAd model) {
                sendEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                Lanrarel.Tracker.getInstance().onRewardedVideoAdShowed(model.getExtra());
            }

            @Override
            public void onRewardedAdCompleted(minoNo.BaseRewardedAd model) {
                sendEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                Lanrarel.Tracker.getInstance().onRewardedVideoAdCompleted(model.getExtra());
            }

            @Override
            public void onRewardedAdClick(minoNo.BaseRewardedAd model) {
                Lanrarel.Tracker.getInstance().onRewardedVideoAdClicked(model.getExtra());
            }

            @Override
            public void onRewardedAdClosed(minoNo.BaseRewardedAd model) {
                Lanrarel.Tracker.getInstance().onRewardedVideoAdClosed(model.getExtra());
                // Closing a rewarded video resets the interstitial timer, so the interval in
                // showInterstitialAd also spaces interstitials after rewarded videos.
                InterstitialManager.getInstance().updateLastDisplayTime();
            }
        });
    }

    private void setupInterstitialAds(Activity activity) {
        // The ad unit id is the build prefix plus a fixed suffix, and loading starts as soon as
        // the listener and id are set. Load, reward and load-failure callbacks do nothing.
        InterstitialManager.getInstance().setListener(new RewardedAdListener() {
            @Override
            public void onAdDisplayed(String placementId) {
                // A fallback interstitial also tells the game its display as a rewarded event,
                // before the tracker records the interstitial show.
                if (interstitialPending) {
                    sendEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }
                Lanrarel.Tracker.getInstance().onInterstitialAdShowed(placementId);
            }

            @Override
            public void onAdClicked(String placementId) {
                Lanrarel.Tracker.getInstance().onInterstitialAdClicked(placementId);
            }

            @Override
            public void onAdHidden(String placementId) {
                // For a fallback interstitial, hiding it stands in for finishing a reward: the
                // game gets an event, and the tracker records completed, then closed, before the
                // interstitial close. interstitialPending stays set until showInterstitialAd
                // clears it.
                if (interstitialPending) {
                    sendEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                    Lanrarel.Tracker.getInstance().onRewardedVideoAdCompleted(placementId);
                    Lanrarel.Tracker.getInstance().onRewardedVideoAdClosed(placementId);
                }

                Lanrarel.Tracker.getInstance().onInterstitialAdClosed(placementId);
            }

            @Override
            public void onAdLoaded(String placementId) {
            }

            @Override
            public void onAdRewarded(String placementId) {
            }

            @Override
            public void onAdLoadFailed(String placementId) {
            }
        }).setAdUnitId(com.android.game.BuildConfig.MAX_PREFIX + "interstitial").load(activity);
    }

    private void setupBannerAds(Activity activity, ViewGroup bannerContainer) {
        // Banner callbacks only feed the tracker; the manager is given the prefixed unit id and is
        // initialized with the container the game passed to init.
        BannerManager.getInstance().setListener(new RewardedAdListener() {
            @Override
            public void onAdLoaded(String placementId) {
            }

            @Override
            public void onAdDisplayed(String placementId) {
                Lanrarel.Tracker.getInstance().onBannerAdShowed(placementId);
            }

            @Override
            public void onAdLoadFailed(String placementId) {
            }

            @Override
            public void onAdClicked(String placementId) {
                Lanrarel.Tracker.getInstance().onBannerAdClicked(placementId);
            }

            @Override
            public void onAdRewarded(String placementId) {
            }

            @Override
            public void onAdHidden(String placementId) {
                Lanrarel.Tracker.getInstance().onBannerAdClosed(placementId);
            }
        }).setAdUnitId(com.android.game.BuildConfig.MAX_PREFIX + "banner").init(activity, bannerContainer);
    }

    /**
     * These icon and interactive helpers forward to the mediation SDK only when the build flag is
     * on; otherwise show and hide calls do nothing.
     */
    public void adFlyShowIconAd(String adUnitId, int height, int topMargin, int leftMargin, int rightMargin, boolean isCenter) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.adFlyShowIconAd(adUnitId, height, topMargin, leftMargin, rightMargin, isCenter);
        }
    }

    public void adFlyHideIconAd(String adUnitId) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.adFlyHideIconAd(adUnitId);
        }
    }

    public void okSpinLoadIconAd(String spinId) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.okSpinLoadIconAd(spinId);
        }
    }

    /**
     * Reports not ready when the build flag is off, so callers need no separate flag check.
     */
    public boolean okSpinIsIconReady(String spinId) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            return MediationMiscSdk.okSpinIsIconReady(spinId);
        }
        return false;
    }

    public void okSpinShowIconAd(String spinId, int height, int topMargin, int leftMargin, int rightMargin) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.okSpinShowIconAd(spinId, height, topMargin, leftMargin, rightMargin);
        }
    }

    public void okSpinHideIconAd(String spinId) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.okSpinHideIconAd(spinId);
        }
    }

    /**
     * Likewise returns false when the build flag is off.
     */
    public boolean okSpinIsInteractiveReady(String spinId) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            return MediationMiscSdk.okSpinIsInteractiveReady(spinId);
        }
        return false;
    }

    public void okSpinOpenInteractive(String spinId) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.okSpinOpenInteractive(spinId);
        }
    }

    /**
     * The adjust values are passed through unchanged; the mediation SDK decides how they place the
     * icon.
     */
    public void flatAdsShowIconAd(String configName, int height, int headAdjust, int footAdjust, int horizontalAdjust) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.flatAdsShowIconAd(configName, height, headAdjust, footAdjust, horizontalAdjust);
        }
    }

    public void flatAdsHideIconAd(String configName) {
        if (com.appsflyer.BuildFlags.isMiscAdsEnabled()) {
            MediationMiscSdk.flatAdsHideIconAd(configName);
        }
    }
}
