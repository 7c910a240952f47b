/*
 * Adds aliases over Analytics. track and trackEvent both call logEvent with identical arguments.
 * trackEventData sends a map of values to StatsAgent.recordMap.
 */
package analytics;

import java.util.Map;

import ixlevia.StatsAgent;

public class EventTracker extends Analytics {

    public static void track(String name, int value, boolean immediately) {
        logEvent(name, value, immediately);
    }

    public static void trackEvent(String name, int value, boolean immediately) {
        logEvent(name, value, immediately);
    }

    public static void trackEventData(String name, Map<String, Object> data) {
        StatsAgent.recordMap(name, data);
    }
}
