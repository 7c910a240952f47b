/*
 * Exposes util.NetworkUtils under the core package without adding members.
 */
package core;

public class NetUtil extends util.NetworkUtils {
}
