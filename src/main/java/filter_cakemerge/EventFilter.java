/*
 * Gate that StatsAgent consults before sending map and pair events; both checks return true for
 * every input, so nothing is held back.
 */
package filter_cakemerge;

import java.util.Map;

public class EventFilter {

    private static final EventFilter INSTANCE = new EventFilter();

    public static EventFilter getInstance() {
        return INSTANCE;
    }

    public boolean allowMap(String eventName, Map<String, Object> params) {
        return true;
    }

    public boolean allowPair(String eventName, String value) {
        return true;
    }
}
