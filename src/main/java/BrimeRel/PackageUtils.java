/*
 * Exposes the context's package name as a static call; everything else comes from PrefsHelper.
 */
package BrimeRel;

import android.content.Context;

public class PackageUtils extends solsaVo.PrefsHelper {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
