package config;

import jalbeRex.ConfigManager;

/** Session switches from the remote config. */
public class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Whether a dropped connection ends the player's session. */
    public boolean shouldClearSessionOnDisconnect() {
        return ConfigManager.getInstance().getEnableFunc("clear_session_on_disconnect");
    }
}
