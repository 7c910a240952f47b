/*
 * Empty subclass exposing SdkLog's inherited members under this name.
 */
package util;

public class DebugLog extends com.appsflyer.SdkLog {
}
