package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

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
import ixlevia.StatsAgent_cakemerge_2;

@SuppressWarnings("ALL")
public class XqIuEsh_cakemerge_2 {

    private static String TAG = StringCodec.decode(new byte[]{}, "");
    private static final FlagStore YAyQ9t1_cakemerge = new FlagStore();
    private static boolean fMTs3AZ_cakemerge = false;

    public static FlagStore vE9RU9j_cakemerge() {
        return YAyQ9t1_cakemerge;
    }

    public static void init(final Application application, final boolean debuggable) {
        RenbeMex(application, debuggable, StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
    }

    // Runs only on the first call.
    public static void RenbeMex(Application application, boolean debuggable, String firstKey, String secondKey) {
        if (fMTs3AZ_cakemerge) {
            return;
        }
        fMTs3AZ_cakemerge = true;
        StatsAgent_cakemerge_2.setLogDebug(debuggable);

        Log.d(TAG, StringCodec.decode(new byte[]{}, ""));
        FlagStore.setFlag(StringCodec.decode(new byte[]{}, ""), false);

        RenbeMex_2.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                AttributionManager.getInstance().refresh();
            }
        });
        AttributionManager.getInstance().init(application);

        if (TrackingConsent.getInstance().isTrackingDisabled()) {
            StatsAgent_cakemerge_2.setEnabled(false);
        }

        RenbeMex_2.init(application, secondKey);
        talmeTix_2.init(application, firstKey);

        Map<String, String> registerMap = KeyValueStore.getMap(StringCodec.decode(new byte[]{}, ""));
        if (registerMap != null) {
            ALOeK17_cakemerge_2.RenbeMex(application, registerMap);
            RegistrationManager.getInstance().register(application, registerMap);
        } else {
            Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
        }

        // One of two sets of modules is started, depending on the build check.
        if (PXL8SH3_cakemerge_2.lansaTor()) {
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

        TallaNo_2.v(TAG, StringCodec.decode(new byte[]{}, "") + KeyValueStore.readValue(application, StringCodec.decode(new byte[]{}, "")));

        // Custom event log
        HashMap<String, Object> data = new HashMap<String, Object>() {
            {
                put(StringCodec.decode(new byte[]{}, ""),
                        StringCodec.decode(new byte[]{}, ""));
                put(StringCodec.decode(new byte[]{}, ""),
                        StringCodec.decode(new byte[]{}, ""));
            }
        };
        StatsAgent_cakemerge_2.recordMap(StringCodec.decode(new byte[]{}, ""), data);

    }
}
