/*
 * Empty subclass exposing SdkLog's inherited members under this name.
 */
package util;

public class Logger extends com.appsflyer.SdkLog {
}
