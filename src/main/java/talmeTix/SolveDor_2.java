package talmeTix;

import android.app.Activity;

/** What SessionTracker reports: activity and app foreground/background changes, and session and page durations. */
public interface SolveDor_2 {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onAppForeground();

    void onAppBackground();

    void onDuration(String sessionId, long start, long duration);

    void onDurationDetail(String sessionId, long start, long end, long duration);

    void onPageDuration(String sessionId, long sessionTime, String page, long start, long duration);
}
