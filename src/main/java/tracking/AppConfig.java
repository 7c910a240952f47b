package tracking;

import android.text.TextUtils;

/** The ids a batch is sent under: the app id from the manifest's meta-data, the user id stored at login. */
public class AppConfig {

    public static long getAppId() {
        String value = solsaVo.PrefsHelper.getMetaData(AppContext.getContext(), "app_id");
        try {
            return TextUtils.isEmpty(value) ? -1 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String getUserId() {
        return solsaVo.PrefsHelper.getByKey(AppContext.getContext(), core.Keys.UID, "");
    }
}
