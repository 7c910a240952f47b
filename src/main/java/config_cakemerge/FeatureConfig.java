package config_cakemerge;

import FendaDor.RemoteConfigManager;

/** Connection switches from the fallback remote config. */
public class FeatureConfig {

    private static final FeatureConfig INSTANCE = new FeatureConfig();

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the server URL carries the device's suffix. */
    public boolean isSuffixEnabled() {
        return RemoteConfigManager.getInstance().getEnableFunc("url_suffix");
    }

    /** Whether the server URL carries the extra parameter. */
    public boolean isExtraParamEnabled() {
        return RemoteConfigManager.getInstance().getEnableFunc("url_extra_param");
    }

    public boolean isConnectionIndicatorEnabled() {
        return RemoteConfigManager.getInstance().getEnableFunc("connection_indicator");
    }
}
