package tracking;

import android.content.Context;

/** Device facts sent with each batch: the debuggable flag, the device id and the kind of device. */
public class DeviceInfo extends solsaVo.PrefsHelper {

    public static String getDeviceKey(Context context) {
        return sydanix.DeviceUtils.getSecureSettingValue(context);
    }

    /** 2 for a tablet (smallest width 600 dp or more), else 1 for a phone. */
    public static int getDeviceType(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 2 : 1;
    }
}
