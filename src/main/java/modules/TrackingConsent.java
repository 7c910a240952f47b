package modules;

import settings.ConsentSetting;

/** The player's tracking consent, as the app was registered with it: "0" or "false" turns tracking off. */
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
