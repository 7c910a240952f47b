/*
 * Empty subclass exposing solsaVo.PrefsHelper's inherited members under this name.
 */
package util;

public class BuildUtils extends solsaVo.PrefsHelper {
}
