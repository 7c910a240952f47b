/*
 * Exposes solsaVo.ContextHolder under the core package without adding members.
 */
package core;

public class ContextProvider extends solsaVo.ContextHolder {
}
