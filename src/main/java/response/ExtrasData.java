package response;

import java.util.Map;

/** Extra values for list entries, by entry id. */
public class ExtrasData {
    public static class Extras {
        public Values values;
    }

    public static class Values {
        public Map<String, Object> map;
    }
}
