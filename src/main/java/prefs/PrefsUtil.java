/*
 * Adds nothing to its parent PrefsHelper and only gives it a name in this package.
 */
package prefs;

public class PrefsUtil extends solsaVo.PrefsHelper {
}
