package requests;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import network.HttpCallback;
import network.HttpRequest;
import network.HttpResponseInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One attempt to open a WebSocket to a server URL. It starts when it is made and reports to its callback on the main
 * thread: success once the socket is open (the open socket rides in the response info), else the server's refusal
 * or the error.
 */
public class UrlRequest implements HttpRequest {

    public enum State { RUNNING, SUCCEEDED, FAILED, CANCELED }

    static final OkHttpClient CLIENT = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final WebSocket webSocket;
    private volatile State state = State.RUNNING;

    public UrlRequest(String url, final HttpCallback callback) {
        webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                main.post(() -> {
                    if (state != State.RUNNING) {
                        socket.cancel();
                        return;
                    }
                    state = State.SUCCEEDED;
                    callback.onSuccess(UrlRequest.this, new HttpResponseInfo(response, socket));
                });
            }

            @Override
            public void onFailure(WebSocket socket, Throwable error, Response response) {
                main.post(() -> {
                    if (state != State.RUNNING) {
                        return;
                    }
                    state = State.FAILED;
                    if (response != null) {
                        callback.onFailure(UrlRequest.this, response.code(), response.message());
                    } else {
                        callback.onSuccess(UrlRequest.this, error, null);
                    }
                });
            }
        });
    }

    public State getState() {
        return state;
    }

    public void cancel() {
        if (state == State.RUNNING) {
            state = State.CANCELED;
            webSocket.cancel();
        }
    }
}
