/*
 * Keeps named boolean flags in a thread-safe map; setting the same name again overwrites the
 * earlier value, and a null name throws.
 */
package prefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagStore {

    private static final Map<String, Boolean> FLAGS = new ConcurrentHashMap<>();

    public static void setFlag(String name, boolean value) {
        FLAGS.put(name, value);
    }
}
