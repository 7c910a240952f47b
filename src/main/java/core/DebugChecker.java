/*
 * Exposes solsaVo.PrefsHelper under the core package without adding members; AppLovinHelper calls
 * isDebug through it.
 */
package core;

public class DebugChecker extends solsaVo.PrefsHelper {
}
