/*
 * Singleton that receives activity lifecycle calls forwarded from elsewhere and fans them out to
 * an analytics helper, a shared foreground flag and a one-time content-view attachment. init
 * records the delegate and activity and starts the ads mediator with the given root view; nothing
 * here forces init to run before the lifecycle methods, which do not read its state.
 */
package Lanrarel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.SdkContext;

public class ActivityTracker {

    public interface Callback {
        void onEvent(String event, String msg);
    }

    public Activity activity = null;
    public boolean initialized = false;

    /**
     * Created eagerly at class load, so getInstance always returns this same object.
     */
    private static ActivityTracker instance = new ActivityTracker();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    private boolean viewHooked = false;
    public boolean jsReady = false;
    /**
     * Sets the tracker delegate before storing the activity and marking the tracker initialized,
     * then hands the activity and root view to the ads mediator.
     */
    public void init(Activity act, Lanrarel.TrackerListener cb, ViewGroup root) {
        Tracker.getInstance().setDelegate(cb);
        activity = act;
        initialized = true;
        ixneTor.AdsMediator.getInstance().init(act, root);
    }

    public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        belraLix.AnalyticsHelper.getInstance().onActivityCreated(activity, savedInstanceState);
    }

    public void onActivityStarted(@NonNull Activity activity) {
        return;
    }

    public void onActivityResumed(@NonNull Activity activity) {
        // Raised on every resume and cleared in onActivityPaused, so it reflects whether the last
        // lifecycle call was a resume.
        SdkContext.isForeground = true;
        Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, "") + activity.getClass().getSimpleName());
        // The content view is hooked only once, on the first resumed activity.
        if (!viewHooked) {
            // A failed attach only prints the stack trace and viewHooked is still set afterwards,
            // so the attach is not retried on later resumes.
            try {
                 sydanix.LauncherMaskManager.getInstance().attach(activity, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            viewHooked = true;
        }
        belraLix.AnalyticsHelper.getInstance().onActivityResumed(activity);
    }

    public void onActivityPaused(@NonNull Activity activity) {
        SdkContext.isForeground = false;
        belraLix.AnalyticsHelper.getInstance().onActivityPaused(activity);
    }

    public void onActivityStopped(@NonNull Activity activity) {
        return;
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        belraLix.AnalyticsHelper.getInstance().onActivityDestroyed(activity);
    }
}
