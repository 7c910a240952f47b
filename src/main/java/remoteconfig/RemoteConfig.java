package remoteconfig;

import jalbeRex.ConfigManager;

/** The server's gates for interstitials, read from the remote config. */
public class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The feature that must be on for an interstitial to show; "" for none. */
    public String getInterstitialCondition() {
        return ConfigManager.getInstance().getStringValue("interstitial_condition", "");
    }

    /** The least time between two interstitials, in seconds. */
    public float getInterstitialIntervalSeconds() {
        return ConfigManager.getInstance().getNumberValue("interstitial_interval", 0f);
    }
}
