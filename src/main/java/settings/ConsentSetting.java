/*
 * Singleton holding one consent string in memory; setConsent replaces it, and getConsent returns
 * the last value set, or null before any call.
 */
package settings;

public class ConsentSetting {

    private static final ConsentSetting INSTANCE = new ConsentSetting();

    private String consent;

    public static ConsentSetting getInstance() {
        return INSTANCE;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }

    public String getConsent() {
        return consent;
    }
}
