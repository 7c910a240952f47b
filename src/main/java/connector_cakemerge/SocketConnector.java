/*
 * Singleton that asks WeightCache to try the given URLs and reports through its own Callback. On
 * success it calls onConnected with the winning UrlRequest as the session and the HttpResponseInfo
 * as the response; on failure it calls onFailed. Both values are passed on directly, so UrlRequest
 * must be a SocketSession and HttpResponseInfo this package's SocketResponse.
 */
package connector_cakemerge;

import network.HttpResponseInfo;
import requests.UrlRequest;
import requests.WeightCache;
import socket_cakemerge.SocketResponse;

public class SocketConnector {

    public interface Callback {
        void onConnected(SocketSession session, SocketResponse response);

        void onFailed();
    }

    private static final SocketConnector INSTANCE = new SocketConnector();

    public static SocketConnector getInstance() {
        return INSTANCE;
    }

    public void connect(String[] urls, final Callback callback) {
        WeightCache.getInstance().start(urls, new WeightCache.Listener() {
            @Override
            public void onSuccess(UrlRequest winner, HttpResponseInfo info) {
                callback.onConnected(winner, info);
            }

            @Override
            public void onFailure() {
                callback.onFailed();
            }
        });
    }
}
