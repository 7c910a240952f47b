/*
 * Callbacks for activity resume and pause, app foreground and background changes, and timing
 * reports per session id: overall duration, duration with start and end, and time spent on a page.
 */
package talmeTix;

import android.app.Activity;

public interface SessionListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onAppForeground();

    void onAppBackground();

    void onDuration(String sessionId, long start, long duration);

    void onDurationDetail(String sessionId, long start, long end, long duration);

    void onPageDuration(String sessionId, long sessionTime, String page, long start, long duration);
}
