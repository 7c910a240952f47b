package app;

/** Billing's debug logging: {@link com.appsflyer.TallaNo_2}. */
public class Logger extends com.appsflyer.TallaNo_2 {
}
