/*
 * Holds the Application, a Handler bound to the main looper, and a new-day flag computed once per
 * init. init stores the application before calling checkNewDay, because checkNewDay reads the
 * store through getContext. Until init runs, getContext returns null and getIsNewDay returns
 * false.
 */
package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import encoding.StringCodec;
import storage.KeyValueStore;

public class SdkContext {
    private static Application application;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean isNewDay = false;

    public static Handler getHandler() {
        return HANDLER;
    }

    public static boolean isForeground;

    public static void init(Application context) {
        SdkContext.application = context;
        isNewDay = checkNewDay();
    }

    public static Application getContext() {
        return application;
    }

    public static boolean getIsNewDay() {
        return isNewDay;
    }

    // True when the stored time falls on an earlier day; the current time is then stored.
    private static boolean checkNewDay() {
        final long savedTime = KeyValueStore.getByKey(SdkContext.getContext(), StringCodec.decode(new byte[]{}, ""),
                0L);
        final long currentTime = System.currentTimeMillis();
        // 60*60*24000 is 86,400,000 ms, one day, so this compares whole UTC days since the epoch.
        // For example, 86,399,999 and 86,400,000 fall in days 0 and 1 and count as different days
        // despite being 1 ms apart. With no saved time the default 0 means day 0, so any
        // present-day clock returns true.
        if ((int)(currentTime/(60*60*24000)) != (int)(savedTime/(60*60*24000))) {
            KeyValueStore.putAndCommitKey(SdkContext.getContext(), StringCodec.decode(new byte[]{}, ""),currentTime);
            return true;
        } else {
            return false;
        }
    }
}
