/*
 * Returns session.LaunchInfo's launch string unchanged.
 */
package app_cakemerge;

public class LaunchInfo {

    public static String getLaunchUrl() {
        return session.LaunchInfo.getLaunchString();
    }
}
