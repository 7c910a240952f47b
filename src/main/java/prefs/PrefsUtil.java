package prefs;

/** The app's prefs: {@link solsaVo.PrefsHelper}. */
public class PrefsUtil extends solsaVo.PrefsHelper {
}
