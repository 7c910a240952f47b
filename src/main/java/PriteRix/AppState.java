/*
 * Keeps static state for the whole process: the Application context, a string map and a key set,
 * shared by every caller of these accessors.
 */
package PriteRix;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppState {
    private static Application context;
    private static Map<String, String> data = new HashMap<>();
    private static Set<String> keys = new HashSet<>();

    public static void init(final Application context) {
        AppState.context = context;
    }

    public static Application getContext() {
        return context;
    }

    /**
     * A null map is ignored and the previous one stays; any other map is kept itself, not copied.
     */
    public static void setData(final Map<String, String> data) {
        if (data != null) {
            AppState.data = data;
        }
    }

    public static Map<String, String> getData() {
        return data;
    }

    /**
     * Removes every occurrence of one marker string; null text throws.
     */
    public static String stripMarker(final String text) {
        return text.replace(RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static Set<String> getKeys() {
        return keys;
    }
}
