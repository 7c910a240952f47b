/*
 * Holds the SDK's remote configuration in one process-wide instance. handleResponse keeps the
 * config and data-config sections of a parsed server response in memory and decompresses the data
 * payload. It then passes per-event values to the tracker, and ad priority and icon settings to
 * the ads mediator. parseAndSave writes selected sections of a raw JSON response to preferences.
 * getConfig and getDataConfig read stored copies lazily when nothing is held in memory. The typed
 * getters read the config's values map and return the caller's default when the config, map or key
 * is absent.
 */
package jalbeRex;

import GalviRix.ConfigResponse;
import GalviRix.StoredConfig.Config;
import RenbeMex.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkContext;
import com.appsflyer.SdkInitializer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {
    /**
     * Set once in the static block and used as the tag for every log call in the class.
     */
    private static String TAG = "";
    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Created eagerly when the class loads, so every caller shares the same mConfig, mDataConfig
     * and mResult.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stays null until a response or a stored copy supplies a config; getConfig fills it lazily.
     */
    private Config mConfig = null;
    /**
     * Set only when both PheUX8o_cakemerge and zip are non-empty, so a half-filled section never
     * replaces an earlier valid one.
     */
    private ConfigResponse.DataConfig mDataConfig = null;
    /**
     * Holds the last non-empty decompressed payload; stays "" until decompression returns text.
     */
    private String mResult = "";

    /**
     * Returns without touching any state when the response has no data. The steps run in this
     * order: store sections, decompress, fall back to the stored config, then push settings out.
     */
    public void handleResponse(ConfigResponse responseEntity) {
        if (responseEntity.data == null) {
            return;
        }
        ConfigResponse.Data data = responseEntity.data;

        // If the response lacks this section, mConfig keeps whatever it held before.
        if (data.ltonwgK_cakemerge != null) {
            Config config = new Config();
            config.ltonwgK_cakemerge = data.ltonwgK_cakemerge;
            // The response field Mb5j1o9_cakemerge is copied into the config's PheUX8o_cakemerge
            // field.
            config.PheUX8o_cakemerge = data.Mb5j1o9_cakemerge;
            mConfig = config;
        }

        if (data.jOaYdqb_cakemerge != null && !TextUtils.isEmpty(data.jOaYdqb_cakemerge.PheUX8o_cakemerge) && !TextUtils.isEmpty(data.jOaYdqb_cakemerge.zip)) {
            mDataConfig = data.jOaYdqb_cakemerge;
        }

        // This may be a data config kept from an earlier response, in which case its payload is
        // decompressed again.
        if (mDataConfig != null && !TextUtils.isEmpty(mDataConfig.zip)) {
            String result = BrimeRel.CommonUtils.decompress(mDataConfig.zip);
            if (!TextUtils.isEmpty(result)) {
                mResult = result;
                // The full payload is logged only when the package is a debug build.
                if (BrimeRel.PackageUtils.isDebug(SdkContext.getContext())) {
                    Log.v(TAG, mResult);
                }
            }
        }

        // fall back to the cached config when the response carried none
        getConfig();

        if (mConfig != null && mConfig.ltonwgK_cakemerge != null) {
            if (mConfig.ltonwgK_cakemerge.variants != null && !mConfig.ltonwgK_cakemerge.variants.isEmpty()) {
                try {
                    Map<String, Map<String, String>> map = mConfig.ltonwgK_cakemerge.variants;
                    Iterator<Map.Entry<String, Map<String, String>>> it = map.entrySet().iterator();
                    // Collects one value per event. For example, variants {a: {k: "1.5"}}, where k
                    // is the decoded key, gives {a: "1.5"}. An event without that key maps to
                    // null.
                    Map<String, String> hashMap = new HashMap<>();
                    while (it.hasNext()) {
                        Map.Entry<String, Map<String, String>> entry = it.next();
                        String eventName = entry.getKey();
                        Map<String, String> evParams = entry.getValue();
                        String money = evParams.get(StringDecoder.decode(new byte[]{}, ""));

                        hashMap.put(eventName, money);
                    }
                    // The tracker is called only when at least one event was collected; any
                    // exception in this block is swallowed.
                    if (!hashMap.isEmpty()) {
                        com.appsflyer.AdjustTracker.setParams(hashMap);
                    }
                } catch (Exception e) {

                }
            }
        }

        //后台开关
        if (mConfig != null && mConfig.ltonwgK_cakemerge != null
                && mConfig.ltonwgK_cakemerge.primaryEvents != null && !mConfig.ltonwgK_cakemerge.primaryEvents.isEmpty()) {
            // Ad priorities are applied only for a non-empty primaryEvents; otherwise only a log
            // line is written.
            ixneTor.AdsMediator.getInstance().applyAdPriorities(mConfig.ltonwgK_cakemerge.primaryEvents);
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }

        //后台开关
        if (mConfig != null && mConfig.ltonwgK_cakemerge != null
                && mConfig.ltonwgK_cakemerge.logEvents != null && !mConfig.ltonwgK_cakemerge.logEvents.isEmpty()) {
            // logEvents is serialized to a JSON string with the shared Gson before it is handed to
            // the mediator.
            ixneTor.AdsMediator.getInstance().applyIconAdConfig(SdkInitializer.getGson().toJson(mConfig.ltonwgK_cakemerge.logEvents));
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * The two inner try blocks are independent, so a failure while saving the first section does
     * not stop the second. The outer catch covers a string that is not JSON or that lacks the
     * top-level object.
     */
    public void parseAndSave(String result) {
        try {
            JSONObject data = new JSONObject(result).getJSONObject(StringDecoder.decode(new byte[]{}, ""));
            try {
                if (data.has(StringDecoder.decode(new byte[]{}, ""))
                        && data.has(StringDecoder.decode(new byte[]{}, ""))) {
                    // Both keys must exist. The object and the non-empty string are copied into a
                    // new JSON object, and that object is what gets stored.
                    JSONObject ivObject = data.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                    String dataStr = data.getString(StringDecoder.decode(new byte[]{}, ""));
                    if (!TextUtils.isEmpty(dataStr)) {
                        JSONObject saveJson = new JSONObject();
                        saveJson.put(StringDecoder.decode(new byte[]{}, ""), ivObject);
                        saveJson.put(StringDecoder.decode(new byte[]{}, ""), dataStr);

                        String saveStr = saveJson.toString();
                        if (!TextUtils.isEmpty(saveStr)) {
                            BrimeRel.CommonUtils.putString(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""), saveStr, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (data.has(StringDecoder.decode(new byte[]{}, ""))) {
                    JSONObject adsObject = data.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                    // Two keys are checked, but the whole adsObject is stored, not just the string
                    // that was read.
                    if (adsObject.has(StringDecoder.decode(new byte[]{}, "")) && adsObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                        String str = adsObject.getString(StringDecoder.decode(new byte[]{}, ""));
                        if (!TextUtils.isEmpty(str)) {
                            String saveStr = adsObject.toString();
                            if (!TextUtils.isEmpty(saveStr)) {
                                BrimeRel.CommonUtils.putString(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""), saveStr, true);
                            }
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
     * If nothing is stored, mConfig stays null and the next call tries the load again.
     */
    public Config getConfig() {
        if (mConfig == null) {
            mConfig = loadConfig();
        }
        return mConfig;
    }

    /**
     * Lazy like getConfig: while no valid copy is stored, each call reads preferences again.
     */
    public ConfigResponse.DataConfig getDataConfig() {
        if (mDataConfig == null) {
            mDataConfig = loadDataConfig();
        }
        return mDataConfig;
    }

    /**
     * Reads mConfig directly without loading, so it returns 0 until handleResponse or getConfig
     * has filled mConfig.
     */
    public float getFloatConfig() {
        if (mConfig != null && mConfig.ltonwgK_cakemerge != null && mConfig.ltonwgK_cakemerge.thresholds != null) {
            return mConfig.ltonwgK_cakemerge.thresholds.ratio;
        }

        return 0.0f;
    }

    private Config loadConfig() {
        String result = BrimeRel.CommonUtils.getString(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(result)) {
            // A stored copy is accepted only if it contains the ltonwgK_cakemerge section, which
            // is the same section handleResponse requires.
            Config config = SdkInitializer.getGson().fromJson(result, Config.class);
            if (config != null && config.ltonwgK_cakemerge != null) {
                return config;
            }
        }

        return null;
    }

    private ConfigResponse.DataConfig loadDataConfig() {
        String result = BrimeRel.CommonUtils.getString(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(result)) {
            ConfigResponse.DataConfig config = SdkInitializer.getGson().fromJson(result, ConfigResponse.DataConfig.class);
            if (config != null) {
                // Uses the same validity rule as handleResponse: both fields must be non-empty.
                if (!TextUtils.isEmpty(config.PheUX8o_cakemerge) && !TextUtils.isEmpty(config.zip)) {
                    return config;
                }
            }
        }

        return null;
    }

    /**
     * A missing key or an unparsable value gives false.
     */
    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * Goes through getConfig, so a stored config is loaded on first use.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {

        Map<String, Object> map = null;
        Config config = getConfig();
        if (config != null && config.ltonwgK_cakemerge != null) {
            if (config.ltonwgK_cakemerge.values != null) {
                map = config.ltonwgK_cakemerge.values;
            }
        }

        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();
            // The check ignores case, so "TRUE" gives true.
            if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
                return Boolean.parseBoolean(value);
            }

            // numeric values count as enabled only when equal to 1
            try {
                // For example, "1" or "1.0" gives true, while "0" or "2" gives false. "yes" fails
                // to parse, prints a trace and falls through to defaultValue.
                if (Double.parseDouble(value) == 1.0) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
        }

        return defaultValue;
    }

    public float getNumberValue(String key, float defaultValue) {

        Map<String, Object> map = null;
        Config config = getConfig();
        if (config != null && config.ltonwgK_cakemerge != null) {
            if (config.ltonwgK_cakemerge.values != null) {
                map = config.ltonwgK_cakemerge.values;
            }
        }

        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();
            try {
                // For example, "0.5" gives 0.5f, while "abc" prints a trace and returns
                // defaultValue.
                return Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
        }

        return defaultValue;
    }

    /**
     * Returns toString of any value type. For example, a number held as a Double 3.0 comes back as
     * "3.0".
     */
    public String getStringValue(String key, String defaultValue) {
        Map<String, Object> map = null;
        Config config = getConfig();
        if (config != null && config.ltonwgK_cakemerge != null) {
            if (config.ltonwgK_cakemerge.values != null) {
                map = config.ltonwgK_cakemerge.values;
            }
        }

        if (map != null && map.containsKey(key)) {
            try {
                return map.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
        }

        return defaultValue;
    }
}
