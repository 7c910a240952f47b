/*
 * Singleton that stores server JSON strings in a private SharedPreferences file under four fixed
 * keys. Only the extras key has a reader here, and it returns null when nothing has been saved.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.SdkContext;

public class Cache {

    private static final Cache INSTANCE = new Cache();

    public static Cache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // The preferences are fetched through SdkContext on every call, so its context must be set
        // before any method runs.
        return SdkContext.getContext().getSharedPreferences("server_cache", Context.MODE_PRIVATE);
    }

    private void save(String key, String json) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // a save already sees the new value.
        prefs().edit().putString(key, json).apply();
    }

    public void saveList(String json) {
        save("list", json);
    }

    public void saveConfig(String json) {
        save("config", json);
    }

    public void saveItems(String json) {
        save("items", json);
    }

    public void saveExtras(String json) {
        save("extras", json);
    }

    public String getExtras() {
        return prefs().getString("extras", null);
    }
}
