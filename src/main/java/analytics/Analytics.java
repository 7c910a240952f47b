/*
 * Records a named integer value through StatsAgent, passing the immediately flag through
 * unchanged.
 */
package analytics;

import ixlevia.StatsAgent;

public class Analytics {

    public static void logEvent(String name, int value, boolean immediately) {
        StatsAgent.recordValue(name, value, immediately);
    }
}
