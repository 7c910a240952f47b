/*
 * Wraps one private SharedPreferences file, opened on first use and named after the package, with
 * typed put and get overloads. It also offers a check for the debuggable flag and JSONObject put
 * helpers that swallow JSONException. Every put commits synchronously. Every put and get does
 * nothing, or returns its default, when the context is null instead of throwing.
 */
package PriteRix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences the lint warning about commit, because the put methods below call commit rather than
 * apply.
 */
@SuppressLint("ApplySharedPref")
public class PrefsHelper {
    /**
     * Cached after the first getPrefs call; later calls reuse it even when they pass a different
     * context.
     */
    private static SharedPreferences prefs;

    /**
     * Synchronized, so two threads that open the file at the same time still share one instance.
     */
    private static synchronized SharedPreferences getPrefs(final Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences(context.getPackageName() + RenbeMex.StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        return prefs;
    }

    public static void putAndCommitKey(Context context, String name, int value) {
        if (context == null) return;
        // commit writes synchronously and blocks the caller until it finishes; its success flag is
        // thrown away.
        getPrefs(context).edit().putInt(name, value).commit();
    }

    public static void putAndCommitKey(Context context, String name, float value) {
        if (context == null) return;
        getPrefs(context).edit().putFloat(name, value).commit();
    }

    public static void putAndCommitKey(Context context, String name, long value) {
        if (context == null) return;
        getPrefs(context).edit().putLong(name, value).commit();
    }

    public static void putAndCommitKey(Context context, String name, String value) {
        if (context == null) return;
        getPrefs(context).edit().putString(name, value).commit();
    }

    public static void putAndCommitKey(Context context, String name, boolean value) {
        if (context == null) return;
        getPrefs(context).edit().putBoolean(name, value).commit();
    }

    public static int getByKey(Context context, String name, int defValue) {
        if (context == null) return defValue;
        // If a value of another type is stored under this name, for example a String where an int
        // is asked for, getInt throws ClassCastException, and this returns defValue instead.
        try { return getPrefs(context).getInt(name, defValue); } catch (ClassCastException e) { return defValue; }
    }

    public static float getByKey(Context context, String name, float defValue) {
        if (context == null) return defValue;
        try { return getPrefs(context).getFloat(name, defValue); } catch (ClassCastException e) { return defValue; }
    }

    public static long getByKey(Context context, String name, long defValue) {
        if (context == null) return defValue;
        try { return getPrefs(context).getLong(name, defValue); } catch (ClassCastException e) { return defValue; }
    }

    public static String getByKey(Context context, String name, String defValue) {
        if (context == null) return defValue;
        try { return getPrefs(context).getString(name, defValue); } catch (ClassCastException e) { return defValue; }
    }

    /**
     * Returns a boxed Boolean. A null defValue gets unboxed for getBoolean and throws
     * NullPointerException, which the catch does not cover.
     */
    public static Boolean getByKey(Context context, String name, Boolean defValue) {
        if (context == null) return defValue;
        try { return getPrefs(context).getBoolean(name, defValue); } catch (ClassCastException e) { return defValue; }
    }

    /**
     * Has no null guard, unlike the other methods, so a null context throws. It is true only when
     * the application's flags include FLAG_DEBUGGABLE.
     */
    public static boolean isDebug(Context context) {
        return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * If JSONObject.put throws JSONException, the stack trace is printed and obj is left without
     * the key.
     */
    public static void putJson(JSONObject obj, String key, Object val) {
        try {
            obj.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String key, String val) {
        try {
            obj.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String key, boolean val) {
        try {
            obj.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String key, long val) {
        try {
            obj.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String key, int val) {
        try {
            obj.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONObject rejects NaN and infinite doubles with JSONException. For example, 0.0/0.0 ends in
     * a printed stack trace and the key is not written.
     */
    public static void putJson(JSONObject obj, String key, double val) {
        try {
            obj.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
