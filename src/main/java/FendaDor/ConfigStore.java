package FendaDor;

import R33WCy8_cakemerge.vE9RU9j_cakemerge_2;

import android.text.TextUtils;

import com.appsflyer.Brarator_2;

public class ConfigStore {


    private static ConfigStore INSTANCE = new ConfigStore();

    private vE9RU9j_cakemerge_2.ixneTor_2 config;


    public static ConfigStore getInstance() {
        return INSTANCE;
    }


    public void setConfig(vE9RU9j_cakemerge_2.ixneTor_2 config) {
        try {
            this.config = config;
            String val = BrimeRel.CommonUtils.getByKey(Brarator_2.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(val))
                BrimeRel.CommonUtils.putAndCommitKey(Brarator_2.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), config.SamgzTn_cakemerge.vrvklxB_cakemerge);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public vE9RU9j_cakemerge_2.ixneTor_2 getConfig() {
        return config;
    }


    public long getTimestamp() {
        if (getConfig() != null) return getConfig().jvsELyE_cakemerge;
        else return 0;
    }


    public String getToken() {
        if (getConfig() != null) return getConfig().Q4PmAal_cakemerge;
        else return "";
    }


    public String getStoredValue() {
        if (config != null) return config.SamgzTn_cakemerge.vrvklxB_cakemerge;

        return BrimeRel.CommonUtils.getByKey(Brarator_2.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
    }


    public vE9RU9j_cakemerge_2.minoNo_2 getSubConfig() {
        if (config != null && config.onWYE3I_cakemerge != null) return config.onWYE3I_cakemerge;
        return null;
    }


}
