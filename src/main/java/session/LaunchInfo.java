/*
 * Returns the data string of the intent behind the activity held by Lanrarel.ActivityTracker, or
 * null when there is no activity or it has no intent.
 */
package session;

import android.app.Activity;

public class LaunchInfo {

    public static String getLaunchString() {
        Activity activity = Lanrarel.ActivityTracker.getInstance().getActivity();
        return activity == null || activity.getIntent() == null ? null : activity.getIntent().getDataString();
    }
}
