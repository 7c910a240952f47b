package analytics;

import ixlevia.StatsAgent_cakemerge_2;

/** Billing's analytics: a named count, sent to the stats agent (at once when asked). */
public class Analytics {

    public static void logEvent(String name, int value, boolean immediately) {
        StatsAgent_cakemerge_2.recordValue(name, value, immediately);
    }
}
