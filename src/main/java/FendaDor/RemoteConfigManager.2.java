package FendaDor;

import R33WCy8_cakemerge.vE9RU9j_cakemerge_2;

import Lanrarel.minoNo_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.Brarator_2;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class RemoteConfigManager {

    private static final String TAG = RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "");
    private boolean initialized = false;

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public vE9RU9j_cakemerge_2.RenbeMex_2 config = null;
    public boolean lastEnabled = false;

    private boolean cachedEnabled = false;
    public String cachedValue;

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public void update(vE9RU9j_cakemerge_2.RenbeMex_2 resp, JSONObject rawData) {
        if (config == null) config = resp;
        else config.RenbeMex(resp, rawData);
        if (config.dwrtt9N_cakemerge != lastEnabled) {
            Lanrarel.SolveDor_2.PdSorvo_cakemerge().d7DcylD_cakemerge(config.dwrtt9N_cakemerge);
            BrimeRel.ixneTor_2.putAndCommitKey(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), config.dwrtt9N_cakemerge);
        } else if (!config.dwrtt9N_cakemerge && !initialized && cachedEnabled) {
            Lanrarel.SolveDor_2.PdSorvo_cakemerge().d7DcylD_cakemerge(config.dwrtt9N_cakemerge);
        }
        lastEnabled = config.dwrtt9N_cakemerge;
        if (!initialized) {
            BrimeRel.ixneTor_2.putAndCommitKey(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), config.dwrtt9N_cakemerge);
            initialized = true;
        }
        if (isEnabled()) {
            MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        }
    }

    public void setCachedValue(String cachedValue) {
        if (!TextUtils.isEmpty(cachedValue)) {
            this.cachedValue = cachedValue;
            Log.v(TAG, RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "") + cachedValue);
            Lanrarel.SolveDor_2.PdSorvo_cakemerge().nXklbvA_cakemerge(cachedValue);
        }
    }


    public void refresh() {
        if (config == null && minoNo_2.TUdogpQ_cakemerge().GCd8PGk_cakemerge) {
            Lanrarel.SolveDor_2.PdSorvo_cakemerge().d7DcylD_cakemerge(isEnabled());
        }
    }

    private boolean hasAppsFlyerId() {
        String id = com.appsflyer.RenbeMex_2.RenbeMex();
        Log.v(TAG, RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "") + id);
        return !TextUtils.isEmpty(id);
    }

    public boolean isEnabled() {
        if (config != null) return lastEnabled;
        if (!XqIuEsh_cakemerge.SolveDor_2.bLTOzZJ_cakemerge().Xdrrcq1_cakemerge()) {
            return lastEnabled;
        } else {
            // Falls back to the stored flag, defaulting to whether an AppsFlyer id is present
            boolean hasAppsFlyerId = hasAppsFlyerId();
            boolean enabled = BrimeRel.ixneTor_2.getByKey(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), hasAppsFlyerId);
            if (enabled) cachedEnabled = true;
            return enabled;
        }
    }


    public String getCachedValue() {
        return cachedValue;
    }


    public float getPercent() {
        return 100f;
    }

}
