// Stand-in for Umeng's analytics agent (an AAR not served here): records and prints each event, page and error it is given.
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    public static final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Nothing is queued or sent anywhere here, unlike Umeng's agent, which uploads what it is
     * given; this stub only keeps each line in events and prints it.
     */
    private static void record(String line) {
        events.add(line);
        System.out.println("[umeng] " + line);
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        record("event " + eventId + " " + params);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        record("event " + eventId + " " + params + " value=" + value);
    }

    public static void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }

    public static void reportError(Context context, String error) {
        record("error " + error);
    }
}
