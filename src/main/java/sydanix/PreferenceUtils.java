/*
 * Adds two helpers to PrefsHelper: normalize turns null into an empty string and trims any other
 * value, and readContextValue returns the package name.
 */
package sydanix;

import android.content.Context;

public class PreferenceUtils extends solsaVo.PrefsHelper {

    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    public static String readContextValue(Context context) {
        return context.getPackageName();
    }
}
