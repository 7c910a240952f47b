package Lanrarel;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import java.util.List;

import belraLix.ixneTor_2;

public class SolveDor_2 implements RenbeMex_2 {

    private final String TAG = RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "");

    private static SolveDor_2 INSTANCE = new SolveDor_2();

    private PendingCalls pending;

    private RenbeMex_2 delegate = new lansaTor_2();

    private SolveDor_2() {
        pending = new PendingCalls();
    }

    public static SolveDor_2 PdSorvo_cakemerge() {
        return INSTANCE;
    }

    public void RenbeMex(RenbeMex_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void vQv1Jvh_cakemerge() {
        delegate.vQv1Jvh_cakemerge();
    }

    @Override
    public void Us1R5Fx_cakemerge(String message) {
        delegate.Us1R5Fx_cakemerge(message);
    }

    @Override
    public boolean d7DcylD_cakemerge(boolean value) {
        pending.debug = value;
        return delegate.d7DcylD_cakemerge(value);
    }

    @Override
    public boolean nXklbvA_cakemerge(String key) {
        pending.key = key;
        return delegate.nXklbvA_cakemerge(key);
    }

    @Override
    public void zgnHR5Y_cakemerge(String event) {
        delegate.zgnHR5Y_cakemerge(event);
    }

    @Override
    public void onRewardedVideoAdClosed(String event) { delegate.onRewardedVideoAdClosed(event); }

    @Override
    public void Rk4ungU_cakemerge(String event) {
        delegate.Rk4ungU_cakemerge(event);
    }

    @Override
    public void dRb0bOX_cakemerge(String userId) { delegate.dRb0bOX_cakemerge(userId); }

    @Override
    public void onInterstitialAdClicked(String event) { delegate.onInterstitialAdClicked(event); }

    @Override
    public void ogEFE8H_cakemerge(String currency) { delegate.ogEFE8H_cakemerge(currency); }

    @Override
    public void u8iejzr_cakemerge(String event) { delegate.u8iejzr_cakemerge(event); }

    @Override
    public void emQ9pNG_cakemerge(String id) { delegate.emQ9pNG_cakemerge(id); }

    @Override
    public void eynoVCS_cakemerge(String token) { delegate.eynoVCS_cakemerge(token); }

    @Override
    public void UHIgn0p_cakemerge(String id) { delegate.UHIgn0p_cakemerge(id); }

    @Override
    public boolean XqIuEsh_cakemerge(List<NAiWP2d_cakemerge_2> events) {
        if (!delegate.XqIuEsh_cakemerge(events)) {
            pending.installEvents = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean Brarator(List<vE9RU9j_cakemerge_2> events) {
        if (!delegate.Brarator(events)) {
            pending.inAppEvents = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean TallaNo(List<NAiWP2d_cakemerge_2> events) {
        if (!delegate.TallaNo(events)) {
            pending.sessionEvents = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean ALOeK17_cakemerge(List<GalviRix_2> events) {
        if (!delegate.ALOeK17_cakemerge(events)) {
            pending.linkEvents = events;
            return false;
        }
        return true;
    }

    @Override
    public boolean jQm04TL_cakemerge(String udl) {
        if (!delegate.jQm04TL_cakemerge(udl)) {
            pending.userData = udl;
            return false;
        }
        return true;
    }

    @Override
    public boolean ltonwgK_cakemerge(String event) {
        if (!delegate.ltonwgK_cakemerge(event)) return false;
        return true;
    }

    @Override
    public boolean Kx6VIJ1_cakemerge(String referrer) {
        if (!delegate.Kx6VIJ1_cakemerge(referrer)) {
            pending.referrer = referrer;
            return false;
        }
        return true;
    }

    @Override
    public boolean bz1wRmM_cakemerge(String referrer) {
        if (!delegate.bz1wRmM_cakemerge(referrer)) {
            pending.installReferrer = referrer;
            return false;
        }
        return true;
    }

    // Replays the calls that the delegate rejected earlier.
    public void BvEeyyD_cakemerge() {
        if (minoNo_2.TUdogpQ_cakemerge().c53XoIF_cakemerge) {
            Log.v(TAG, RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));

            ixneTor_2.rqSp8Pq_cakemerge().i5AI7Df_cakemerge();
            PdSorvo_cakemerge().vQv1Jvh_cakemerge();

            d7DcylD_cakemerge(ixneTor_2.rqSp8Pq_cakemerge().bJQR6Du_cakemerge());
            if (!TextUtils.isEmpty(ixneTor_2.rqSp8Pq_cakemerge().JPptHGW_cakemerge())) {
                nXklbvA_cakemerge(ixneTor_2.rqSp8Pq_cakemerge().JPptHGW_cakemerge());
            }

            PendingCalls replay = pending;
            pending = new PendingCalls();
            if (replay.installEvents != null) XqIuEsh_cakemerge(replay.installEvents);
            if (replay.inAppEvents != null) {
                Log.v(TAG, RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
                Brarator(replay.inAppEvents);
            }
            if (replay.sessionEvents != null) TallaNo(replay.sessionEvents);
            if (replay.linkEvents != null) ALOeK17_cakemerge(replay.linkEvents);
            if (replay.userData != null) jQm04TL_cakemerge(replay.userData);
            if (replay.referrer != null) Kx6VIJ1_cakemerge(replay.referrer);
            if (replay.installReferrer != null) bz1wRmM_cakemerge(replay.installReferrer);
        } else {
            PdSorvo_cakemerge().Us1R5Fx_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        }
    }

    public static class PendingCalls {
        boolean debug;
        String key;
        List<NAiWP2d_cakemerge_2> installEvents = null;
        List<vE9RU9j_cakemerge_2> inAppEvents = null;
        List<NAiWP2d_cakemerge_2> sessionEvents = null;
        List<GalviRix_2> linkEvents = null;
        String userData = null;
        String referrer = null;
        String installReferrer = null;
    }

}
