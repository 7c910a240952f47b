/*
 * Owns the single socket session to the server. connect builds candidate URLs from ServerConfig,
 * passes them to SocketConnector and adopts the session it reports. Socket callbacks from anything
 * but the current session are ignored, and open, message, close and failure callbacks become
 * dispatcher events. Incoming text is parsed with the shared Gson. sendObject lets only login and
 * handshake requests out before ConnectionManager reports a login. The URL list is cached between
 * connects and rebuilt only after setCustomUrl.
 */
package solralia;

import socket_cakemerge.SocketLink;
import socket_cakemerge.SocketListener;
import socket_cakemerge.SocketResponse;

import request_cakemerge.HandshakeRequest;
import request_cakemerge.LoginRequest;

import connector_cakemerge.SocketConnector;
import connector_cakemerge.SocketSession;

import app_cakemerge.LaunchInfo;

import config_cakemerge.FeatureConfig;

import crypto_cakemerge.StringDecoder;

import NorlaNor.Dispatcher;
import NorlaNor.EventKey;

import message_cakemerge.IncomingMessage;
import message_cakemerge.OutgoingMessage;

import ixlevia.ConnectTimer;

import sydanix.BuildUtils;
import sydanix.SystemUtils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.SdkLog;
import com.appsflyer.SdkContext;
import com.appsflyer.SdkInitializer;
import com.appsflyer.ServerConfig;

public class SocketClient extends SocketListener {
    /**
     * URL of the most recently connected session, copied from it in onConnected.
     */
    private String url = "";
    private static SocketClient instance;
    /**
     * Set by setCustomUrl, and makes the next connect discard and rebuild the cached urls.
     */
    private boolean hasCustomUrl = false;
    private SocketSession session;
    /**
     * Used by resolveSuffix as the suffix when there is no launch URL. It is cleared after a
     * successful connect.
     */
    private String customUrl = null;
    private static String TAG = "";
    /**
     * Candidate server URLs, built on the first connect and reused by later ones until a custom
     * URL is set.
     */
    String[] urls;

    public String getUrl() {
        return url;
    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public static SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    public void init() {

    }


    /**
     * Picks the suffix by precedence: the launch URL first, then the custom URL, then the system
     * default. A non-empty launch URL wins even if extractSuffix yields an empty string from it.
     */
    private String resolveSuffix() {
        String suffix;
        String url = LaunchInfo.getLaunchUrl();
        if (!TextUtils.isEmpty(url)) {
            suffix = extractSuffix(url);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "")
                    + suffix);
        } else if (customUrl != null) {
            suffix = customUrl;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "")
                    + suffix);
        } else {
            suffix = SystemUtils.getDefaultSuffix();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "")
                    + suffix);
        }
        return suffix;
    }

    /**
     * Splits on a decoded separator, which String.split treats as a regular expression. It returns
     * the last piece only when there are at least two pieces and SystemUtils accepts that piece,
     * and an empty string otherwise.
     */
    private String extractSuffix(String url) {
        String suffix = "";
        if (TextUtils.isEmpty(url)) {
            return suffix;
        }
        if (!TextUtils.isEmpty(url) && url.contains(StringDecoder.decode(new byte[]{}, ""))) {
            String[] ds = url.split(StringDecoder.decode(new byte[]{}, ""));
            if (ds.length > 1) {
                String s = ds[ds.length - 1];
                if (SystemUtils.isValidSuffix(s)) {
                    suffix = s;
                }
            }
        }
        return suffix;
    }

    public void connect() {
        String cfc = "";
        // A pending custom URL invalidates the cache so that its suffix reaches every URL.
        if (hasCustomUrl) {
            urls = null;
        }
        if (urls == null) {
            urls = new String[ServerConfig.urls.length];
            if (BuildUtils.isDebug(SdkContext.getContext())) {
                cfc = StringDecoder.decode(new byte[]{}, "");
            } else {
                cfc = StringDecoder.decode(new byte[]{}, "");
            }
            // Each configured server URL gets the build-dependent segment, then optionally the
            // suffix and an extra parameter, in that order.
            for (int i = 0; i < urls.length; i++) {
                urls[i] = ServerConfig.urls[i] + cfc;
                if (FeatureConfig.getInstance().isSuffixEnabled()) {
                    // resolveSuffix is evaluated, and logs, once per URL.
                    urls[i] = urls[i] + StringDecoder.decode(new byte[]{}, "") + resolveSuffix();
                }
                if (FeatureConfig.getInstance().isExtraParamEnabled()) {
                    // The extra parameter has two decoded forms, chosen by whether a suffix was
                    // already appended.
                    if (FeatureConfig.getInstance().isSuffixEnabled()) {
                        urls[i] = urls[i] + StringDecoder.decode(new byte[]{}, "");
                    } else {
                        urls[i] = urls[i] + StringDecoder.decode(new byte[]{}, "");
                    }
                }
            }
        }
        // The old session is detached before being cancelled. Any callbacks it still fires then
        // fail the session check and dispatch nothing.
        SocketLink last = session;
        session = null;
        if (last != null) {
            last.cancel();
        }
        // Stopped in onConnected once a link succeeds.
        ConnectTimer.getInstance().start();
        SocketConnector.getInstance().connect(urls, new SocketConnector.Callback() {
            @Override
            public void onConnected(SocketSession h, SocketResponse request) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                ConnectTimer.getInstance().stop();
                // Because urls is not reset here, the list built with the custom URL stays cached
                // for later connects.
                hasCustomUrl = false;
                customUrl = null;
                url = h.getUrl();
                // session must be set before onSocketOpened, whose session check would otherwise
                // reject h.
                session = h;
                session.setListener(SocketClient.this);
                SocketClient.this.onSocketOpened(h, request);
            }

            @Override
            public void onFailed() {
                // Passing null passes the session check while no session is held, as after the
                // reset above, so SOCKET_CLOSED is dispatched for the failed attempt.
                SocketClient.this.onSocketClosed(null, 0, "");
            }
        });
    }

    boolean send(String text) {
        // Reads session once so the check and the send use the same link. It returns false when
        // there is no session.
        SocketLink cur = session;
        if (cur == null) {
            return false;
        }
        return cur.send(text);
    }

    public boolean sendObject(OutgoingMessage message) {
        // Anything other than login and handshake requests returns false unsent until
        // ConnectionManager reports a login.
        if (!(message instanceof LoginRequest) && !(message instanceof HandshakeRequest)) {
            if (!ConnectionManager.getInstance().isLoggedIn()) {
                return false;
            }
        }
        return send(SdkInitializer.getGson().toJson(message));
    }

    @Override
    public void onSocketOpened(SocketLink h, SocketResponse request) {
        // Callbacks from a cancelled or replaced link are ignored.
        if (session != h) {
            return;
        }
        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        Dispatcher.getInstance().dispatch(EventKey.SOCKET_OPENED, null);
    }

    @Override
    public void onSocketMessage(SocketLink h, String text) {
        if (session != h) {
            return;
        }
        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        IncomingMessage action = SdkInitializer.getGson().fromJson(text, IncomingMessage.class);
        // Keeps the original text alongside the parsed fields for listeners.
        action.rawJson = text;
        Dispatcher.getInstance().dispatch(EventKey.SOCKET_MESSAGE, action);
    }

    @Override
    public void onSocketClosing(SocketLink h, int code, String reason) {
        if (session != h) {
            return;
        }
        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onSocketClosed(SocketLink h, int code, String reason) {
        if (session != h) {
            return;
        }
        // The session is cleared before dispatching, so listeners reacting to SOCKET_CLOSED see
        // send return false.
        onClosed();
        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        Dispatcher.getInstance().dispatch(EventKey.SOCKET_CLOSED, null);
    }

    private void onClosed() {
        session = null;
    }

    @Override
    public void onSocketFailure(SocketLink h, Throwable e, @Nullable SocketResponse request) {
        if (session != h) {
            return;
        }
        // Same order as in onSocketClosed, but it dispatches SOCKET_FAILED instead.
        onClosed();
        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        Dispatcher.getInstance().dispatch(EventKey.SOCKET_FAILED, null);
    }

    /**
     * Takes effect on the next connect, which rebuilds the URL list. The value becomes the suffix
     * only when there is no launch URL.
     */
    public void setCustomUrl(String url) {
        hasCustomUrl = true;
        customUrl = url;
    }
}
