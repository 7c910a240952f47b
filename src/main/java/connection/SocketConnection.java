package connection;

import socket.SocketListener;
import socket.SocketResponse;
import socket.SocketSession;

import request.HandshakeMessage;
import request.InitMessage;

import session.LaunchInfo;

import io.Bytes;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.SdkLog;
import com.appsflyer.SdkContext;
import com.appsflyer.ServerConfig;

import connector.ConnectedSocket;
import connector.SocketConnector;
import TelsaVex.Dispatcher;
import TelsaVex.EventKey;
import message.MessageDispatcher;
import protocol.OutgoingMessage;
import strings.StringDecoder;
import ixlevia.ConnectTimer;
import util.BuildUtils;
import util.Logger;
import util.NetworkUtils;

public class SocketConnection extends SocketListener {
    private static SocketConnection instance;
    private static String TAG = "";

    static {

        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    String[] urls;

    private String url = "";

    public String getUrl() {
        return url;
    }

    private ConnectedSocket socketInfo;

    private boolean hasFallbackUrl = false;
    private String fallbackUrl = null;

    public static SocketConnection getInstance() {
        if (instance == null)
            instance = new SocketConnection();
        return instance;
    }

    public void init() {
        MessageDispatcher.getInstance().init();
    }

    private String resolveUrl() {
        String result;

        String nonce = LaunchInfo.getLaunchString();
        if (!TextUtils.isEmpty(nonce)) {
            result = extractUrl(nonce);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + result);
        } else if (fallbackUrl != null) {
            result = fallbackUrl;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + result);
        } else {
            result = NetworkUtils.getDefaultUrl();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + result);
        }

        return result;
    }

    private String extractUrl(String nonce) {
        String url = "";

        if (TextUtils.isEmpty(nonce))
            return url;

        if (!TextUtils.isEmpty(nonce) && nonce.contains(StringDecoder.decode(new byte[]{}, ""))) {
            String[] split = nonce.split(StringDecoder.decode(new byte[]{}, ""));
            if (split.length > 1) {
                String u = split[split.length - 1];
                if (NetworkUtils.isValidUrl(u)) {
                    url = u;
                }
            }
        }

        return url;
    }

    public void connect() {
        if (hasFallbackUrl) {
            urls = new String[]{resolveUrl()};
        }
        if (urls == null) {
            urls = new String[ServerConfig.urls.length];
            final String parm = (BuildUtils.isDebug(SdkContext.getContext()) ?
                    StringDecoder.decode(new byte[]{}, "") :
                    StringDecoder.decode(new byte[]{}, ""));
            for (int i = 0; i < urls.length; i++) {
                urls[i] = ServerConfig.urls[i] + parm + StringDecoder.decode(new byte[]{}, "");

                Logger.d(TAG, urls[i]);
            }
        }

        SocketSession current = socketInfo;
        socketInfo = null;
        if (current != null) {
            current.cancel();
        }

        ConnectTimer.getInstance().start();

        SocketConnector.getInstance().connect(urls,
                new SocketConnector.Callback() {
                    @Override
                    public void onConnected(ConnectedSocket socket, SocketResponse request) {
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                        ConnectTimer.getInstance().stop();
                        hasFallbackUrl = false;
                        fallbackUrl = null;

                        url = socket.getUrl();
                        socketInfo = socket;

                        socket.setListener(SocketConnection.this);

                        SocketConnection.this.onSocketOpen(socket, request);
                    }

                    @Override
                    public void onAllFailed() {
                        SocketConnection.this.onSocketClosed(null, 0, "");
                    }
                });
    }

    boolean send(String s) {
        SocketSession current = socketInfo;
        if (current == null)
            return false;
        return current.send(s);
    }

    public boolean sendMessage(OutgoingMessage event) {
        if (event instanceof InitMessage ||
                event instanceof HandshakeMessage ||
                ConnectionManager.getInstance().isConnected()) {
            final String s = com.appsflyer.SdkInitializer.getGson().toJson(event);
            return send(s);
        }
        return false;
    }

    public boolean sendBytes(byte[] bytes) {
        try {
            if (socketInfo == null) {
                return false;
            }
            return socketInfo.sendBytes(Bytes.of(bytes));
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public void onSocketOpen(SocketSession current, SocketResponse request) {
        if (socketInfo != current)
            return;
        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));

        MessageDispatcher.getInstance().onOpen();
    }

    @Override
    public void onSocketMessage(SocketSession current, Bytes b) {
        if (socketInfo != current)
            return;
        MessageDispatcher.getInstance().onMessage(b);
    }

    @Override
    public void onSocketClosing(SocketSession c, int code, String s) {
        if (socketInfo != c)
            return;
        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onSocketClosed(SocketSession c, int code, String reason) {
        if (socketInfo != c)
            return;

        onClosed();

        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageDispatcher.getInstance().onClosed(code, reason);

        Dispatcher.getInstance().dispatch(EventKey.SOCKET_CLOSED, null);
    }

    private void onClosed() {
        socketInfo = null;
    }

    @Override
    public void onSocketFailure(SocketSession current, Throwable t, @Nullable SocketResponse response) {
        if (socketInfo != current)
            return;
        onClosed();

        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageDispatcher.getInstance().onFailure(StringDecoder.decode(new byte[]{}, ""));
        Dispatcher.getInstance().dispatch(EventKey.SOCKET_FAILED, null);
    }

    public void setFallbackUrl(String fallback) {
        hasFallbackUrl = true;
        fallbackUrl = fallback;
    }
}
