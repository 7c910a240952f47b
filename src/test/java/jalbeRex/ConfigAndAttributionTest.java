/*
 * Covers the remaining services, one per test: remote config pushed by the LocalServer and read
 * back through PlatformBridge and FendaDor.RemoteConfigManager, the install referrer, and Adjust
 * attribution and tokened events. It also covers one-time SDK start-up and its Gson mapper,
 * StatsAgent's login handling, session tracking over an activity's lifecycle, stats items as JSON,
 * and the XOR and file-system helpers. The install referrer and stats agent tests restore the
 * static state they change before asserting, so a failing assertion still leaves it restored.
 */
package jalbeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import Lanrarel.PlatformBridge;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import testutil.LocalServer;
import testutil.Sessions;
import testutil.Settle;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndAttributionTest {

    @ClassRule
    public static final LocalServer SERVER = new LocalServer();

    @Test
    public void serverConfigAnswersTheBridgeAndReachesTheAds() throws Exception {
        // A connected session is needed so that the server's remote_config push reaches the app.
        Sessions.connected();
        // The values are of several kinds: a string true, a float, a plain string, and the numbers
        // 0 and 1 used as switches.
        JSONObject values = new JSONObject().put("new_shop", "true").put("speed", 1.5).put("greeting", "hi").put("old_shop", 0).put("shop_flag", 1);
        JSONObject ads = new JSONObject().put("", new JSONArray().put(new JSONObject().put("sdkId", "max")));
        JSONObject config = new JSONObject().put("values", values).put("primaryEvents", ads).put("version", "7");
        SERVER.get().push("remote_config", new JSONObject().put("data", new JSONObject().put("ltonwgK_cakemerge", config)));

        // Waits until the push has been applied; the reads below run against the same config. The
        // string true counts as enabled.
        assertTrue(Settle.until(() -> PlatformBridge.getEnableFunc("new_shop")));
        assertEquals(1.5f, PlatformBridge.getNumberValue("speed", 0f), 0.001f);
        assertEquals("hi", PlatformBridge.getStringValue("greeting", ""));
        // An absent key yields the given default.
        assertTrue(PlatformBridge.getBooleanValue("missing", true));
        // numeric switches: 1 is on, any other number off, whatever the default
        assertFalse(PlatformBridge.getBooleanValue("old_shop", true));
        // the secondary SDK's config manager, fed as its ConfigService feeds it
        String message = new JSONObject().put("data", new JSONObject().put("ltonwgK_cakemerge", config)).toString();
        // Parsed with the Gson that SdkInitializer supplies and passed to handleEvent.
        FendaDor.RemoteConfigManager.getInstance().handleEvent(com.appsflyer.SdkInitializer.getGson().fromJson(message, GalviRix.ConfigResponse.class));
        // This manager also reads 1 as true, and 0 as false despite a default of true.
        assertTrue(FendaDor.RemoteConfigManager.getInstance().getBooleanValue("shop_flag", false));
        assertFalse(FendaDor.RemoteConfigManager.getInstance().getBooleanValue("old_shop", true));
        // The ad list from primaryEvents reaches MediationMiscSdk as a List.
        assertTrue(MediationMiscSdk.sdkPriority instanceof List);
    }

    @Test
    public void installReferrerIsStoredAndHandedToItsCallback() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before init and cleared once the posted work has run, so only this init sees it.
        System.setProperty("install.referrer", "utm_source=test&utm_campaign=spring");
        List<String> told = new ArrayList<>();
        zenleVan.InstallReferrerHelper.getInstance().setCallback(told::add);
        zenleVan.InstallReferrerHelper.getInstance().init(context);
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("install.referrer");

        // The callback is told exactly once, with the whole referrer string.
        assertEquals(Collections.singletonList("utm_source=test&utm_campaign=spring"), told);
        assertEquals("utm_source=test&utm_campaign=spring", zenleVan.InstallReferrerHelper.getInstance().getInstallReferrer());
    }

    @Test
    public void adjustAttributionIsStoredAndTokenedEventsCarryTheirRevenue() {
        ShadowLog.clear();
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Facebook Installs";
        Adjust.attributionChanged(attribution);
        // The attribution change is expected to log the network name.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "Facebook Installs".equals(l.msg)));

        // Maps the event name purchase to the Adjust token tok123; trackEvent looks the token up
        // by event name.
        com.appsflyer.AdjustTracker.setParams(Collections.singletonMap("purchase", "tok123"));
        int before = Adjust.events.size();
        assertTrue(com.appsflyer.AdjustTracker.trackEvent("purchase", 1.99, "USD", "order-1"));
        // The recorded event carries that token and the revenue 1.99; a name with no token makes
        // trackEvent return false.
        assertEquals("tok123", Adjust.events.get(before).eventToken);
        assertEquals(1.99, Adjust.events.get(before).revenue, 0.0001);
        assertTrue(!com.appsflyer.AdjustTracker.trackEvent("unknown"));
    }

    @Test
    public void sdkStartUpRunsOnceAndItsMapperRoundTrips() {
        com.appsflyer.SdkInitializer.init(RuntimeEnvironment.getApplication(), false);
        // Counts start-up entries after the first init; a second init must add none, so start-up
        // runs only once.
        int inits = Collections.frequency(com.umeng.analytics.MobclickAgent.events, "event ");
        com.appsflyer.SdkInitializer.init(RuntimeEnvironment.getApplication(), false);
        assertEquals(inits, Collections.frequency(com.umeng.analytics.MobclickAgent.events, "event "));
        // Gson maps the JSON fields onto id and expireTime and writes expireTime back out.
        com.appsflyer.SubscriptionInfo record = com.appsflyer.SdkInitializer.getGson().fromJson("{\"id\":\"vip\",\"expireTime\":9}", com.appsflyer.SubscriptionInfo.class);
        assertEquals("vip", record.id);
        assertTrue(com.appsflyer.SdkInitializer.getGson().toJson(record).contains("\"expireTime\":9"));
    }

    @Test
    public void statsAgentRecordsEventsAndKeepsTheLogin() throws Exception {
        ShadowLog.clear();
        ixlevia.StatsAgent.recordValue("coins", 5);
        // recordValue logs the event name.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "coins".equals(l.msg)));
        List<String> told = new ArrayList<>();
        java.lang.reflect.Field delegate = ixlevia.StatsAgent.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object queue = delegate.get(null);
        // Swaps the private static delegate for a proxy that records each method name and returns
        // null. The original is kept in queue and put back before the assertion, so a failure does
        // not leave the proxy in place.
        delegate.set(null, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ixlevia.StatsDelegate.class}, (proxy, method, args) -> told.add(method.getName()) ? null : null));
        ixlevia.StatsAgent.onLoginSuccess("", "http://127.0.0.1:8765/");
        ixlevia.StatsAgent.onLoginSuccess("player-1", "http://127.0.0.1:8765/");
        // The login work is posted to the main looper and runs here.
        shadowOf(Looper.getMainLooper()).idle();
        delegate.set(null, queue);
        // only the whole login is kept, and the upload queue is told once it is
        assertEquals(Collections.singletonList("onLoginSaved"), told);
    }

    @Test
    public void sessionTrackingFollowsTheActivities() throws Exception {
        java.lang.reflect.Field installed = talmeTix.SessionTracker.class.getDeclaredField("isInitialized");
        installed.setAccessible(true);
        // Resetting the static flag lets init register again even if an earlier test already did.
        installed.set(null, false);
        List<String> heard = new ArrayList<>();
        new talmeTix.SessionTracker().init(RuntimeEnvironment.getApplication(), new talmeTix.SessionListener() {
            public void onActivityResumed(android.app.Activity activity) { heard.add("resumed"); }
            public void onActivityPaused(android.app.Activity activity) { heard.add("paused"); }
            public void onAppForeground() { heard.add("foreground"); }
            public void onAppBackground() { heard.add("background"); }
            public void onDuration(String session, long start, long duration) { heard.add("session"); }
            public void onDurationDetail(String session, long start, long end, long duration) { heard.add("heartbeat"); }
            public void onPageDuration(String session, long time, String page, long start, long duration) { heard.add("page"); }
        });
        // setup runs create, start and resume, followed here by pause and stop; the expected list
        // is the callback order this produces.
        org.robolectric.Robolectric.buildActivity(com.android.game.AppActivity.class).setup().pause().stop();
        assertEquals(java.util.Arrays.asList("foreground", "resumed", "paused", "page", "heartbeat", "background", "session"), heard);
    }

    @Test
    public void statsItemsBecomeJson() {
        // The map's entry appears as a field in the item's JSON.
        JSONObject json = new TallaNo.NamedMapItem("shop", Collections.singletonMap("gems", 3)).toJSONObject();
        assertTrue(json.toString().contains("\"gems\":3"));
    }

    @Test
    public void xorCipherAndTheFileSystemRoundTrip() throws Exception {
        byte[] data = "secret".getBytes();
        // xor changes data in place; applying it again with the same key in xorToString gives the
        // text back.
        RenbeMex.XorCipher.xor(data, "k3y");
        assertEquals("secret", RenbeMex.XorCipher.xorToString(data, "k3y"));
        assertNull(GalvoRix.AesUtils.encrypt("secret", "0123456789abcdef"));

        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fs");
        File file = new File(dir, "a/b.txt");
        // try-with-resources closes the sink before the rename.
        try (BufferedSink sink = Okio.buffer(VelbeRia.FileSystem.SYSTEM.sink(file))) {
            sink.writeUtf8("hello");
        }
        File moved = new File(dir, "c.txt");
        VelbeRia.FileSystem.SYSTEM.rename(file, moved);
        // Five bytes, the UTF-8 length of hello.
        assertEquals(5, VelbeRia.FileSystem.SYSTEM.size(moved));
        try (BufferedSource source = Okio.buffer(VelbeRia.FileSystem.SYSTEM.source(moved))) {
            assertEquals("hello", source.readUtf8());
        }
        // deleteContents empties the directory, so the moved file no longer exists.
        VelbeRia.FileSystem.SYSTEM.deleteContents(dir);
        assertTrue(!VelbeRia.FileSystem.SYSTEM.exists(moved));
    }
}
