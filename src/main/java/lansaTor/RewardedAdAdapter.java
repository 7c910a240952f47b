/*
 * Bridges events from the shared RewardedAdManager singleton to the callback held by the base
 * rewarded-ad class, always reporting this adapter as the source. The constructor creates one
 * anonymous listener, registers it and keeps it in a field. showVideoAd stores the placement,
 * registers that same listener again and then asks the manager to show. Registering again means
 * this show's events reach this instance even if another listener was set on the manager after
 * construction.
 */
package lansaTor;

import android.content.Context;

import ixneTor.RewardedAdManager;

/**
 * 激励视频广告加载对象
 */
public class RewardedAdAdapter extends minoNo.BaseRewardedAd {
    /**
     * Kept so showVideoAd can register exactly the same listener object before every show.
     */
    private final ixneTor.RewardedAdListener listener;

    public RewardedAdAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
        // 设置激励广告回调
        RewardedAdManager.getInstance().setListener(listener = new ixneTor.RewardedAdListener() {
            // Load success and load failure are ignored here; readiness is checked on demand
            // through isVideoReady instead.
            @Override
            public void onAdLoaded(String placementId) {

            }

            @Override
            public void onAdDisplayed(String placementId) {
                // The show count is increased before the callback null check, so a display is
                // counted even when no callback is set.
                RewardedAdAdapter.this.addShowCount();
                if (RewardedAdAdapter.this.getCallback() != null) {
                    RewardedAdAdapter.this.getCallback().onRewardedAdShowed(RewardedAdAdapter.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (RewardedAdAdapter.this.getCallback() != null) {
                    RewardedAdAdapter.this.getCallback().onRewardedAdClick(RewardedAdAdapter.this);
                }
            }

            @Override
            public void onAdLoadFailed(String placementId) {

            }

            // Hiding the ad is reported to the callback as a close.
            @Override
            public void onAdHidden(String placementId) {
                if (RewardedAdAdapter.this.getCallback() != null) {
                    RewardedAdAdapter.this.getCallback().onRewardedAdClosed(RewardedAdAdapter.this);
                }
            }

            // Reward delivery is reported as completion of the rewarded ad.
            @Override
            public void onAdRewarded(String placementId) {
                if (RewardedAdAdapter.this.getCallback() != null) {
                    RewardedAdAdapter.this.getCallback().onRewardedAdCompleted(RewardedAdAdapter.this);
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
        // The placement is stored through setExtra before the show request, so it is already set
        // when display events arrive.
        setExtra(placement);
        RewardedAdManager.getInstance().setListener(listener);
        RewardedAdManager.getInstance().showRewardedVideo(placement);
    }
}
