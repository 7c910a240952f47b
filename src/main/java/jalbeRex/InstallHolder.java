/*
 * Holds one shared instance that keeps the latest install configuration data and a callback.
 * setInstallData stores the data and writes its eY97J8S_cakemerge value under a decoded preference
 * key, but only when nothing is stored there yet, so the first stored value is kept afterwards.
 * getStoredValue reads that field from memory once data is set and falls back to the persisted
 * value before then. getInstallStatus returns an empty string until data is set.
 */
package jalbeRex;

import GalviRix.ConfigResponse;

import android.text.TextUtils;

import com.appsflyer.SdkContext;

public class InstallHolder {
    public static InstallHolder getInstance() {
        return INSTANCE;
    }

    /**
     * _installData must not be null, because its field is read whenever the persisted value is
     * empty.
     */
    public void setInstallData(ConfigResponse.Data _installData) {
        installData = _installData;
        String currentCampaign = BrimeRel.CommonUtils.getByKey(SdkContext.getContext(),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(currentCampaign)) {
            BrimeRel.CommonUtils.putAndCommitKey(SdkContext.getContext(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""), installData.eY97J8S_cakemerge);
        }
    }

    public ConfigResponse.Data getInstallData() {
        return installData;
    }

    public String getInstallStatus() {
        if (installData != null)
            return getInstallData().AFcLStR_cakemerge;
        return "";
    }

    public String getStoredValue() {
        if (installData != null) {
            return installData.eY97J8S_cakemerge;
        } else {
            return BrimeRel.CommonUtils.getByKey(SdkContext.getContext(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
        }
    }

    public void setCallback(ConfigResponse.Callback cb) {
        callback = cb;
    }

    public ConfigResponse.Callback getCallback() {
        return callback;
    }

    private static InstallHolder INSTANCE = new InstallHolder();

    private ConfigResponse.Data installData;

    private ConfigResponse.Callback callback = null;
}
