/*
 * Drives the ad layer through Lanrarel.PlatformBridge with the app running under Robolectric,
 * reading results from static fields of the bridge and SDK classes. Most tests start from
 * launchReady and count the entries added to CocosJavascriptJavaBridge.evaluated after a snapshot.
 * fromServer feeds server config straight into ConfigManager. The system property max.no.fill, set
 * around activity setup, names the ad kinds whose loads are to fail.
 */
package ixneTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.game.AppActivity;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.cocos.lib.CocosJavascriptJavaBridge;

import GalviRix.ConfigResponse;
import GalviRix.RemoteConfig;
import Lanrarel.PlatformBridge;
import config.AdConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import testutil.Settle;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private AppActivity launchReady() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // jsReady is set by hand before waiting for both a rewarded and an interstitial ad to
        // report ready for placement x.
        Lanrarel.ActivityTracker.getInstance().jsReady = true;
        Settle.until(() -> PlatformBridge.hasRewardedVideoAd("x") && PlatformBridge.hasInterstitialAd("x"));
        return activity;
    }

    /**
     * Depth-first search of the view tree for the first MaxAdView; returns null when there is
     * none.
     */
    private static MaxAdView findBanner(View view) {
        if (view instanceof MaxAdView) return (MaxAdView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MaxAdView found = findBanner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void rewardedVideoRewardsTheGameAndLoadsTheNext() {
        launchReady();
        // Only entries added after this snapshot are counted.
        int before = CocosJavascriptJavaBridge.evaluated.size();
        PlatformBridge.showRewardedVideoAd("chest");
        Settle.until(() -> PlatformBridge.hasRewardedVideoAd("chest"));
        // shown, completed and closed, each with the placement
        assertEquals(3, Collections.frequency(CocosJavascriptJavaBridge.evaluated.subList(before, CocosJavascriptJavaBridge.evaluated.size()), "chest"));
        // The result of Settle.until above is not checked, so this asserts that the next rewarded
        // ad really loaded.
        assertTrue(PlatformBridge.hasRewardedVideoAd("chest"));
    }

    @Test
    public void withTwoProvidersTheShowingAdapterHearsItsCallbacks() {
        launchReady();
        // Replaces the ad rotation with two MAX entries; a count of three then shows the callbacks
        // reach the game neither doubled nor lost.
        fromServer(providers(2));
        int before = CocosJavascriptJavaBridge.evaluated.size();
        PlatformBridge.showRewardedVideoAd("chest");
        Settle.until(() -> PlatformBridge.hasRewardedVideoAd("chest"));
        assertEquals(3, Collections.frequency(CocosJavascriptJavaBridge.evaluated.subList(before, CocosJavascriptJavaBridge.evaluated.size()), "chest"));
    }

    /** A server ad config with this many MAX providers. */
    private static RemoteConfig.Config providers(int count) {
        List<AdConfig.SdkPriorityItem> items = new ArrayList<>();
        // Each item names only the sdk max; all items go under one key of primaryEvents.
        for (int i = 0; i < count; i++) {
            AdConfig.SdkPriorityItem item = new AdConfig.SdkPriorityItem();
            item.sdkId = "max";
            items.add(item);
        }
        RemoteConfig.Config config = new RemoteConfig.Config();
        config.primaryEvents = new HashMap<>();
        config.primaryEvents.put("", items);
        return config;
    }

    private static void fromServer(RemoteConfig.Config config) {
        ConfigResponse reply = new ConfigResponse();
        reply.data = new ConfigResponse.Data();
        reply.data.ltonwgK_cakemerge = config;
        // Handed to handleResponse directly, with no network round trip.
        jalbeRex.ConfigManager.getInstance().handleResponse(reply);
    }

    @Test
    public void interstitialShowsAndTheServerIntervalHoldsTheNext() {
        launchReady();
        RemoteConfig.Config config = new RemoteConfig.Config();
        config.values = new HashMap<>();
        config.values.put("interstitial_interval", 60);
        fromServer(config);

        int before = CocosJavascriptJavaBridge.evaluated.size();
        PlatformBridge.showInterstitialAd("level_end");
        Settle.until(() -> PlatformBridge.hasInterstitialAd("level_end"));
        // The first interstitial adds two placement entries.
        assertEquals(2, Collections.frequency(CocosJavascriptJavaBridge.evaluated.subList(before, CocosJavascriptJavaBridge.evaluated.size()), "level_end"));

        PlatformBridge.showInterstitialAd("level_end");
        // The second request comes with no looper time passed since the first, well inside the
        // interval of 60. Nothing new is evaluated and the count stays 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Collections.frequency(CocosJavascriptJavaBridge.evaluated.subList(before, CocosJavascriptJavaBridge.evaluated.size()), "level_end"));
    }

    @Test
    public void bannerIsAddedRemovedAndAddedAgain() {
        AppActivity activity = launchReady();
        View root = activity.getWindow().getDecorView();
        PlatformBridge.showBannerAd(0);
        // showBannerAd posts its view work to the main looper, so it takes effect only after idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findBanner(root));
        PlatformBridge.dismissBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findBanner(root));
        PlatformBridge.showBannerAd(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findBanner(root));
    }

    @Test
    public void aBannerThatFailedToLoadIsMadeAnewAndARecreatedActivityGetsItsOwn() {
        // The property is held only during setup, so the first banner load fails and later loads
        // fill.
        System.setProperty("max.no.fill", "banner");
        ActivityController<AppActivity> controller;
        try {
            controller = Robolectric.buildActivity(AppActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("max.no.fill");
        }
        PlatformBridge.showBannerAd(0);
        shadowOf(Looper.getMainLooper()).idle();
        int before = CocosJavascriptJavaBridge.evaluated.size();
        // The second call finds the banner that failed and makes a new one, which loads and is
        // displayed; the growth in evaluated shows the game heard of it.
        PlatformBridge.showBannerAd(0);
        shadowOf(Looper.getMainLooper()).idle();
        // the banner on screen is a loaded one: it is displayed
        assertNotNull(findBanner(controller.get().getWindow().getDecorView()));
        assertTrue(CocosJavascriptJavaBridge.evaluated.size() > before);

        // recreate replaces the activity, and controller.get then returns the new one, whose decor
        // view must get its own banner.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PlatformBridge.showBannerAd(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findBanner(controller.get().getWindow().getDecorView()));
    }

    @Test
    public void failedLoadsAreRetriedAfterSecondsNotMilliseconds() {
        System.setProperty("max.no.fill", "rewarded,interstitial");
        try {
            Robolectric.buildActivity(AppActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowLog.clear();
            // 900 ms of looper time produce no no-fill log, so no retry came in under a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            assertEquals(0, ShadowLog.getLogs().stream().filter(l -> "no fill".equals(l.msg)).count());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
            // Within ten minutes at least two more failed loads are logged.
            assertTrue(ShadowLog.getLogs().stream().filter(l -> "no fill".equals(l.msg)).count() >= 2);
        } finally {
            System.clearProperty("max.no.fill");
        }
    }

    @Test
    public void iconAdsPassThroughToTheMiscModule() {
        launchReady();
        // Show and hide are passed on to MediationMiscSdk, which keeps the placements of shown
        // icons in shownIcons.
        PlatformBridge.adFlyShowIconAd("fly", 10, 20, 30, 40, true);
        PlatformBridge.okSpinLoadIconAd("spin");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MediationMiscSdk.shownIcons.contains("fly"));
        // A load followed by idle leaves the spin icon ready.
        assertTrue(PlatformBridge.okSpinIsIconReady("spin"));
        PlatformBridge.adFlyHideIconAd("fly");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MediationMiscSdk.shownIcons.contains("fly"));
    }

    @Test
    public void serverAdConfigReachesTheRotationAndTheIconModule() {
        launchReady();
        RemoteConfig.Config config = providers(1);
        config.logEvents = new HashMap<>();
        // A single log event named icon is the only entry, so iconAdConfig should hold exactly one
        // element.
        config.logEvents.put("", Collections.singletonList(Collections.singletonMap("name", "icon")));
        fromServer(config);

        assertNotNull(MediationMiscSdk.sdkPriority);
        assertEquals(1, MediationMiscSdk.iconAdConfig.length());
        // The rotation still has a ready rewarded ad after the new config.
        assertTrue(PlatformBridge.hasRewardedVideoAd("after-config"));
    }

    @Test
    public void bootstrapRegistersTheSdksAndOpensTheDebugger() {
        launchReady();
        // Launch has registered SDK info with MediationMiscSdk.
        assertNotNull(MediationMiscSdk.info);
        // The count of debugger openings is read before the call, so only this call is measured.
        int shown = AppLovinSdk.getInstance(null).debuggerShown;
        PlatformBridge.showMediationDebugger();
        assertEquals(shown + 1, AppLovinSdk.getInstance(null).debuggerShown);
    }

    @Test
    public void shownAdsReportTheirRevenueToTheStatsAgent() {
        launchReady();
        ShadowLog.clear();
        PlatformBridge.showRewardedVideoAd("revenue");
        Settle.until(() -> PlatformBridge.hasRewardedVideoAd("revenue"));
        // A log message of 0.001 is expected once the shown ad's revenue reaches the stats agent.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "0.001".equals(l.msg)));
    }
}
