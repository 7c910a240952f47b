/*
 * Wraps android.util.Log so that each call prints only when the static debug flag is set. The flag
 * starts false, so nothing is logged until setIsDebug(true) is called. The levels keep Log's
 * parameter lists but return void instead of Log's byte count.
 */
package com.appsflyer;

import android.util.Log;

public class SdkLog {
    private static boolean debug;

    public static void setIsDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.d(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.i(tag, msg, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.v(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }

    /**
     * Mirrors Log.w's overload that takes only a throwable and no message.
     */
    public static void w(String tag, Throwable tr) {
        if (debug) {
            Log.w(tag, tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.w(tag, msg, tr);
        }
    }
}
