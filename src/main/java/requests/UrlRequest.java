/*
 * Opens one WebSocket to a URL at construction and reports the first outcome once through
 * HttpCallback: onSuccess with the handshake response when the socket opens, or a failure
 * otherwise. The state field leaves RUNNING at most once, for SUCCEEDED, FAILED or CANCELED. Every
 * socket callback is posted to the main thread, so state checks and listener calls are ordered
 * there. After success the object serves as a socket session: frames and close and failure events
 * go to up to two listeners, one from each socket package, as bytes or text as each interface
 * expects.
 */
package requests;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import connector.ConnectedSocket;
import io.Bytes;
import network.HttpCallback;
import network.HttpRequest;
import network.HttpResponseInfo;
import socket.SocketListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class UrlRequest implements HttpRequest, ConnectedSocket, connector_cakemerge.SocketSession {

    public enum State { RUNNING, SUCCEEDED, FAILED, CANCELED }

    /**
     * One client shared by every instance and by NetClient, with a 10 second connect timeout.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final WebSocket webSocket;
    /**
     * Volatile so a cancel made from another thread is seen by the tasks posted to the main
     * thread.
     */
    private volatile State state = State.RUNNING;
    private SocketListener sessionListener;
    private socket_cakemerge.SocketListener linkListener;

    public UrlRequest(String url, final HttpCallback callback) {
        this.url = url;
        // Connecting begins here; there is no separate start call.
        webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A request canceled before its open task runs closes the new socket and
                        // reports nothing, so a canceled rival that opens late stays silent.
                        if (state != State.RUNNING) {
                            socket.cancel();
                            return;
                        }
                        state = State.SUCCEEDED;
                        callback.onSuccess(UrlRequest.this, new HttpResponseInfo(response, socket));
                    }
                });
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The session listener gets the text re-encoded as UTF-8 bytes, while the
                        // link listener gets the original string.
                        if (sessionListener != null) sessionListener.onSocketMessage(UrlRequest.this, Bytes.of(ByteString.encodeUtf8(text)));
                        if (linkListener != null) linkListener.onSocketMessage(UrlRequest.this, text);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sessionListener != null) sessionListener.onSocketMessage(UrlRequest.this, Bytes.of(bytes));
                        // For the link listener, binary frames are decoded as UTF-8 text.
                        if (linkListener != null) linkListener.onSocketMessage(UrlRequest.this, bytes.utf8());
                    }
                });
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Answers the peer's close at once on the socket thread, before the listeners hear
                // of the closing.
                socket.close(code, reason);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sessionListener != null) sessionListener.onSocketClosing(UrlRequest.this, code, reason);
                        if (linkListener != null) linkListener.onSocketClosing(UrlRequest.this, code, reason);
                    }
                });
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sessionListener != null) sessionListener.onSocketClosed(UrlRequest.this, code, reason);
                        if (linkListener != null) linkListener.onSocketClosed(UrlRequest.this, code, reason);
                    }
                });
            }

            @Override
            public void onFailure(WebSocket socket, Throwable error, Response response) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure after the socket opened is a dropped session, so it goes to
                        // the listeners and not to the callback; info is null when there is no
                        // response.
                        if (state == State.SUCCEEDED) {
                            HttpResponseInfo info = response == null ? null : new HttpResponseInfo(response, socket);
                            if (sessionListener != null) sessionListener.onSocketFailure(UrlRequest.this, error, info);
                            if (linkListener != null) linkListener.onSocketFailure(UrlRequest.this, error, info);
                            return;
                        }
                        // A request already canceled or failed ignores further failures, so its
                        // callback fires at most once.
                        if (state != State.RUNNING) {
                            return;
                        }
                        state = State.FAILED;
                        if (response != null) {
                            // For example, a server that answers the upgrade with 404 leads to
                            // onFailure(this, 404, "Not Found").
                            callback.onFailure(UrlRequest.this, response.code(), response.message());
                        } else {
                            // With no response, such as on a connect timeout, the error goes
                            // through the three-argument onSuccess with null info.
                            callback.onSuccess(UrlRequest.this, error, null);
                        }
                    }
                });
            }
        });
    }

    public State getState() {
        return state;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setListener(SocketListener listener) {
        sessionListener = listener;
    }

    @Override
    public void setListener(socket_cakemerge.SocketListener listener) {
        linkListener = listener;
    }

    @Override
    public boolean send(String text) {
        // Returns false when the socket is closing, closed or its send queue is full.
        return webSocket.send(text);
    }

    @Override
    public boolean sendBytes(Bytes bytes) {
        return webSocket.send(bytes.byteString());
    }

    @Override
    public void cancel() {
        // A request that already succeeded keeps SUCCEEDED, so later failures still go to the
        // session listeners; a running one becomes CANCELED so its pending open or failure task is
        // ignored.
        if (state == State.RUNNING) {
            state = State.CANCELED;
        }
        webSocket.cancel();
    }
}
