/*
 * Logging gated by a debug flag that defaults to false; v and d both write at debug level, and
 * only after setIsDebug(true).
 */
package sydanix;

import android.util.Log;

public class LogUtils {
    private static boolean debugEnabled = false;

    public static void setIsDebug(boolean isDebug) {
        debugEnabled = isDebug;
    }

    public static boolean getDebug() {
        return debugEnabled;
    }

    public static void v(String TAG, String msg) {
        if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void d(String TAG, String msg) {
        if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }
}
