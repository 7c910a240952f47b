package config_cakemerge;

import com.appsflyer.Brarator_2;

/** App facts for the third transport. */
public class AppConfig {

    /** Whether the app is a debuggable build. */
    public static boolean getDebug() {
        return Brarator_2.getContext() != null && solsaVo.PrefsHelper.isDebug(Brarator_2.getContext());
    }
}
