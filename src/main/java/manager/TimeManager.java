/*
 * Estimates server time as a fixed offset from the device clock and drives a periodic tick. init
 * registers for MESSAGE events, seeds the offset from the device clock and starts a main-thread
 * loop. Every INTERVAL_MS that loop posts a RefreshEvent and dispatches CLOCK_TICK, and time
 * messages later reset the offset.
 */
package manager;

import request.RefreshEvent;

import response.TimeResponse;

import TelsaVex.EventKey;
import TelsaVex.Listener;

import util.Decoder;

import dispatch.Dispatcher;

import message.Message;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.SdkInitializer;

public class TimeManager implements Listener {
    public static final long INTERVAL_MS = 6000;
    private static TimeManager instance;
    private long serverTime;
    /**
     * Device time minus server time, in milliseconds. getCurrentTime subtracts it from the device
     * clock.
     */
    private long offset = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Dispatcher.getInstance().post(new RefreshEvent());
            TelsaVex.Dispatcher.getInstance().dispatch(EventKey.CLOCK_TICK, null);
            // The runnable reschedules itself, so one init call keeps a tick every 6 seconds. Each
            // further init call starts another chain.
            mHandler.postDelayed(mRunnable, INTERVAL_MS);
        }
    };


    public void init() {
        TelsaVex.Dispatcher.getInstance().register(this, EventKey.MESSAGE);

        // Seeding from the device clock cut to whole seconds leaves an offset equal to the dropped
        // milliseconds, 0 to 999, until a server time arrives.
        setTime((int) (now() / 1000));

        mHandler.postDelayed(mRunnable, INTERVAL_MS);
    }

    public static TimeManager getInstance() {
        if (instance == null) {
            instance = new TimeManager();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    public void setTime(int time) {
        // The seconds become milliseconds in long arithmetic. With time 1000 and a device clock of
        // 1000500 ms, serverTime is 1000000 and the offset is 500.
        serverTime = time * 1000L;
        this.offset = now() - serverTime;
    }

    public long getCurrentTime() {
        return now() - offset;
    }

    @Override
    public void onEvent(EventKey type, Object event) {

        switch (type) {
            case MESSAGE:
                onMessage((Message) event);
                break;
            default:

                break;
        }
    }

    private void onMessage(Message message) {
        String type = message.type;
        if (type.equals(Decoder.decode(new byte[]{}, ""))) {
            handleTime(message.payload);
        }
    }

    private void handleTime(String payload) {
        TimeResponse response = SdkInitializer.getGson().fromJson(payload, TimeResponse.class);
        // Only a response with no error and with data moves the offset; otherwise the previous
        // estimate stays.
        if (TextUtils.isEmpty(response.error) && response.data != null) {
            setTime(response.data.time);
        }
    }
}
