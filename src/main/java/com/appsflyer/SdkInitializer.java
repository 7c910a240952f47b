/*
 * Runs one-time startup for tracking and analytics. It sets StatsAgent debug logging, links Adjust
 * attribution changes to AttributionManager, turns stats off when tracking consent is disabled,
 * and initializes Adjust and Umeng with the two keys. If a stored registration map exists, it
 * initializes AppLovinHelper and registers with that map. It then starts one of two module sets
 * chosen by BuildFlags.isPrimaryBuild and records a startup stats event. It also owns the shared
 * Gson that DatabaseManager parses with.
 */
package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import attribution.AttributionManager;
import components.EventComponent;
import components.ReportComponent;
import components.RevenueComponent;
import components.SyncComponent;
import core.CoreModule;
import encoding.StringCodec;
import fallback.FallbackModule;
import features.EventModule;
import features.LinkModule;
import features.RevenueModule;
import modules.ConfigModule;
import modules.ReportModule;
import modules.SessionModule;
import modules.SyncModule;
import modules.TrackingConsent;
import prefs.FlagStore;
import registration.RegistrationManager;
import services.ConfigService;
import services.LinkService;
import services.SessionService;
import storage.KeyValueStore;
import ixlevia.StatsAgent;

@SuppressWarnings("ALL")
public class SdkInitializer {

    private static String TAG = StringCodec.decode(new byte[]{}, "");
    private static final Gson gson = new Gson();
    /**
     * A plain static with no locking; GameApplication calls init from Application.onCreate on the
     * main thread.
     */
    private static boolean initialized = false;

    public static Gson getGson() {
        return gson;
    }

    public static void init(final Application application, final boolean debuggable) {
        // The two decoded strings become firstKey, used for Umeng, and secondKey, used for Adjust.
        init(application, debuggable, StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
    }

    // Runs only on the first call.
    public static void init(Application application, boolean debuggable, String firstKey, String secondKey) {
        if (initialized) {
            return;
        }
        // Set before any work, so an exception later in this method still makes every later call
        // return early.
        initialized = true;
        StatsAgent.setLogDebug(debuggable);

        Log.d(TAG, StringCodec.decode(new byte[]{}, ""));
        FlagStore.setFlag(StringCodec.decode(new byte[]{}, ""), false);

        // The listener is in place before AdjustTracker.init runs, so it catches any attribution
        // change reported after Adjust starts.
        AdjustTracker.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                AttributionManager.getInstance().refresh();
            }
        });
        AttributionManager.getInstance().init(application);

        // Checked before the SDKs start, so StatsAgent is already disabled when recordMap runs at
        // the end of this method.
        if (TrackingConsent.getInstance().isTrackingDisabled()) {
            StatsAgent.setEnabled(false);
        }

        AdjustTracker.init(application, secondKey);
        UmengHelper.init(application, firstKey);

        // A null map means no stored registration. In that case AppLovin is neither initialized
        // nor registered here, and only an error is logged.
        Map<String, String> registerMap = KeyValueStore.getMap(StringCodec.decode(new byte[]{}, ""));
        if (registerMap != null) {
            AppLovinHelper.init(application, registerMap);
            RegistrationManager.getInstance().register(application, registerMap);
        } else {
            Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
        }

        // One of two sets of modules is started, depending on the build check.
        if (BuildFlags.isPrimaryBuild()) {
            // Only the primary path starts CoreModule, and it does so before its feature modules;
            // the other path starts FallbackModule first.
            CoreModule.getInstance().init();
            {
                EventModule.getInstance().init();
                SessionModule.getInstance().init();
                RevenueModule.getInstance().init();
                LinkModule.getInstance().init();
                ConfigModule.getInstance().init();
                ReportModule.getInstance().init();
                SyncModule.getInstance().init();
            }
        } else {
            {
                FallbackModule.getInstance().init();
                EventComponent.getInstance().init();
                SessionService.getInstance().init();
                ConfigService.getInstance().init();
                LinkService.getInstance().init();
                ReportComponent.getInstance().init();
                RevenueComponent.getInstance().init();
                SyncComponent.getInstance().init();
            }
        }

        // Goes through SdkLog, so it prints only when SdkLog's own debug flag is set.
        SdkLog.v(TAG, StringCodec.decode(new byte[]{}, "") + KeyValueStore.readValue(application, StringCodec.decode(new byte[]{}, "")));

        // Custom event log
        HashMap<String, Object> data = new HashMap<String, Object>() {
            {
                put(StringCodec.decode(new byte[]{}, ""),
                        StringCodec.decode(new byte[]{}, ""));
                put(StringCodec.decode(new byte[]{}, ""),
                        StringCodec.decode(new byte[]{}, ""));
            }
        };
        StatsAgent.recordMap(StringCodec.decode(new byte[]{}, ""), data);

    }
}
