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

/** The app's prefs helper, with encrypted values, JSON-to-map, gunzip and open-the-store helpers. */
public class ixneTor_2 extends solsaVo.PrefsHelper {

    /** The values of a flat JSON object as strings; null when the text is not a JSON object. */
    public static Map<String, String> qMh3XAC_cakemerge(String json) {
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

    /** Opens the store page of a package, with the campaign as its referrer. */
    public static void SolveDor(Activity activity, String packageName, String campaign) {
        if (activity == null) {
            return;
        }
        String query = "details?id=" + packageName + (TextUtils.isEmpty(campaign) ? "" : "&referrer=" + Uri.encode(campaign));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query)));
        }
    }

    /** Saves a string; encrypted (AES, keyed by the package name) when asked. */
    public static void RenbeMex(Context context, String key, String value, boolean encrypt) {
        putAndCommitKey(context, key, encrypt ? GalvoRix.AesUtils.encrypt(value, context.getPackageName()) : value);
    }

    /** Reads a string saved by {@link #RenbeMex(Context, String, String, boolean)}; "" when there is none. */
    public static String RenbeMex(Context context, String key, boolean encrypted) {
        String stored = getByKey(context, key, "");
        return encrypted && !TextUtils.isEmpty(stored) ? GalvoRix.AesUtils.decrypt(stored, context.getPackageName()) : stored;
    }

    /** The text of a gzip payload; null when it can't be read. */
    public static String zYxBqnD_cakemerge(String zip) {
        try {
            return sydanix.StringCodec.decompress(zip);
        } catch (IOException e) {
            return null;
        }
    }
}
