package analytics;

import ixlevia.StatsAgent_cakemerge_2;

public class Analytics {

    public static void logEvent(String name, int value, boolean immediately) {
        StatsAgent_cakemerge_2.recordValue(name, value, immediately);
    }
}
