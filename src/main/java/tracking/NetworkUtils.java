/*
 * Reports connectivity by delegating to DeviceUtils.isNetworkConnected.
 */
package tracking;

import android.content.Context;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return sydanix.DeviceUtils.isNetworkConnected(context);
    }
}
