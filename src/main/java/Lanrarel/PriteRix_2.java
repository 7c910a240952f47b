package Lanrarel;

import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.XqIuEsh_cakemerge_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import java.util.List;

public abstract class PriteRix_2 implements RenbeMex_2 {
    @Override
    public void vQv1Jvh_cakemerge() {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""),
                RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
    }

    @Override
    public void Us1R5Fx_cakemerge(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), "" + log);
    }

    @Override
    public boolean d7DcylD_cakemerge(boolean log) {
        return record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), "" + log);
    }

    @Override
    public boolean nXklbvA_cakemerge(String log) {
        return record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public void zgnHR5Y_cakemerge(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public void Rk4ungU_cakemerge(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public void dRb0bOX_cakemerge(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public void onRewardedVideoAdClosed(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public void ogEFE8H_cakemerge(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public void onInterstitialAdClicked(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public void u8iejzr_cakemerge(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public void emQ9pNG_cakemerge(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), "");
    }

    @Override
    public void eynoVCS_cakemerge(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), "");
    }

    @Override
    public void UHIgn0p_cakemerge(String log) {
        record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), "");
    }

    @Override
    public boolean XqIuEsh_cakemerge(List<NAiWP2d_cakemerge_2> list) {
        return  record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""),
                XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(list));
    }

    @Override
    public boolean Brarator(List<vE9RU9j_cakemerge_2> list) {
        return  record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""),
                XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(list));
    }

    @Override
    public boolean TallaNo(List<NAiWP2d_cakemerge_2> list) {
        return  record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""),
                XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(list));
    }

    @Override
    public boolean ALOeK17_cakemerge(List<GalviRix_2> list) {
        return  record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""),
                XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(list));
    }

    @Override
    public boolean jQm04TL_cakemerge(String log) {
        return record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public boolean ltonwgK_cakemerge(String log) {
        return record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public boolean Kx6VIJ1_cakemerge(String log) {
        return  record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    @Override
    public boolean bz1wRmM_cakemerge(String log) {
        return  record(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), log);
    }

    protected boolean record(String tag, String log) {
        return J9pNRYe_cakemerge(tag, log);
    }

    protected abstract boolean J9pNRYe_cakemerge(String method, String arg);
}
