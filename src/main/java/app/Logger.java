/*
 * Subclass of the SDK's SdkLog with no members of its own, giving it a name in this package.
 */
package app;

public class Logger extends com.appsflyer.SdkLog {
}
