/*
 * Measures the time from start to stop on the elapsedRealtime clock, which is unaffected by
 * wall-clock changes, and reports the milliseconds through StatsAgent.recordValue.
 */
package ixlevia;

import android.os.SystemClock;

public class ConnectTimer {

    private static final ConnectTimer INSTANCE = new ConnectTimer();

    private long startedAt;

    public static ConnectTimer getInstance() {
        return INSTANCE;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        // A zero startedAt means not running, so stop without start, or a second stop, records
        // nothing.
        if (startedAt > 0) {
            StatsAgent.recordValue("server_connect_ms", (int) (SystemClock.elapsedRealtime() - startedAt));
            startedAt = 0;
        }
    }
}
