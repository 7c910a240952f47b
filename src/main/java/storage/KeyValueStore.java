package storage;

import android.content.Context;

import com.appsflyer.Brarator_2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The app's key-value prefs. A map is kept as a JSON object under its key; where none is kept, the map is the app's
 * registration settings (SDK keys and consent), shipped as assets/register.json.
 */
public class KeyValueStore extends solsaVo.PrefsHelper {

    /** The map stored under key, else the shipped registration settings; null if there are none. */
    public static Map<String, String> getMap(String key) {
        Context context = Brarator_2.getContext();
        String json = getByKey(context, key, (String) null);
        if (json == null && context != null) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("register.json"), StandardCharsets.UTF_8))) {
                StringBuilder text = new StringBuilder();
                String line;
                while ((line = in.readLine()) != null) {
                    text.append(line);
                }
                json = text.toString();
            } catch (Exception e) {
                return null;
            }
        }
        return json == null ? null : BrimeRel.ixneTor_2.qMh3XAC_cakemerge(json);
    }

    public static String readValue(Context context, String key) {
        return getByKey(context, key, "");
    }
}
