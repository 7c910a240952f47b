/*
 * Reads the stored consent value and treats tracking as disabled when it is "0" or "false" in any
 * letter case; a null or any other value gives false.
 */
package modules;

import settings.ConsentSetting;

public class TrackingConsent {

    private static final TrackingConsent INSTANCE = new TrackingConsent();

    public static TrackingConsent getInstance() {
        return INSTANCE;
    }

    public boolean isTrackingDisabled() {
        String consent = ConsentSetting.getInstance().getConsent();
        return "0".equals(consent) || "false".equalsIgnoreCase(consent);
    }
}
