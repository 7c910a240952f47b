/*
 * Keeps one shared banner ad for the app and places it at the bottom of the screen. Callers set
 * the ad unit id and listener, then call init, which stores the activity and container, starts a
 * load through reload and works out the banner size. The SDK listener forwards load, display, hide
 * and click events to the caller's listener with an empty placement, and records load failures in
 * loadFailed. showBannerAd then either retries the load after a failure or attaches the loaded
 * view once and starts auto refresh.
 */
package ixneTor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class BannerManager {
    private Activity activity = null;
    private ViewGroup container = null;

    private RewardedAdListener listener = null;
    private String adUnitId = "";
    /**
     * Set by the load-failure callback and cleared at the start of each load attempt; while true,
     * showBannerAd reloads instead of showing.
     */
    private boolean loadFailed = false;
    /**
     * Static, so one banner is shared across the singleton's lifetime; loadAd never replaces it
     * while non-null, and only reload sets it back to null.
     */
    private static SolveDor.MaxBannerWrapper banner;
    private static final BannerManager INSTANCE;
    private static String TAG;
    static {
        TAG = "";
        TAG = Strings.Decoder.decode(new byte[]{}, "");
        INSTANCE = new BannerManager();
    }

    private BannerManager() {
    }

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    private int width;
    private int height;

    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        // The load starts before width and height are set; they are only needed when showBannerAd
        // attaches the view.
        reload();
        width = activity.getResources().getDisplayMetrics().widthPixels;
        // Keeps a 320:50 aspect ratio at full screen width, e.g. 1080 px wide gives 1080 / 6.4 =
        // 168.75, truncated to 168 px high.
        height = (int) ((float) width / (320.0f / 50.0f));
    }

    private void loadAd() {
        // With no ad unit id, or one equal to the rejected value below, an error is logged and no
        // banner is created.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
            return;
        }

        if (TextUtils.equals(adUnitId, Strings.Decoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
            return;
        }

        // The flag is cleared before the null check, so even a call that keeps an existing banner
        // resets the failure state.
        loadFailed = false;
        if (banner != null) {
            return;
        }

        banner = new SolveDor.MaxBannerWrapper(adUnitId, activity);
        banner.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded("");
                }
            }

            @Override
            public void onAdLoadFailed(String adUnit, MaxError error) {
                // Only this callback sets the flag, which makes the next showBannerAd call recycle
                // the banner and load a new one.
                loadFailed = true;
                Log.e(Strings.Decoder.decode(new byte[]{}, ""),
                        Strings.Decoder.decode(new byte[]{}, "")
                                + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed("");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed("");
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdHidden("");
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked("");
                }
            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });

        banner.loadAd();
    }

    private boolean isAvailable() {
        return activity != null;
    }

    public void showBannerAd(int position) {
        // After a failed load the banner is rebuilt, and nothing is shown on this call; a later
        // call shows it once loaded.
        if (loadFailed) {
            reload();
            return;
        }

        if (banner == null || !isAvailable()) {
            return;
        }

        // A view can have only one parent, so a banner that is already attached is left as it is
        // rather than added a second time.
        if (banner.getView().getParent() != null) {
            return;
        }

        // The layout params are chosen to match the container type so the banner sits at the
        // bottom; other containers and a null container fall back to the activity's content view.
        if (container != null) {
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                        height, Gravity.BOTTOM);
                container.addView(banner.getView(), params);
            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                        height);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(banner.getView(), params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.bottomMargin = 0;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                activity.addContentView(banner.getView(), params);
            }
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.bottomMargin = 0;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            activity.addContentView(banner.getView(), params);
        }

        // Auto refresh starts only after the view has been attached.
        banner.startAutoRefresh();
    }

    public void reload() {
        // Recycling and clearing the shared banner lets loadAd build a new one; without the null
        // assignment, loadAd would return early.
        if (banner != null) {
            banner.recycle();
            banner = null;
        }
        if (isAvailable()) {
            loadAd();
        }
    }

    public void hideBannerAd() {
        // The banner is recycled but the field keeps its reference, so loadAd will not create a
        // new banner until reload clears it.
        if (banner != null) {
            banner.recycle();
        }
    }

    public BannerManager setListener(RewardedAdListener listener) {
        this.listener = listener;
        return this;
    }

    public BannerManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }
}
