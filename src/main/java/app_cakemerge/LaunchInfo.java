package app_cakemerge;

/** How the game was launched: {@link session.LaunchInfo}. */
public class LaunchInfo {

    public static String getLaunchUrl() {
        return session.LaunchInfo.getLaunchString();
    }
}
