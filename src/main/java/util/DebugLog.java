package util;

/** Debug logging: {@link com.appsflyer.TallaNo_2}. */
public class DebugLog extends com.appsflyer.TallaNo_2 {
}
