/*
 * Adapts the MediationMiscSdk rewarded video to the base rewarded-ad class. Its listener has the
 * same callback type as the consumer, and it forwards each event with this adapter as the source.
 * The constructor registers the listener and keeps it. showVideoAd stores the placement, registers
 * that same listener again and then requests the show. Events therefore reach this instance even
 * if the SDK's listener was replaced after construction.
 */
package lansaTor;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

/**
 * 其他渠道激励视频广告加载对象
 */
public class RewardedMiscAdapter extends minoNo.BaseRewardedAd {
    /**
     * Held so showVideoAd can register the identical listener object before each show.
     */
    private final minoNo.RewardedAdCallback listener;

    public RewardedMiscAdapter(Context context, String adUnitId) {
        super(context, adUnitId);
        // 设置激励广告回调
        MediationMiscSdk.setMiscVideoAdListener(listener = new minoNo.RewardedAdCallback() {
            // The adapter argument passed by the SDK is ignored; each event is re-sent with
            // RewardedMiscAdapter.this instead.
            @Override
            public void onRewardedAdShowed(minoNo.BaseRewardedAd adapter) {
                // Counted before the null check, so a show is recorded even without a callback.
                RewardedMiscAdapter.this.addShowCount();
                if (RewardedMiscAdapter.this.getCallback() != null) {
                    RewardedMiscAdapter.this.getCallback().onRewardedAdShowed(RewardedMiscAdapter.this);
                }
            }

            @Override
            public void onRewardedAdClick(minoNo.BaseRewardedAd adapter) {
                if (RewardedMiscAdapter.this.getCallback() != null) {
                    RewardedMiscAdapter.this.getCallback().onRewardedAdClick(RewardedMiscAdapter.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(minoNo.BaseRewardedAd adapter) {
                if (RewardedMiscAdapter.this.getCallback() != null) {
                    RewardedMiscAdapter.this.getCallback().onRewardedAdCompleted(RewardedMiscAdapter.this);
                }
            }

            @Override
            public void onRewardedAdClosed(minoNo.BaseRewardedAd adapter) {
                if (RewardedMiscAdapter.this.getCallback() != null) {
                    RewardedMiscAdapter.this.getCallback().onRewardedAdClosed(RewardedMiscAdapter.this);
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
        setExtra(placement);
        // Registered before showRewardedVideoAd is called, so events for this show go to this
        // adapter.
        MediationMiscSdk.setMiscVideoAdListener(listener);
        MediationMiscSdk.showRewardedVideoAd(placement);
    }
}
