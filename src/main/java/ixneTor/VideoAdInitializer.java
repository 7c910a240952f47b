/*
 * Singleton whose init sets the rewarded ad unit id to BuildConfig.MAX_PREFIX followed by
 * "rewarded" and starts loading an ad for the given activity.
 */
package ixneTor;

import android.app.Activity;

import com.android.game.BuildConfig;

public class VideoAdInitializer {

    private static final VideoAdInitializer INSTANCE = new VideoAdInitializer();

    public static VideoAdInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        RewardedAdManager.getInstance().setAdUnitId(BuildConfig.MAX_PREFIX + "rewarded").load(activity);
    }
}
