/*
 * Keeps one process-wide remote configuration and install-attribution state behind getInstance.
 * handleEvent takes a Config from a ConfigResponse, or getConfig loads a cached JSON copy through
 * BrimeRel.CommonUtils and Gson. The loaded config's variants go to AdjustTracker and its event
 * lists go to AdsMediator. The typed getters read the config's values map and fall back to the
 * caller's default. update, refresh and isEnabled follow a boolean flag from install responses,
 * store it and report it to Lanrarel.Tracker.
 */
package FendaDor;

import GalviRix.ConfigResponse;
import GalviRix.InstallResponse;
import Lanrarel.ActivityTracker;
import GalviRix.RemoteConfig;
import RenbeMex.XorCipher;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkInitializer;
import com.appsflyer.SdkContext;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfigManager {
    /**
     * Not final; the static block below assigns it once the class loads.
     */
    private static String TAG = "";


    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");
    }

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    /**
     * Stays null until handleEvent supplies a Config or getConfig loads one from the cache.
     */
    private RemoteConfig.Config config = null;

    private String rawConfig = "";


    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }


    /**
     * A null event.data changes nothing, and a null config field keeps the previous config;
     * getConfig then reads the cache only if no config is held yet.
     */
    public void handleEvent(ConfigResponse event) {
        if (event.data == null) return;
        if (event.data.ltonwgK_cakemerge != null) {
            this.config = event.data.ltonwgK_cakemerge;
        }

        getConfig();

        if (config != null && config.version != null) {
            try {
                Map<String, String> map = new HashMap<>();
                // Maps each variant name to the single value that variant holds under one shared
                // key; a variant without that key maps to null, and a null variants map throws
                // inside the try and is caught, so nothing is sent.
                for (Map.Entry<String, Map<String, String>> entry : this.config.variants.entrySet()) {
                    Map<String, String> variant = entry.getValue();
                    String key = XorCipher.xorToString(new byte[]{}, "");
                    String value = variant.get(key);
                    map.put(entry.getKey(), value);
                }
                if (!map.isEmpty()) {
                    com.appsflyer.AdjustTracker.setParams(map);
                }
            } catch (Exception e) {
            }
        }

        if (config != null && config.version != null) {
            // primaryEvents takes precedence; fallbackEvents is applied only when primaryEvents is
            // null or empty, and nothing is applied when both are.
            if (this.config.primaryEvents != null && !this.config.primaryEvents.isEmpty()) {
                ixneTor.AdsMediator.getInstance().applyAdPriorities(this.config.primaryEvents);
            } else if (this.config.fallbackEvents != null && !this.config.fallbackEvents.isEmpty()) {
                ixneTor.AdsMediator.getInstance().applyAdPriorities(this.config.fallbackEvents);
            }

            if (this.config.logEvents != null && !this.config.logEvents.isEmpty()) {
                // The log events are serialized to a JSON string with the shared Gson instance
                // before AdsMediator gets them.
                ixneTor.AdsMediator.getInstance().applyIconAdConfig(SdkInitializer.getGson().toJson(this.config.logEvents));
            } else {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            }

        } else {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        }

    }

    /**
     * The outer catch covers invalid JSON or a missing top-level section, since getJSONObject
     * throws when the key is absent. Only the nested object is stored, and only when its required
     * key holds a non-empty string; otherwise storage is left untouched.
     */
    public void parseAndStore(String json) {
        try {
            JSONObject section = new JSONObject(json).getJSONObject(XorCipher.xorToString(new byte[]{}, ""));
            try {
                String nestedKey = XorCipher.xorToString(new byte[]{}, "");
                if (section.has(nestedKey)) {
                    JSONObject nested = section.getJSONObject(nestedKey);
                    String requiredKey = XorCipher.xorToString(new byte[]{}, "");
                    if (nested.has(requiredKey) && !TextUtils.isEmpty(nested.getString(requiredKey))) {
                        String nestedJson = nested.toString();
                        if (!TextUtils.isEmpty(nestedJson)) {
                            BrimeRel.CommonUtils.putString(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, ""), nestedJson, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy load: while the cache yields nothing usable, every call reads storage again.
     */
    public RemoteConfig.Config getConfig() {
        if (config == null) config = loadConfig();
        return config;
    }

    /**
     * Reads only the in-memory config without calling getConfig, so it returns 0 until a config
     * has been set or loaded, and also when thresholds is null.
     */
    public float getRatio() {
        try {
            if (config != null) {
                if (config.thresholds != null) {
                    return config.thresholds.ratio;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns null for an empty cache or a Config without a version; malformed JSON makes Gson
     * throw, and nothing here catches it.
     */
    private RemoteConfig.Config loadConfig() {
        // 读取缓存
        String json = BrimeRel.CommonUtils.getString(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, ""), true);


        if (!TextUtils.isEmpty(json)) {
            RemoteConfig.Config config = SdkInitializer.getGson().fromJson(json, RemoteConfig.Config.class);
            if (config != null && config.version != null) {
                return config;
            }
        }


        return null;
    }

    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * Example: "TRUE" gives true; "1" and "1.0" give true; "0" and "2" give false; "yes" fails
     * parseDouble, and the caught exception leads to defaultValue.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        RemoteConfig.Config config = getConfig();

        Map<String, ?> map = null;
        if (config != null && config.values != null) {
            map = config.values;
        }

        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();

            if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
                return Boolean.parseBoolean(value);
            } else {
                try {
                    if (Double.parseDouble(value) == 1) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // The missing key is appended to the log line.
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * Example: "2.5" returns 2.5f, while "abc" throws NumberFormatException, which is caught, so
     * defaultValue is returned.
     */
    public float getNumberValue(String key, float defaultValue) {
        RemoteConfig.Config config = getConfig();

        Map<String, ?> map = null;
        if (config != null && config.values != null) {
            map = config.values;
        }

        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();

            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + key);
        }

        return defaultValue;
    }

    /**
     * Returns the stored object's toString unchanged, an empty string included; defaultValue is
     * used only when the key is missing.
     */
    public String getStringValue(String key, String defaultValue) {
        RemoteConfig.Config config = getConfig();

        Map<String, ?> map = null;
        if (config != null && config.values != null) {
            map = config.values;
        }

        if (map != null && map.containsKey(key)) {
            try {
                String value = map.get(key).toString();

                return value;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * Becomes true after the first update has stored the flag.
     */
    private boolean initialized = false;
    public InstallResponse.InstallInfo installConfig = null;
    /**
     * The flag from the latest install response; isEnabled returns it once installConfig is set.
     */
    public boolean lastEnabled = false;

    /**
     * Set by isEnabled when the stored flag reads true and never cleared here.
     */
    private boolean cachedEnabled = false;
    public String cachedValue;

    /**
     * The first response becomes installConfig, and later ones merge into it along with the raw
     * JSON. Example: isEnabled earlier read a stored true, then the first response carries false.
     * lastEnabled is already false, so the first branch is skipped, and the second branch still
     * reports false to the tracker.
     */
    public void update(InstallResponse.InstallInfo resp, JSONObject rawData) {
        if (installConfig == null) installConfig = resp;
        else installConfig.merge(resp, rawData);
        if (installConfig.cNEdoGM_cakemerge != lastEnabled) {
            Lanrarel.Tracker.getInstance().setOrganic(installConfig.cNEdoGM_cakemerge);
            BrimeRel.CommonUtils.putAndCommitKey(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), installConfig.cNEdoGM_cakemerge);
        } else if (!installConfig.cNEdoGM_cakemerge && !initialized && cachedEnabled) {
            Lanrarel.Tracker.getInstance().setOrganic(installConfig.cNEdoGM_cakemerge);
        }
        lastEnabled = installConfig.cNEdoGM_cakemerge;
        // The first call always stores the flag, even when it matched lastEnabled and the branch
        // above wrote nothing.
        if (!initialized) {
            BrimeRel.CommonUtils.putAndCommitKey(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), installConfig.cNEdoGM_cakemerge);
            initialized = true;
        }
        // installConfig is non-null here, so this reflects lastEnabled.
        if (isEnabled()) {
            MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Null or empty values are ignored; anything else is kept, logged and forwarded as the
     * tracker's campaign.
     */
    public void setCachedValue(String cachedValue) {
        if (!TextUtils.isEmpty(cachedValue)) {
            this.cachedValue = cachedValue;
            Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + cachedValue);
            Lanrarel.Tracker.getInstance().setCampaign(cachedValue);
        }
    }


    /**
     * Acts only before any install response arrives and once ActivityTracker reports jsReady, and
     * it reports isEnabled's fallback value.
     */
    public void refresh() {
        if (installConfig == null && ActivityTracker.getInstance().jsReady) {
            Lanrarel.Tracker.getInstance().setOrganic(isEnabled());
        }
    }

    /**
     * True when AdjustTracker.getAdid returns a non-empty id; the id is logged first.
     */
    private boolean hasAppsFlyerId() {
        String id = com.appsflyer.AdjustTracker.getAdid();
        Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + id);
        return !TextUtils.isEmpty(id);
    }

    /**
     * With an install response held, or for a user who is not returning, this returns lastEnabled,
     * which is false until update sets it.
     */
    public boolean isEnabled() {
        if (installConfig != null) return lastEnabled;
        if (!XqIuEsh_cakemerge.UserState.getInstance().isReturningUser()) {
            return lastEnabled;
        } else {
            // Falls back to the stored flag, defaulting to whether an AppsFlyer id is present
            boolean hasAppsFlyerId = hasAppsFlyerId();
            boolean enabled = BrimeRel.CommonUtils.getByKey(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), hasAppsFlyerId);
            if (enabled) cachedEnabled = true;
            return enabled;
        }
    }


    public String getCachedValue() {
        return cachedValue;
    }


    /**
     * Constant; does not depend on the config.
     */
    public float getPercent() {
        return 100f;
    }
}
