/*
 * Drives automatic reconnection of the shared ConnectionManager from dispatcher events. init
 * registers for network, connection-state, connection-check and idle events and takes a
 * connectivity snapshot, then onEvent routes each event to a handler. Disconnects schedule retries
 * on a main-looper Handler with doubling delays, and successful connections or network changes
 * reset that backoff. Every connection attempt in this class goes through tryConnect. tryConnect
 * does nothing while a delay set by setDelay is active, and it needs the app in the foreground
 * with a network available.
 */
package solralia;

import app_cakemerge.ConnectionIndicator;

import config_cakemerge.FeatureConfig;

import NorlaNor.Dispatcher;
import NorlaNor.EventKey;
import NorlaNor.Listener;

import sydanix.SystemUtils;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.SdkContext;

public class ReconnectManager implements Listener {
    private static ReconnectManager instance = null;
    /**
     * Main-looper handler, so both posted runnables run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean retryPending = false;
    private int retryCount = 0;
    /**
     * Seconds before the next scheduled retry. It starts at 1, doubles from the second retry on
     * and is capped at 60.
     */
    private int retryDelay = 1;
    /**
     * The last seen network type and availability, which onConnectivityChanged compares against to
     * detect real changes.
     */
    private int networkType;
    private boolean connected;
    /**
     * Non-zero while reconnect attempts are suspended (see setDelay and isDelayed).
     */
    private int delaySeconds;

    public static ReconnectManager getInstance() {
        if (instance == null) {
            instance = new ReconnectManager();
        }
        return instance;
    }

    /**
     * Must run before events arrive, because it takes the initial connectivity snapshot that
     * onConnectivityChanged compares against.
     */
    public void init() {
        Dispatcher.getInstance().register(this, EventKey.NETWORK_CHANGED);
        Dispatcher.getInstance().register(this, EventKey.CONNECTION_STATE_CHANGED);
        Dispatcher.getInstance().register(this, EventKey.CONNECTION_CHECK);
        Dispatcher.getInstance().register(this, EventKey.IDLE);
        connected = SystemUtils.isNetworkAvailable(SdkContext.getContext());
        networkType = SystemUtils.getNetworkType(SdkContext.getContext());
        reset();
    }

    /**
     * Cancels any queued backoff retry and restarts the schedule, so the next disconnect waits 1
     * second again. It leaves delaySeconds and delayRunnable untouched.
     */
    public void reset() {
        mHandler.removeCallbacks(mRunnable);
        retryPending = false;
        retryCount = 0;
        retryDelay = 1;
    }

    @Override
    public void onEvent(EventKey event, Object data) {
        switch (event) {
            case CONNECTION_STATE_CHANGED: {
                handleState((ConnectionManager.State) data);
                break;
            }
            case NETWORK_CHANGED: {
                onConnectivityChanged((boolean) data);
                break;
            }
            case CONNECTION_CHECK: {
                checkConnection();
                break;
            }
            case IDLE: {
                onIdle();
                break;
            }
        }
    }

    private void onIdle() {
    }

    private void checkConnection() {
        // Nothing to do once logged in. Otherwise it attempts immediately, bypassing the backoff
        // schedule.
        if (ConnectionManager.getInstance().isLoggedIn()) {
            return;
        }
        tryConnect();
    }

    private void handleState(ConnectionManager.State state) {
        switch (state) {
            case CONNECTED: {
                // A successful connection clears the backoff and lifts any delay, so later
                // disconnects retry promptly.
                reset();
                delaySeconds = 0;
                break;
            }
            case DISCONNECTED: {
                if (FeatureConfig.getInstance().isConnectionIndicatorEnabled()) {
                    ConnectionIndicator.setConnected(false);
                }
                scheduleReconnect();
                break;
            }
        }
    }

    private void scheduleReconnect() {
        // Skipped entirely while delayed, because delayRunnable makes the attempt when the delay
        // ends.
        if (isDelayed()) {
            return;
        }
        ConnectionManager.State state = ConnectionManager.getInstance().getState();
        // States at ordinals 1, 3 and 5 need no reconnect.
        switch (state.ordinal()) {
            case 1:
            case 3:
            case 5:
                return;
            default:
                // Exponential backoff, capped at 60 seconds.
                retryCount++;
                // The delay doubles only from the second attempt, so successive calls wait 1, 2,
                // 4, 8, 16 and 32 seconds. Then 64 is capped to 60, and it stays at 60 until
                // reset.
                if (retryCount > 1) {
                    retryDelay = retryDelay * 2;
                }
                if (retryDelay > 60) {
                    retryDelay = 60;
                }
                // Replacing any queued retry keeps at most one mRunnable pending.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, retryDelay * 1000);
        }
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    /**
     * Runs when a setDelay period ends: it lifts the delay, restarts the backoff and tries at
     * once.
     */
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            delaySeconds = 0;
            reset();
            tryConnect();
        }
    };

    /**
     * Silently does nothing while delayed, in the background or without a network. A later event
     * or retry must call it again.
     */
    private void tryConnect() {
        if (isDelayed()) {
            return;
        }
        if (SdkContext.isForeground) {
            if (SystemUtils.isNetworkAvailable(SdkContext.getContext())) {
                // Drops any queued backoff retry so it does not fire on top of this attempt.
                mHandler.removeCallbacks(mRunnable);
                ConnectionManager.getInstance().connect();
            }
        }
    }

    private void onConnectivityChanged(boolean isConnected) {
        int currentNetworkType = SystemUtils.getNetworkType(SdkContext.getContext());
        // Reconnects only when the network is up and something changed: it was previously down,
        // its type differs, or ConnectionManager reports a disconnect. Example: staying online on
        // the same type while still connected does nothing.
        if (isConnected && (isConnected != connected || currentNetworkType != networkType || ConnectionManager.getInstance().isDisconnected())) {
            reset();
            tryConnect();
        }
        // The snapshot is updated either way, so the next event is compared against the current
        // state.
        connected = isConnected;
        networkType = SystemUtils.getNetworkType(SdkContext.getContext());
    }

    /**
     * Suspends attempts for delay seconds and replaces any earlier pending delay. Queued backoff
     * retries stay queued but skip themselves through isDelayed. A delay of 0 leaves isDelayed
     * false and posts delayRunnable with no wait.
     */
    public void setDelay(int delay) {
        delaySeconds = delay;
        mHandler.removeCallbacks(delayRunnable);
        mHandler.postDelayed(delayRunnable, delaySeconds * 1000);
    }

    boolean isDelayed() {
        return delaySeconds != 0;
    }

    /**
     * Relies on the cached flag from the last network event rather than a fresh check, though
     * tryConnect still checks the network itself.
     */
    public void retryIfConnected() {
        if (connected) {
            reset();
            tryConnect();
        }
    }
}
