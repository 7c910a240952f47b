/*
 * Static helpers built on the inherited PrefsHelper storage methods. jsonToMap flattens one JSON
 * object into a string map. openPlayStore opens a store listing, with an optional referrer.
 * putString and getString write and read preference values, optionally encrypted with the package
 * name as the key. decompress unpacks a compressed string through StringCodec.
 */
package BrimeRel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils extends solsaVo.PrefsHelper {

    /**
     * Each value goes through optString, so non-string values arrive as their text:
     * {"a":1,"b":true} becomes a=1, b=true, and a nested object becomes its JSON text. Input that
     * is not a JSON object makes the method return null, not an empty map.
     */
    public static Map<String, String> jsonToMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    public static void openPlayStore(Activity activity, String packageName, String campaign) {
        if (activity == null) {
            return;
        }
        // For example, package com.x with campaign "a b" gives details?id=com.x&referrer=a%20b; an
        // empty or null campaign leaves out the referrer part.
        String query = "details?id=" + packageName + (TextUtils.isEmpty(campaign) ? "" : "&referrer=" + Uri.encode(campaign));
        try {
            // The market scheme is tried first; if starting that activity throws, the same query
            // is opened as a web URL, and that second call is not guarded.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query)));
        }
    }

    public static void putString(Context context, String key, String value, boolean encrypt) {
        // The package name is the encryption key, so values written here decrypt only within the
        // same package.
        putAndCommitKey(context, key, encrypt ? GalvoRix.AesUtils.encrypt(value, context.getPackageName()) : value);
    }

    public static String getString(Context context, String key, boolean encrypted) {
        String stored = getByKey(context, key, "");
        // Only non-empty stored values are decrypted, so a missing key returns the empty default
        // unchanged.
        return encrypted && !TextUtils.isEmpty(stored) ? GalvoRix.AesUtils.decrypt(stored, context.getPackageName()) : stored;
    }

    public static String decompress(String zip) {
        try {
            // An IOException from the codec becomes null; other exceptions propagate.
            return sydanix.StringCodec.decompress(zip);
        } catch (IOException e) {
            return null;
        }
    }
}
