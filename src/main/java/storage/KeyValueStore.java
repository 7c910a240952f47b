/*
 * Reads a JSON string stored under a key through the PrefsHelper base and turns it into a string
 * map with BrimeRel.CommonUtils.jsonToMap. When nothing is stored and a context exists, it falls
 * back to the bundled register.json asset.
 */
package storage;

import android.content.Context;

import com.appsflyer.SdkContext;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class KeyValueStore extends solsaVo.PrefsHelper {

    public static Map<String, String> getMap(String key) {
        Context context = SdkContext.getContext();
        String json = getByKey(context, key, (String) null);
        if (json == null && context != null) {
            // Lines are joined with no line breaks between them; any failure opening or reading
            // the asset makes the whole method return null.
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
        return json == null ? null : BrimeRel.CommonUtils.jsonToMap(json);
    }

    public static String readValue(Context context, String key) {
        // An absent key reads as the empty string here rather than null.
        return getByKey(context, key, "");
    }
}
