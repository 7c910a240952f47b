/*
 * Empty subclass exposing SdkLog's inherited members under this name.
 */
package util;

public class LogUtil extends com.appsflyer.SdkLog {
}
