/*
 * Adds to solsaVo.PrefsHelper an HTTP POST shortcut that delegates to HttpHelper, and the build's
 * version code from BuildConfig.
 */
package core;

import com.android.game.BuildConfig;

public class Utils extends solsaVo.PrefsHelper {

    public static String post(String url, String body) {
        return http.HttpHelper.post(url, body);
    }

    public static int getVersion() {
        return BuildConfig.VERSION_CODE;
    }
}
