package billing;

import android.util.Log;

class DebugLog {
    private static boolean DEBUG = true;


    public static void setDebug(boolean isDebug) {
        DEBUG = isDebug;
    }

    public static void d(String TAG, String var) {
        if (!DEBUG) {
            return;
        }

        Log.d(TAG, var);
    }

    public static void v(String TAG, String var) {
        if (!DEBUG) {
            return;
        }

        Log.v(TAG, var);
    }

    public static void e(String TAG, String var) {
        if (!DEBUG) {
            return;
        }

        Log.e(TAG, var);
    }
}
