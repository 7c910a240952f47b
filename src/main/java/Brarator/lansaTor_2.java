package Brarator;

/** The app's prefs: {@link sydanix.PreferenceUtils}. */
public class lansaTor_2 extends sydanix.PreferenceUtils {
}
