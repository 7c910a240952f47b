package storage;

import android.content.Context;

import com.appsflyer.Brarator_2;

import java.util.Map;

/** The app's key-value prefs; a map is kept as a JSON object under its key. */
public class KeyValueStore extends solsaVo.PrefsHelper {

    /** The map stored under key, or null if there is none. */
    public static Map<String, String> getMap(String key) {
        String json = getByKey(Brarator_2.getContext(), key, (String) null);
        return json == null ? null : BrimeRel.ixneTor_2.qMh3XAC_cakemerge(json);
    }

    public static String readValue(Context context, String key) {
        return getByKey(context, key, "");
    }
}
