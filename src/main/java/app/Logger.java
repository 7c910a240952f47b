package app;

public class Logger extends com.appsflyer.TallaNo_2 {
}
