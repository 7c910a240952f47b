/*
 * Nested holders in which the extras wrap values, and the values wrap a string-keyed map of
 * objects.
 */
package response;

import java.util.Map;

public class ExtrasData {
    public static class Extras {
        public Values values;
    }

    public static class Values {
        public Map<String, Object> map;
    }
}
