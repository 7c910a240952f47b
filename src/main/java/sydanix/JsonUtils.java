/*
 * Typed getters for org.json values that never throw. Each one returns the caller's default when
 * the key is absent or the stored value cannot be converted. It does the same when the JSONObject
 * itself is null, because the resulting NullPointerException is swallowed.
 */
package sydanix;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Utility class for extracting JSONObject safely.<br/>
 *
 */
public class JsonUtils {
    /**
     * JSONObject.getInt coerces numbers and numeric strings, so 3.9 gives 3, while a non-numeric
     * string falls back to defVaule.
     */
    public static int getInt(JSONObject jsonObject, String key, int defVaule) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getInt(key);
            }

        } catch (Exception exp) {}
        return defVaule;
    }

    public static long getLong(JSONObject jsonObject, String key, long defVaule) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getLong(key);
            }

        } catch (Exception exp) {}
        return defVaule;
    }

    public static double getDouble(JSONObject jsonObject, String key, double defVaule) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getDouble(key);
            }
        } catch (Exception exp) {}
        return defVaule;
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defVaule) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getBoolean(key);
            }
        } catch (Exception exp) {}
        return defVaule;
    }

    public static String getString(JSONObject jsonObject, String key, String defVaule) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getString(key);
            }
        } catch (Exception exp) {}
        return defVaule;
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key, JSONArray defVaule) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getJSONArray(key);
            }
        } catch (Exception exp) {}
        return defVaule;
    }

    /**
     * A value under the key that is not an object, such as an array or a string, returns defVaule
     * rather than throwing.
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String key, JSONObject defVaule) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getJSONObject(key);
            }
        } catch (Exception exp) {}
        return defVaule;
    }
}
