package util;

public class LogUtil extends com.appsflyer.TallaNo_2 {
}
