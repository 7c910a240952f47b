/*
 * Builds a fresh Config on every getConfig call, reading the user id through tracking.AppConfig at
 * that moment, so a changed id shows up on the next call.
 */
package store;

public class Settings {

    public static class Config {
        public final String userId;

        Config(String userId) {
            this.userId = userId;
        }
    }

    private static final Settings INSTANCE = new Settings();

    public static Settings getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return new Config(tracking.AppConfig.getUserId());
    }
}
