package BrimeRel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** The app's prefs helper, with JSON-to-map and open-the-store helpers. */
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
}
