/*
 * Subclass of PrefsHelper that adds no members.
 */
package billing;

public class BuildInfo extends solsaVo.PrefsHelper {
}
