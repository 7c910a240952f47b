package tracking;

/** The ids the ad SDK is told: the logged-in user's id, as {@link AppConfig} keeps it. */
public class TrackerIds extends AppConfig {
}
