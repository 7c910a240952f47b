/*
 * Reads two interstitial settings from the config manager: a condition string with "" as the
 * fallback, and an interval in seconds with 0 as the fallback.
 */
package remoteconfig;

import jalbeRex.ConfigManager;

public class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getInterstitialCondition() {
        return ConfigManager.getInstance().getStringValue("interstitial_condition", "");
    }

    public float getInterstitialIntervalSeconds() {
        return ConfigManager.getInstance().getNumberValue("interstitial_interval", 0f);
    }
}
