/*
 * Static pass-throughs. Network availability and type come from util.NetworkUtils, where a missing
 * context or network yields false or -1, and the suffix lookup and hex check come from
 * DeviceUtils.
 */
package sydanix;

import android.content.Context;

public class SystemUtils {

    public static boolean isNetworkAvailable(Context context) {
        return util.NetworkUtils.isNetworkAvailable(context);
    }

    public static int getNetworkType(Context context) {
        return util.NetworkUtils.getNetworkType(context);
    }

    public static String getDefaultSuffix() {
        return DeviceUtils.getStoredSuffix();
    }

    public static boolean isValidSuffix(String suffix) {
        return DeviceUtils.isValidHex(suffix);
    }
}
