package lansaTor;

import android.content.Context;

import ixneTor.PriteRix_2;

/**
 * 激励视频广告加载对象
 */
public class RewardedAdAdapter extends minoNo.RenbeMex_2 {
    public RewardedAdAdapter(Context context, String str) {
        super(context, str);
        // 设置激励广告回调
        PriteRix_2.QDxxmSK_cakemerge().ixneTor(new ixneTor.RenbeMex_2() {
            @Override
            public void onAdLoaded(String placementId) {

            }

            @Override
            public void lansaTor(String placementId) {
                RewardedAdAdapter.this.addShowCount();
                if (RewardedAdAdapter.this.ElaZMc9_cakemerge() != null) {
                    RewardedAdAdapter.this.ElaZMc9_cakemerge().onRewardedAdShowed(RewardedAdAdapter.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (RewardedAdAdapter.this.ElaZMc9_cakemerge() != null) {
                    RewardedAdAdapter.this.ElaZMc9_cakemerge().onRewardedAdClick(RewardedAdAdapter.this);
                }
            }

            @Override
            public void minoNo(String placementId) {

            }

            @Override
            public void PriteRix(String placementId) {
                if (RewardedAdAdapter.this.ElaZMc9_cakemerge() != null) {
                    RewardedAdAdapter.this.ElaZMc9_cakemerge().onRewardedAdClosed(RewardedAdAdapter.this);
                }
            }

            @Override
            public void onAdRewarded(String placementId) {
                if (RewardedAdAdapter.this.ElaZMc9_cakemerge() != null) {
                    RewardedAdAdapter.this.ElaZMc9_cakemerge().onRewardedAdCompleted(RewardedAdAdapter.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return PriteRix_2.QDxxmSK_cakemerge().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String placement) {
        XqIuEsh_cakemerge(placement);
        PriteRix_2.QDxxmSK_cakemerge().showRewardedVideo(placement);
    }
}
