package lansaTor;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

/**
 * 其他渠道激励视频广告加载对象
 */
public class SolveDor_2 extends minoNo.RenbeMex_2 {
    private final minoNo.SolveDor_2 listener;

    public SolveDor_2(Context context, String str) {
        super(context, str);
        // 设置激励广告回调
        MediationMiscSdk.setMiscVideoAdListener(listener = new minoNo.SolveDor_2() {
            @Override
            public void onRewardedAdShowed(minoNo.RenbeMex_2 adapter) {
                SolveDor_2.this.addShowCount();
                if (SolveDor_2.this.ElaZMc9_cakemerge() != null) {
                    SolveDor_2.this.ElaZMc9_cakemerge().onRewardedAdShowed(SolveDor_2.this);
                }
            }

            @Override
            public void onRewardedAdClick(minoNo.RenbeMex_2 adapter) {
                if (SolveDor_2.this.ElaZMc9_cakemerge() != null) {
                    SolveDor_2.this.ElaZMc9_cakemerge().onRewardedAdClick(SolveDor_2.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(minoNo.RenbeMex_2 adapter) {
                if (SolveDor_2.this.ElaZMc9_cakemerge() != null) {
                    SolveDor_2.this.ElaZMc9_cakemerge().onRewardedAdCompleted(SolveDor_2.this);
                }
            }

            @Override
            public void onRewardedAdClosed(minoNo.RenbeMex_2 adapter) {
                if (SolveDor_2.this.ElaZMc9_cakemerge() != null) {
                    SolveDor_2.this.ElaZMc9_cakemerge().onRewardedAdClosed(SolveDor_2.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return MediationMiscSdk.hasRewardedVideoAd("");
    }

    @Override
    public void showVideoAd(String placement) {
        XqIuEsh_cakemerge(placement);
        MediationMiscSdk.setMiscVideoAdListener(listener);
        MediationMiscSdk.showRewardedVideoAd(placement);
    }
}
