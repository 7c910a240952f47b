package Lanrarel;

import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import java.util.List;

public interface RenbeMex_2 {

    void vQv1Jvh_cakemerge();

    void Us1R5Fx_cakemerge(String message);

    boolean d7DcylD_cakemerge(boolean value);

    boolean nXklbvA_cakemerge(String key);

    void zgnHR5Y_cakemerge(String event);

    void onRewardedVideoAdClosed(String event);

    void Rk4ungU_cakemerge(String event);

    void dRb0bOX_cakemerge(String userId);

    void onInterstitialAdClicked(String event);

    void ogEFE8H_cakemerge(String currency);

    void u8iejzr_cakemerge(String event);

    void emQ9pNG_cakemerge(String id);

    void eynoVCS_cakemerge(String token);

    void UHIgn0p_cakemerge(String id);

    boolean XqIuEsh_cakemerge(List<NAiWP2d_cakemerge_2> events);

    boolean Brarator(List<vE9RU9j_cakemerge_2> events);

    boolean TallaNo(List<NAiWP2d_cakemerge_2> events);

    boolean ALOeK17_cakemerge(List<GalviRix_2> events);

    boolean jQm04TL_cakemerge(String udl);

    boolean ltonwgK_cakemerge(String event);

    boolean Kx6VIJ1_cakemerge(String referrer);

    boolean bz1wRmM_cakemerge(String referrer);

}
