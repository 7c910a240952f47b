/*
 * Device facts: a key from DeviceUtils, and a type that is 2 when the smallest screen width is at
 * least 600dp and 1 otherwise, so 360dp gives 1.
 */
package tracking;

import android.content.Context;

public class DeviceInfo extends solsaVo.PrefsHelper {

    public static String getDeviceKey(Context context) {
        return sydanix.DeviceUtils.getSecureSettingValue(context);
    }

    public static int getDeviceType(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 2 : 1;
    }
}
