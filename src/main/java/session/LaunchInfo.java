package session;

import android.app.Activity;

/** How the game was launched: the data of the Intent that started its Activity (a deep link), or null. */
public class LaunchInfo {

    public static String getLaunchString() {
        Activity activity = Lanrarel.minoNo_2.TUdogpQ_cakemerge().getActivity();
        return activity == null || activity.getIntent() == null ? null : activity.getIntent().getDataString();
    }
}
