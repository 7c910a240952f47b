/*
 * Holds one process-wide configuration object and reads fields from it, with defaults when none is
 * set. setConfig stores the object and copies a nested value into a persisted key only when that
 * key is still empty, so the first persisted value is kept. getStoredValue prefers the in-memory
 * value and falls back to the persisted one.
 */
package FendaDor;

import R33WCy8_cakemerge.ConfigModels;

import android.text.TextUtils;

import com.appsflyer.SdkContext;

public class ConfigStore {


    private static ConfigStore INSTANCE = new ConfigStore();

    private ConfigModels.Config config;


    public static ConfigStore getInstance() {
        return INSTANCE;
    }


    public void setConfig(ConfigModels.Config config) {
        try {
            this.config = config;
            String val = BrimeRel.CommonUtils.getByKey(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
            // Writing only when empty means later configs never replace the persisted value.
            if (TextUtils.isEmpty(val))
                BrimeRel.CommonUtils.putAndCommitKey(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), config.SamgzTn_cakemerge.vrvklxB_cakemerge);
        } catch (Exception e) {
            // The field is assigned first, so a failure here leaves the config set but nothing
            // persisted.
            e.printStackTrace();
        }
    }


    public ConfigModels.Config getConfig() {
        return config;
    }


    public long getTimestamp() {
        // Returns 0 until a config is set.
        if (getConfig() != null) return getConfig().jvsELyE_cakemerge;
        else return 0;
    }


    public String getToken() {
        if (getConfig() != null) return getConfig().Q4PmAal_cakemerge;
        else return "";
    }


    public String getStoredValue() {
        if (config != null) return config.SamgzTn_cakemerge.vrvklxB_cakemerge;

        return BrimeRel.CommonUtils.getByKey(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
    }


    public ConfigModels.SubConfig getSubConfig() {
        if (config != null && config.onWYE3I_cakemerge != null) return config.onWYE3I_cakemerge;
        return null;
    }


}
