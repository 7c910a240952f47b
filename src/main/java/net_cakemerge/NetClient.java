/*
 * Wraps one WebSocket to the default server URL plus an optional suffix. Its open, close and
 * failure callbacks become JSON events such as {"event":"connected"}, and text frames and UTF-8
 * decoded binary frames go to a message listener. Both kinds of delivery are posted to the main
 * thread, and listeners are read only when the posted task runs. A task posted before recycle but
 * run after it therefore finds null listeners and does nothing. HTTP request and post calls do not
 * use the socket; they go through the shared NetworkManager, and the reply body is wrapped for the
 * caller.
 */
package net_cakemerge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.ByteBuffer;

import callback_cakemerge.MessageListener;
import callback_cakemerge.ResponseCallback;
import http_cakemerge.HttpRequest;
import network.NetworkManager;
import response.NetResponse;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONObject;

public class NetClient {

    private static final String TAG = "NetClient";

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean verbose;
    private ClientListener listener;
    private MessageListener messageListener;
    private WebSocket socket;
    /**
     * Starts empty so connect uses the default URL alone; setParam must run before connect to take
     * effect.
     */
    private String param = "";

    public void setVerboseLogging(boolean verboseLogging) {
        verbose = verboseLogging;
    }

    public void setListener(ClientListener clientListener) {
        listener = clientListener;
    }

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public void connect() {
        // The suffix is appended as raw text, so "?room=1" gives the default URL followed by
        // "?room=1" with no separator added.
        socket = requests.UrlRequest.CLIENT.newWebSocket(new Request.Builder().url(util.NetworkUtils.getDefaultUrl() + param).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                event("connected");
            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (messageListener != null) messageListener.onMessage(text);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are decoded as UTF-8 and routed through the text handler, so the
                // message listener only ever sees strings on the main thread.
                onMessage(webSocket, bytes.utf8());
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                event("closed");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable error, Response response) {
                // The failure cause and response are dropped; listeners only learn the event name
                // "failed".
                event("failed");
            }
        });
    }

    /**
     * Logs the name right away when verbose is on, but the listener call is posted and runs later
     * on the main thread.
     */
    private void event(final String name) {
        if (verbose) {
            Log.v(TAG, name);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    try {
                        // The catch also covers exceptions thrown by the listener itself, so a
                        // failing listener never reaches the main looper.
                        listener.onEvent(NetClient.this, new JSONObject().put("event", name));
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    public void recycle() {
        listener = null;
        messageListener = null;
        if (socket != null) {
            // After cancel, any event the socket still reports is posted with a null listener and
            // ignored, though verbose logging still prints its name.
            socket.cancel();
            socket = null;
        }
    }

    public void send(ByteBuffer bytes) {
        if (socket != null) {
            // Sends nothing and reports nothing when connect has not run or recycle already
            // cleared the socket.
            socket.send(ByteString.of(bytes));
        }
    }

    public void log(int level, String message) {
        if (socket != null) {
            try {
                // Sends a text frame shaped like {"type":"log","level":2,"message":"..."}; JSON
                // building errors are swallowed.
                socket.send(new JSONObject().put("type", "log").put("level", level).put("message", message).toString());
            } catch (Exception ignored) {
            }
        }
    }

    public void setParam(String key) {
        // A null key becomes "" so connect never appends "null" to the URL.
        param = key == null ? "" : key;
    }

    public void request(String key, ResponseCallback callback) {
        // Passing a null body makes NetworkManager issue a GET instead of a POST.
        call(key, null, callback);
    }

    public boolean post(String key, String json, ResponseCallback callback) {
        // Returns true as soon as the call is queued, whatever the later outcome; a null json also
        // turns this into a GET.
        call(key, json, callback);
        return true;
    }

    private void call(String key, String json, final ResponseCallback result) {
        // NetworkManager posts its callback to the main thread, so result.onResult also runs
        // there.
        NetworkManager.getInstance().request(key, json, new callback.ResponseCallback() {
            @Override
            public void onEvent(NetResponse response) {
                result.onResult(new HttpRequest.Response(response.body));
            }
        });
    }
}
