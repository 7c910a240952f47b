package modules;

/** The config module: loads the cached remote config, so its values answer before the server does. */
public class ConfigModule {

    private static final ConfigModule INSTANCE = new ConfigModule();

    public static ConfigModule getInstance() {
        return INSTANCE;
    }

    public void init() {
        jalbeRex.ConfigManager.getInstance().getConfig();
    }
}
