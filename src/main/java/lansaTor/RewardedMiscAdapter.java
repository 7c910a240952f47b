package lansaTor;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

/**
 * 其他渠道激励视频广告加载对象
 */
public class RewardedMiscAdapter extends minoNo.RenbeMex_2 {
    public RewardedMiscAdapter(Context context, String str) {
        super(context, str);
        // 设置激励广告回调
        MediationMiscSdk.setMiscVideoAdListener(new minoNo.SolveDor_2() {
            @Override
            public void onRewardedAdShowed(minoNo.RenbeMex_2 adapter) {
                RewardedMiscAdapter.this.addShowCount();
                if (RewardedMiscAdapter.this.ElaZMc9_cakemerge() != null) {
                    RewardedMiscAdapter.this.ElaZMc9_cakemerge().onRewardedAdShowed(RewardedMiscAdapter.this);
                }
            }

            @Override
            public void onRewardedAdClick(minoNo.RenbeMex_2 adapter) {
                if (RewardedMiscAdapter.this.ElaZMc9_cakemerge() != null) {
                    RewardedMiscAdapter.this.ElaZMc9_cakemerge().onRewardedAdClick(RewardedMiscAdapter.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(minoNo.RenbeMex_2 adapter) {
                if (RewardedMiscAdapter.this.ElaZMc9_cakemerge() != null) {
                    RewardedMiscAdapter.this.ElaZMc9_cakemerge().onRewardedAdCompleted(RewardedMiscAdapter.this);
                }
            }

            @Override
            public void onRewardedAdClosed(minoNo.RenbeMex_2 adapter) {
                if (RewardedMiscAdapter.this.ElaZMc9_cakemerge() != null) {
                    RewardedMiscAdapter.this.ElaZMc9_cakemerge().onRewardedAdClosed(RewardedMiscAdapter.this);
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
        MediationMiscSdk.showRewardedVideoAd(placement);
    }
}
