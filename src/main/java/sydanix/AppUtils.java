/*
 * Empty subclass exposing solsaVo.PrefsHelper's inherited members under this name.
 */
package sydanix;

public class AppUtils extends solsaVo.PrefsHelper {
}
