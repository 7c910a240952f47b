package util;

/** Debug logging: {@link com.appsflyer.TallaNo_2}. */
public class LogUtil extends com.appsflyer.TallaNo_2 {
}
