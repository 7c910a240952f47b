package Lanrarel;

import android.util.Log;

import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import java.util.List;

// Logs every call and always reports success.
public class lansaTor_2 implements RenbeMex_2 {

    private static String TAG = RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "");

    @Override
    public void vQv1Jvh_cakemerge() {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
    }

    @Override
    public void Us1R5Fx_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
    }

    @Override
    public boolean d7DcylD_cakemerge(boolean isDebug) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "")+isDebug);
        return true;
    }

    @Override
    public boolean nXklbvA_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "")+log);
        return true;
    }

    @Override
    public void zgnHR5Y_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "")+log);
    }

    @Override
    public void onRewardedVideoAdClosed(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "")+log);
    }

    @Override
    public void Rk4ungU_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "")+log);
    }

    @Override
    public void dRb0bOX_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "")+log);
    }

    @Override
    public void onInterstitialAdClicked(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "")+log);
    }

    @Override
    public void ogEFE8H_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "")+log);
    }

    @Override
    public void u8iejzr_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "")+log);
    }

    @Override
    public void eynoVCS_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
    }


    @Override
    public void emQ9pNG_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
    }

    @Override
    public void UHIgn0p_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
    }

    @Override
    public boolean XqIuEsh_cakemerge(List<NAiWP2d_cakemerge_2> records) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean Brarator(List<vE9RU9j_cakemerge_2> records) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean TallaNo(List<NAiWP2d_cakemerge_2> records) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean ALOeK17_cakemerge(List<GalviRix_2> records) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean jQm04TL_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean bz1wRmM_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean ltonwgK_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean Kx6VIJ1_cakemerge(String log) {
        Log.e(TAG,RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        return true;
    }

}
