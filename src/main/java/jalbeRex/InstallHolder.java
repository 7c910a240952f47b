package jalbeRex;

import GalviRix.GalviRix_2;

import android.text.TextUtils;

import com.appsflyer.Brarator_2;

public class InstallHolder {
    public static InstallHolder getInstance() {
        return INSTANCE;
    }

    public void setInstallData(GalviRix_2.SolveDor_2 _installData) {
        installData = _installData;
        String currentCampaign = BrimeRel.CommonUtils.getByKey(Brarator_2.getContext(),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(currentCampaign)) {
            BrimeRel.CommonUtils.putAndCommitKey(Brarator_2.getContext(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""), installData.eY97J8S_cakemerge);
        }
    }

    public GalviRix_2.SolveDor_2 getInstallData() {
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
            return BrimeRel.CommonUtils.getByKey(Brarator_2.getContext(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
        }
    }

    public void setCallback(GalviRix_2.ixneTor_2 cb) {
        callback = cb;
    }

    public GalviRix_2.ixneTor_2 getCallback() {
        return callback;
    }

    private static InstallHolder INSTANCE = new InstallHolder();

    private GalviRix_2.SolveDor_2 installData;

    private GalviRix_2.ixneTor_2 callback = null;
}
