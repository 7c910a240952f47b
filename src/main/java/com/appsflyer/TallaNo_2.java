package com.appsflyer;

import android.util.Log;

public class TallaNo_2 {
    private static boolean b2ropQD_cakemerge;

    public static void setIsDebug(boolean isDebug) {
        b2ropQD_cakemerge = isDebug;
    }

    public static boolean getDebug() {
        return b2ropQD_cakemerge;
    }

    public static void d(String tag, String msg) {
        if (b2ropQD_cakemerge) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (b2ropQD_cakemerge) {
            Log.d(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (b2ropQD_cakemerge) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (b2ropQD_cakemerge) {
            Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (b2ropQD_cakemerge) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (b2ropQD_cakemerge) {
            Log.i(tag, msg, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (b2ropQD_cakemerge) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (b2ropQD_cakemerge) {
            Log.v(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (b2ropQD_cakemerge) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, Throwable tr) {
        if (b2ropQD_cakemerge) {
            Log.w(tag, tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (b2ropQD_cakemerge) {
            Log.w(tag, msg, tr);
        }
    }
}
