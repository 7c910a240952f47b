/*
 * Collects events in a shared in-memory queue and uploads them as one JSON batch from a dedicated
 * background thread. enqueue adds an event under the queue's lock and posts message 1, which the
 * Handler built in init turns into a flush on its looper thread. flush drains the queue only when
 * the network is available and a user id is set, then send builds the payload and posts it. The
 * batch goes back to the head of the queue when building or posting fails, or when the server
 * answers -1. Event ids come from a counter read and written through Utils, seeded from the server
 * when it reads 0.
 */
package core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkLog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import TallaNo.JsonSerializable;
import strings.StringDecoder;

/**
 * Queues events and uploads them in batches on a background thread.
 */
class EventBatcher {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private Context mContext;
    /**
     * Shared between the threads that call enqueue and the handler thread, so every access to it
     * is synchronized on this list.
     */
    private final List<PendingEvent> pending = new LinkedList<PendingEvent>();
    private HandlerThread handlerThread;
    private Handler handler;

    public EventBatcher() {
        super();
        mContext = ContextProvider.getContext();
    }

    /**
     * Must run before enqueue or sendMessage, because handler is assigned only here; what 1 runs
     * flush on the new thread, so uploads never block the caller.
     */
    public void init() {
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        flush();
                        break;
                }
            }
        };
    }

    /**
     * Both fields are null-checked, so calling close before init does nothing.
     */
    void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(handler);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    void enqueue(String method, JsonSerializable callback) {
        synchronized (pending) {
            pending.add(new PendingEvent(method, callback));
        }
        SdkLog.v(
                TAG,
                StringDecoder.decode(new byte[]{}, ""));
        sendMessage(1);
    }

    /**
     * Removing the same what first coalesces bursts: after ten quick enqueue calls at most one
     * flush message waits, and that flush drains all ten events together.
     */
    void sendMessage(int msgWhat) {
        handler.removeMessages(msgWhat);
        handler.sendEmptyMessage(msgWhat);
    }

    /**
     * When the network or user id is missing, events stay queued and no retry is scheduled; the
     * next enqueue triggers another attempt.
     */
    private void flush() {
        if (!NetUtil.isNetworkAvailable(mContext)
                || TextUtils.isEmpty(Settings.getUserId())) {
            SdkLog.v(
                    TAG,
                    StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        List<PendingEvent> events;
        synchronized (pending) {
            if (pending.size() == 0) {
                return;
            }
            // Copying and clearing under the lock lets enqueue keep adding while the slow upload
            // runs outside it.
            events = new LinkedList<PendingEvent>(pending);
            pending.clear();
        }
        send(events);
        return;
    }

    private void send(List<PendingEvent> list) {
        JSONObject body = null;
        body = buildPayload(list);
        if (body == null) {
            SdkLog.e(
                    TAG,
                    StringDecoder.decode(new byte[]{}, ""));
            synchronized (pending) {
                // Re-adding at index 0 keeps the failed batch ahead of events enqueued meanwhile,
                // preserving their order.
                pending.addAll(0, list);
            }
            return;
        }
        String data = body.toString();
        SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + data);
        String respStr = Utils.post(buildUrl(StringDecoder.decode(new byte[]{}, "")),
                data);
        if (respStr == null) {
            SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + data);
            synchronized (pending) {
                pending.addAll(0, list);
            }
        } else {
            try {
                JSONObject resp = new JSONObject(respStr);
                int result = resp.getInt(StringDecoder.decode(new byte[]{}, ""));
                SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + respStr);
                // Any nonzero result is logged, but only -1 requeues; with 0 or any other code the
                // batch is not put back.
                if (result != 0) {
                    Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + respStr);
                }
                // The server rejected the ids: reset the counter and requeue the batch for new ids.
                if (result == -1) {
                    storeCounter(0);
                    for (PendingEvent pe : list) {
                        // Clearing ids to 0 makes buildPayload assign fresh ones from the reset
                        // counter on the next flush.
                        pe.setId(0);
                    }
                    synchronized (pending) {
                        pending.addAll(0, list);
                    }
                }
            } catch (JSONException e2) {
                // A response that is not JSON or lacks the integer field ends here, and the batch
                // is not requeued.
                e2.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the seed request fails, returns a nonzero result, or a JSON error occurs;
     * send then requeues the batch.
     */
    private JSONObject buildPayload(List<PendingEvent> list) {
        String uid = Settings.getUserId();
        int protocolVer = Utils.getVersion();
        JSONArray items = new JSONArray();
        JSONObject payload = new JSONObject();
        try {
            long count = getStoredCounter();
            // No stored counter yet: fetch the starting value from the server.
            if (count == 0) {
                JSONObject re = new JSONObject();
                re.put(StringDecoder.decode(new byte[]{}, ""), uid);
                SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                String r = Utils.post(buildUrl(StringDecoder.decode(new byte[]{}, "")), re.toString());
                if (r == null) {
                    SdkLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                    return null;
                }
                JSONObject ro = new JSONObject(r);
                int result = ro.optInt(StringDecoder.decode(new byte[]{}, ""));
                if (result != 0) {
                    SdkLog.e(TAG, StringDecoder.decode(new byte[]{}, "") + result);
                    return null;
                }
                count = ro.optLong(StringDecoder.decode(new byte[]{}, ""));
            }

            // Records the value just after the counter as it stood before this batch; with a
            // stored count of 5 this is 6.
            payload.put(StringDecoder.decode(new byte[]{}, ""), count + 1);
            SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + (count + 1) + StringDecoder.decode(new byte[]{}, "") + list.size());

            // Events keep ids from an earlier failed attempt; only id 0 takes ++count, so with
            // count 5 and three new events the ids are 6, 7 and 8, and 8 is stored.
            for (PendingEvent e : list) {
                if (e.getId() == 0) {
                    e.setId(++count);
                }
                JSONObject item = new JSONObject();
                item.put(StringDecoder.decode(new byte[]{}, ""), e.getId());
                item.put(StringDecoder.decode(new byte[]{}, ""), e.getName());
                item.put(StringDecoder.decode(new byte[]{}, ""), e.getPayload());
                item.put(StringDecoder.decode(new byte[]{}, ""), e.getParams().toJSONObject());
                items.put(item);
            }
            // Stored before the upload, so a failed post does not give these ids back; the
            // requeued events are resent later with the same ids.
            storeCounter(count);
            payload.put(StringDecoder.decode(new byte[]{}, ""), protocolVer);
            payload.put(StringDecoder.decode(new byte[]{}, ""), uid);
            payload.put(StringDecoder.decode(new byte[]{}, ""), items);
        } catch (JSONException e2) {
            e2.printStackTrace();
            return null;
        }
        return payload;
    }

    private long getStoredCounter() {
        return Utils.getByKey(mContext, StringDecoder.decode(new byte[]{}, ""), 0L);
    }

    private void storeCounter(long count) {
        Utils.putAndCommitKey(mContext, StringDecoder.decode(new byte[]{}, ""), count);
    }

    private String buildUrl(String ext) {
        // Appends ext to a base value read through Utils under a fixed key.
        return Utils.getByKey(mContext, StringDecoder.decode(new byte[]{}, ""), "") + ext;
    }
}
