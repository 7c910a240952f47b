package registration;

import android.app.Application;

import java.util.Map;

/** Registers the app with the ad stack, using the register map (SDK key, consent, user id and the rest). */
public class RegistrationManager {

    private static final RegistrationManager INSTANCE = new RegistrationManager();

    public static RegistrationManager getInstance() {
        return INSTANCE;
    }

    public void register(Application application, Map<String, String> registerMap) {
        ixneTor.ixneTor_2.ALOeK17_cakemerge().init(application, registerMap);
    }
}
