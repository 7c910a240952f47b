package core;

/** The device's network: {@link util.NetworkUtils}. */
public class NetUtil extends util.NetworkUtils {
}
