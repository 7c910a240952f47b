package tracking;

import android.content.Context;

/** Whether the device has a connected network. */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return sydanix.DeviceUtils.isNetworkConnected(context);
    }
}
