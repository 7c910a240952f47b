package lansaTor;

import android.content.Context;

import ixneTor.RewardedAdManager;

/**
 * 激励视频广告加载对象
 */
public class RenbeMex_2 extends minoNo.RenbeMex_2 {
    private final ixneTor.RewardedAdListener listener;

    public RenbeMex_2(Context context, String str) {
        super(context, str);
        // 设置激励广告回调
        RewardedAdManager.getInstance().setListener(listener = new ixneTor.RewardedAdListener() {
            @Override
            public void onAdLoaded(String placementId) {

            }

            @Override
            public void onAdDisplayed(String placementId) {
                RenbeMex_2.this.addShowCount();
                if (RenbeMex_2.this.ElaZMc9_cakemerge() != null) {
                    RenbeMex_2.this.ElaZMc9_cakemerge().onRewardedAdShowed(RenbeMex_2.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (RenbeMex_2.this.ElaZMc9_cakemerge() != null) {
                    RenbeMex_2.this.ElaZMc9_cakemerge().onRewardedAdClick(RenbeMex_2.this);
                }
            }

            @Override
            public void onAdLoadFailed(String placementId) {

            }

            @Override
            public void onAdHidden(String placementId) {
                if (RenbeMex_2.this.ElaZMc9_cakemerge() != null) {
                    RenbeMex_2.this.ElaZMc9_cakemerge().onRewardedAdClosed(RenbeMex_2.this);
                }
            }

            @Override
            public void onAdRewarded(String placementId) {
                if (RenbeMex_2.this.ElaZMc9_cakemerge() != null) {
                    RenbeMex_2.this.ElaZMc9_cakemerge().onRewardedAdCompleted(RenbeMex_2.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return RewardedAdManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String placement) {
        XqIuEsh_cakemerge(placement);
        RewardedAdManager.getInstance().setListener(listener);
        RewardedAdManager.getInstance().showRewardedVideo(placement);
    }
}
