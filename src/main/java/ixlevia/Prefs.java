/*
 * Subclass of solsaVo.PrefsHelper with no members of its own; StatsAgent writes through its
 * putAndCommitKey.
 */
package ixlevia;

public class Prefs extends solsaVo.PrefsHelper {
}
