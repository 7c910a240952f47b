/*
 * Tracks install attribution state in one shared instance: holder data, merged install info, an
 * organic flag and a campaign. updateHolder keeps the first holder and merges later
 * YiaEdjt_cakemerge parts into it. updateInfo keeps or merges install info, sends the organic flag
 * to Lanrarel.Tracker and to preferences when it changes, and logs a Umeng event when the result
 * is organic. checkOrganic uses the in-memory flag when info exists. Without info it may fall back
 * to a persisted flag whose default depends on whether AdjustTracker.getAdid returns an id.
 */
package jalbeRex;

import GalviRix.InstallResponse;

import Lanrarel.ActivityTracker;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkContext;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallManager {

    private static final InstallManager INSTANCE = new InstallManager();

    public static InstallManager getInstance() {
        return INSTANCE;
    }

    /**
     * If no holder is stored yet, the argument becomes the holder. The nested object under a
     * decoded key of attr is read next; if that throws JSONException, json stays null and is still
     * passed to merge.
     */
    public void updateHolder(InstallResponse.Data _installHolder, JSONObject attr) {
        if (holder == null) {
            holder = _installHolder;
        }

        if (holder.YiaEdjt_cakemerge != null && _installHolder.YiaEdjt_cakemerge != null) {
            JSONObject json = null;
            try {
                json = attr.getJSONObject(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.YiaEdjt_cakemerge.merge(_installHolder.YiaEdjt_cakemerge, json);
        }
    }

    public InstallResponse.Data getHolder() {
        return holder;
    }

    /**
     * The first info is kept as it is. Later ones are merged into it and then into the holder's
     * part. The flag is then compared with cachedFlag from the previous call. Example: with
     * cachedFlag false, a new flag of true updates the tracker and preferences, and a second call
     * with true does neither.
     */
    public void updateInfo(InstallResponse.InstallInfo _installInfo, JSONObject attr) {
        if (installInfo == null) {
            installInfo = _installInfo;
        } else {
            installInfo.merge(_installInfo, attr);
            if (holder != null && holder.YiaEdjt_cakemerge != null && installInfo != null) {
                holder.YiaEdjt_cakemerge.merge(installInfo, attr);
            }
        }

        //notify if cached info differs with the new one
        if (installInfo.cNEdoGM_cakemerge != cachedFlag) {
            Lanrarel.Tracker.getInstance().setOrganic(installInfo.cNEdoGM_cakemerge);
            BrimeRel.CommonUtils.putAndCommitKey(SdkContext.getContext(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""), installInfo.cNEdoGM_cakemerge);
        }
        cachedFlag = installInfo.cNEdoGM_cakemerge;

        // keySaved makes the flag get committed at least once per process, even when it equals the
        // initial false cachedFlag and the change check above skipped it.
        if (!keySaved) {
            BrimeRel.CommonUtils.putAndCommitKey(SdkContext.getContext(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""), installInfo.cNEdoGM_cakemerge);
            keySaved = true;
        }

        if (checkOrganic()) {
            MobclickAgent.onEvent(SdkContext.getContext(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Null or empty campaigns are ignored, so an earlier value is never cleared this way.
     */
    public void setCampaign(String campaign) {
        if (!TextUtils.isEmpty(campaign)) {
            this.campaign = campaign;
            Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + campaign);
            Lanrarel.Tracker.getInstance().setCampaign(campaign);
        }
    }

    /**
     * Returns v0iAVEe_cakemerge when info exists and the value is zero or more, and 100 otherwise.
     * Example: -1 gives 100 and 35.5 gives 35.5.
     */
    public float getPercent() {
        return installInfo != null ? (installInfo.v0iAVEe_cakemerge >= 0 ? installInfo.v0iAVEe_cakemerge : 100.0f) : 100.0f;
    }

    /**
     * Sends a flag only while no info has arrived and ActivityTracker reports jsReady, so the flag
     * comes from the fallback path of checkOrganic.
     */
    public void refresh() {
        if (installInfo == null && ActivityTracker.getInstance().jsReady) {
            Lanrarel.Tracker.getInstance().setOrganic(checkOrganic());
        }
    }

    private boolean getAppsFlyerId() {
        String appsFlyerId = com.appsflyer.AdjustTracker.getAdid();
        Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + appsFlyerId);
        return !TextUtils.isEmpty(appsFlyerId);
    }

    /**
     * With info present, the merged cachedFlag is returned. Without info, a user that UserState
     * does not report as returning gets cachedFlag, which is false unless set. A returning user
     * gets the persisted flag, whose default is true exactly when getAdid returns a non-empty id.
     */
    public boolean checkOrganic() {
        if (installInfo != null) {
            return cachedFlag;
        } else {
            if (!XqIuEsh_cakemerge.UserState.getInstance().isReturningUser()) {
                return cachedFlag;
            }
            return BrimeRel.CommonUtils.getByKey(SdkContext.getContext(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""), getAppsFlyerId());
        }
    }

    public String getCampaign() {
        return campaign;
    }

    private static String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    private boolean keySaved = false;

    private InstallResponse.Data holder = null;
    public InstallResponse.InstallInfo installInfo = null;

    public boolean cachedFlag = false;
    public String campaign;
}
