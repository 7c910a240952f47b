// Stand-in for the Adjust attribution SDK (an AAR not served here; its server can't be had): keeps the config, the events
// tracked and the attribution. After onCreate it hands the attribution that the system property "adjust.attribution"
// gives (a JSON object of AdjustAttribution's fields) to the listener, on the main thread; without it there is no
// attribution until attributionChanged is called (as a test does).
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {
    public static final List<AdjustEvent> events = new CopyOnWriteArrayList<>();
    private static AdjustConfig config;
    private static AdjustAttribution attribution;
    private static String adid;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        adid = UUID.randomUUID().toString().replace("-", "");
        final String given = System.getProperty("adjust.attribution");
        if (given != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    attributionChanged(new Gson().fromJson(given, AdjustAttribution.class));
                }
            });
        }
    }

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
        System.out.println("[adjust] event " + event.eventToken + " revenue=" + event.revenue + " " + event.currency + " order=" + event.orderId);
    }

    /** What Adjust's server would push: the new attribution, handed to the app's listener. */
    public static void attributionChanged(AdjustAttribution newAttribution) {
        attribution = newAttribution;
        if (config != null && config.listener != null) {
            System.out.println("[adjust] attribution to the listener: " + newAttribution.network + " / " + newAttribution.campaign);
            config.listener.onAttributionChanged(newAttribution);
        }
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getAdid() {
        return adid;
    }

    public static String getSdkVersion() {
        return "android-stand-in";
    }

    public static void onResume() {
        System.out.println("[adjust] resume");
    }

    public static void onPause() {
        System.out.println("[adjust] pause");
    }
}
