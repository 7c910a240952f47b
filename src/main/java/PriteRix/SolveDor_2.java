package PriteRix;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SolveDor_2 {
    private static Application context;
    private static Map<String, String> data = new HashMap<>();
    private static Set<String> keys = new HashSet<>();

    public static void init(final Application context) {
        SolveDor_2.context = context;
    }

    public static Application getContext() {
        return context;
    }

    public static void ixneTor(final Map<String, String> data) {
        if (data != null) {
            SolveDor_2.data = data;
        }
    }

    public static Map<String, String> emFfTpj_cakemerge() {
        return data;
    }

    public static String stripMarker(final String text) {
        return text.replace(RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static Set<String> getKeys() {
        return keys;
    }
}
