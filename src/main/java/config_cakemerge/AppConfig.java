package config_cakemerge;

import com.appsflyer.Brarator_2;

public class AppConfig {

    public static boolean getDebug() {
        return Brarator_2.getContext() != null && solsaVo.PrefsHelper.isDebug(Brarator_2.getContext());
    }
}
