package sydanix;

import android.content.Context;

/** The prefs helper, with the device-fact helpers that DeviceUtils reads. */
public class PreferenceUtils extends solsaVo.PrefsHelper {

    /** A build fact as a plain value: "" for none, else trimmed. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    /** The app's package name, as the context knows it. */
    public static String readContextValue(Context context) {
        return context.getPackageName();
    }
}
