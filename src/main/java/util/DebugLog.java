package util;

public class DebugLog extends com.appsflyer.TallaNo_2 {
}
