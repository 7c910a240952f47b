/*
 * Singleton that keeps the last value passed to setSdkKey in memory; it starts as null.
 */
package settings;

public class SdkKeySetting {

    private static final SdkKeySetting INSTANCE = new SdkKeySetting();

    private String sdkKey;

    public static SdkKeySetting getInstance() {
        return INSTANCE;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }
}
