package jaltaTro;

import Lanrarel.PriteRix_2;
import Lanrarel.minoNo_2;

import android.util.Log;

import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.XqIuEsh_cakemerge_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxEvalBridge extends PriteRix_2 {

    private final String logTag = RenbeMex.RenbeMex_2.SolveDor(new byte[0], "");

    // Builds a script from method and arg and evaluates it on the GL thread.
    @Override
    protected boolean J9pNRYe_cakemerge(final String method, final String arg) {
        if (!minoNo_2.TUdogpQ_cakemerge().GCd8PGk_cakemerge) {
            Log.e(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""));
            return false;
        }

        final String script = RenbeMex.RenbeMex_2.SolveDor(new byte[0], "") + method + RenbeMex.RenbeMex_2.SolveDor(new byte[0], "") + arg + RenbeMex.RenbeMex_2.SolveDor(new byte[0], "");
        if (minoNo_2.TUdogpQ_cakemerge().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) minoNo_2.TUdogpQ_cakemerge().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;

    }

    @Override
    public void vQv1Jvh_cakemerge() {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""));
    }

    @Override
    public void Us1R5Fx_cakemerge(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg + "");
    }

    @Override
    public boolean d7DcylD_cakemerge(boolean arg) {
        return J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg + "");
    }

    @Override
    public boolean nXklbvA_cakemerge(String arg) {
        return J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }

    @Override
    public void zgnHR5Y_cakemerge(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }

    @Override
    public void Rk4ungU_cakemerge(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }

    @Override
    public void dRb0bOX_cakemerge(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }


    @Override
    public void onRewardedVideoAdClosed(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }

    @Override
    public void ogEFE8H_cakemerge(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }

    @Override
    public void onInterstitialAdClicked(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }

    @Override
    public void u8iejzr_cakemerge(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }

    @Override
    public void emQ9pNG_cakemerge(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), "");
    }

    @Override
    public void eynoVCS_cakemerge(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), "");
    }

    @Override
    public void UHIgn0p_cakemerge(String arg) {
        J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), "");
    }

    @Override
    public boolean XqIuEsh_cakemerge(List<NAiWP2d_cakemerge_2> logs) {
        return J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(logs));
    }

    @Override
    public boolean Brarator(List<vE9RU9j_cakemerge_2> logs) {
        return J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(logs));
    }

    @Override
    public boolean TallaNo(List<NAiWP2d_cakemerge_2> logs) {
        return J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(logs));
    }

    @Override
    public boolean ALOeK17_cakemerge(List<GalviRix_2> logs) {
        return J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(logs));
    }

    @Override
    public boolean jQm04TL_cakemerge(String arg) {
        return J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }

    @Override
    public boolean ltonwgK_cakemerge(String arg) {
        return J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }

    @Override
    public boolean Kx6VIJ1_cakemerge(String arg) {
        return J9pNRYe_cakemerge(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), arg);
    }
}
