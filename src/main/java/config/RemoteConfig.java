/*
 * Singleton that decides whether the session is cleared on disconnect by reading the
 * clear_session_on_disconnect switch from ConfigManager on each call.
 */
package config;

import jalbeRex.ConfigManager;

public class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean shouldClearSessionOnDisconnect() {
        return ConfigManager.getInstance().getEnableFunc("clear_session_on_disconnect");
    }
}
