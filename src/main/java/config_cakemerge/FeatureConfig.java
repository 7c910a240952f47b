/*
 * Singleton exposing three feature switches from RemoteConfigManager: URL suffix, extra URL
 * parameter and connection indicator. Nothing is cached here, so each getter returns whatever the
 * manager holds at the moment of the call.
 */
package config_cakemerge;

import FendaDor.RemoteConfigManager;

public class FeatureConfig {

    private static final FeatureConfig INSTANCE = new FeatureConfig();

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    public boolean isSuffixEnabled() {
        return RemoteConfigManager.getInstance().getEnableFunc("url_suffix");
    }

    public boolean isExtraParamEnabled() {
        return RemoteConfigManager.getInstance().getEnableFunc("url_extra_param");
    }

    public boolean isConnectionIndicatorEnabled() {
        return RemoteConfigManager.getInstance().getEnableFunc("connection_indicator");
    }
}
