/*
 * Reports debug mode through PrefsHelper, and returns false while SdkContext has no application.
 */
package config_cakemerge;

import com.appsflyer.SdkContext;

public class AppConfig {

    public static boolean getDebug() {
        return SdkContext.getContext() != null && solsaVo.PrefsHelper.isDebug(SdkContext.getContext());
    }
}
