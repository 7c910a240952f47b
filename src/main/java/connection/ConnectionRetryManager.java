package connection;

import session.SessionState;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.SdkContext;

import config.RemoteConfig;
import TelsaVex.Dispatcher;
import TelsaVex.EventKey;
import TelsaVex.Listener;
import util.NetworkUtils;

public class ConnectionRetryManager implements Listener {
    //region Singleton stuff
    private static ConnectionRetryManager sInstance;

    public static ConnectionRetryManager getInstance() {
        if (sInstance == null) {
            sInstance = new ConnectionRetryManager();
        }
        return sInstance;
    }
    //endregion

    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean isConnected; // is the network available

    private boolean hasRetried = false;

    private int lastNetworkType;

    private int retryCount = 0;

    private int retryIntervalSeconds = 1;

    Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    private int delaySeconds;

    Runnable delayedConnectRunnable = new Runnable() {
        @Override
        public void run() {
            delaySeconds = 0;
            resetRetry();
            tryConnect();
        }
    };

    public void init() {
        Dispatcher.getInstance().register(this, EventKey.NETWORK_CHANGED);
        Dispatcher.getInstance().register(this, EventKey.CONNECTION_STATE_CHANGED);
        Dispatcher.getInstance().register(this, EventKey.RECONNECT_CHECK);
        Dispatcher.getInstance().register(this, EventKey.NO_OP);

        isConnected = NetworkUtils.isNetworkAvailable(SdkContext.getContext());

        lastNetworkType = NetworkUtils.getNetworkType(SdkContext.getContext());

        resetRetry();
    }

    public void resetRetry() {
        handler.removeCallbacks(connectRunnable);
        hasRetried = false;
        retryCount = 0;
        retryIntervalSeconds = 1;
    }

    @Override
    public void onEvent(EventKey event, Object data) {
        switch (event) {
            case NETWORK_CHANGED:
                onConnectivityChanged((boolean) data);
                break;
            case CONNECTION_STATE_CHANGED:
                handleStateChange((ConnectionManager.State) data);
                break;

            case RECONNECT_CHECK:
                reconnectIfDisconnected();
                break;

            case NO_OP:
                onNoOp();
                break;
        }
    }

    private void reconnectIfDisconnected() {
        if (!ConnectionManager.getInstance().isConnected()) {
            tryConnect();
        }
    }

    private void handleStateChange(ConnectionManager.State state) {
        switch (state) {
            case CONNECTED:
                resetRetry();
                delaySeconds = 0;
                break;
            case DISCONNECTED:
                if (RemoteConfig.getInstance().shouldClearSessionOnDisconnect()) SessionState.setActive(false);
                scheduleRetry();
                break;
        }
    }

    private void scheduleRetry() {
        if (isDelayed()) return;

        ConnectionManager.State state = ConnectionManager.getInstance().getState();
        switch (state.ordinal()) {
            // the states at these positions get no retry
            case 1:
            case 3:
            case 5:
                return;
        }

        retryCount++;
        if (retryCount > 1) {
            retryIntervalSeconds *= 2;
            if (retryIntervalSeconds > 60) retryIntervalSeconds = 60;
        }

        handler.removeCallbacks(connectRunnable);
        handler.postDelayed(connectRunnable, retryIntervalSeconds * 1000);
    }


    private void tryConnect() {
        if ((isDelayed())) return;

        if (SdkContext.isForeground && NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
            handler.removeCallbacks(connectRunnable);
            ConnectionManager.getInstance().connect();
        }
    }

    private void onConnectivityChanged(boolean isConnected) {
        int type = NetworkUtils.getNetworkType(SdkContext.getContext());
        if (isConnected && (isConnected != this.isConnected || type != lastNetworkType ||
                ConnectionManager.getInstance().needsReconnect())) {
            resetRetry();
            tryConnect();
        }

        this.isConnected = isConnected;
        lastNetworkType = NetworkUtils.getNetworkType(SdkContext.getContext());
    }

    private void onNoOp() {
        // nothing to do here
    }

    public void setDelay(int delayValue) {
        delaySeconds = delayValue;
        handler.removeCallbacks(delayedConnectRunnable);
        handler.postDelayed(delayedConnectRunnable, delaySeconds * 1000);
    }

    boolean isDelayed() {
        return (delaySeconds != 0);
    }

    public void onResume() {
        if (isConnected) {
            resetRetry();
            tryConnect();
        }
    }
}
