/*
 * Reads app settings through Brarator.AppContext: a numeric app id from manifest metadata and a
 * user id from preferences.
 */
package tracking;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppConfig {

    public static long getAppId() {
        Context context = Brarator.AppContext.getContext();
        try {
            Object value = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("app_id");
            // A missing app_id gives -1, and so does any exception, such as absent metadata or a
            // non-numeric value; metadata of 1234 gives 1234.
            return value == null ? -1 : Long.parseLong(value.toString());
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getUserId() {
        // An unset user id reads as the empty string.
        return solsaVo.PrefsHelper.getByKey(Brarator.AppContext.getContext(), core.Keys.UID, "");
    }
}
