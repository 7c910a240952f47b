package services;

/** The fallback config service: loads the cached fallback remote config. */
public class ConfigService {

    private static final ConfigService INSTANCE = new ConfigService();

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public void init() {
        FendaDor.RemoteConfigManager.getInstance().getConfig();
    }
}
