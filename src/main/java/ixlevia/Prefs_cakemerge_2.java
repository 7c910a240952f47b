package ixlevia;

/** The app's prefs: {@link solsaVo.PrefsHelper}. */
public class Prefs_cakemerge_2 extends solsaVo.PrefsHelper {
}
