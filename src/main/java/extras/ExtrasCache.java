/*
 * Reads the cached extras JSON string and deserializes it with the shared Gson into
 * ExtrasData.Extras.
 */
package extras;

import android.text.TextUtils;

import cache.Cache;
import com.appsflyer.SdkInitializer;
import response.ExtrasData;

public class ExtrasCache {

    private static final ExtrasCache INSTANCE = new ExtrasCache();

    public static ExtrasCache getInstance() {
        return INSTANCE;
    }

    public ExtrasData.Extras getExtras() {
        String json = Cache.getInstance().getExtras();
        // A null or empty cached string returns null without parsing, so callers must handle null.
        return TextUtils.isEmpty(json) ? null : SdkInitializer.getGson().fromJson(json, ExtrasData.Extras.class);
    }
}
