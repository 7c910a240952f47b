/*
 * Exposes tracking.AppConfig under the core package without adding members.
 */
package core;

public class Settings extends tracking.AppConfig {
}
