/*
 * Keeps a process-wide connected flag that starts false, and logs every change to it at info level
 * as connected or disconnected.
 */
package app_cakemerge;

import android.util.Log;

public class ConnectionIndicator {

    private static boolean connected;

    public static void setConnected(boolean isConnected) {
        connected = isConnected;
        Log.i("ConnectionIndicator", isConnected ? "connected" : "disconnected");
    }

    public static boolean isConnected() {
        return connected;
    }
}
