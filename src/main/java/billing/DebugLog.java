/*
 * Gates Log.d, Log.v and Log.e behind a static flag. It starts true and is set from
 * BuildInfo.isDebug during BillingBridge.initialize; while false, every call returns without
 * logging.
 */
package billing;

import android.util.Log;

class DebugLog {
    private static boolean DEBUG = true;


    public static void setDebug(boolean isDebug) {
        DEBUG = isDebug;
    }

    public static void d(String TAG, String msg) {
        if (!DEBUG) {
            return;
        }

        Log.d(TAG, msg);
    }

    public static void v(String TAG, String msg) {
        if (!DEBUG) {
            return;
        }

        Log.v(TAG, msg);
    }

    public static void e(String TAG, String msg) {
        if (!DEBUG) {
            return;
        }

        Log.e(TAG, msg);
    }
}
