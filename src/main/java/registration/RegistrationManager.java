/*
 * Provides one shared instance whose register call passes the application and the key-value map
 * straight to the ads mediator's init.
 */
package registration;

import android.app.Application;

import java.util.Map;

public class RegistrationManager {

    private static final RegistrationManager INSTANCE = new RegistrationManager();

    public static RegistrationManager getInstance() {
        return INSTANCE;
    }

    public void register(Application application, Map<String, String> registerMap) {
        ixneTor.AdsMediator.getInstance().init(application, registerMap);
    }
}
