package filter_cakemerge;

import java.util.Map;

public class EventFilter_cakemerge_2 {

    private static final EventFilter_cakemerge_2 INSTANCE = new EventFilter_cakemerge_2();

    public static EventFilter_cakemerge_2 getInstance() {
        return INSTANCE;
    }

    public boolean allowMap(String eventName, Map<String, Object> params) {
        return true;
    }

    public boolean allowPair(String eventName, String value) {
        return true;
    }
}
