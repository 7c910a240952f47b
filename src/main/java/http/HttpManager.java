/*
 * Wraps NetworkManager.request so that results reach an HttpCallback as a Packet holding the url
 * and response body.
 */
package http;

import callback.HttpCallback;
import callback.ResponseCallback;
import network.NetworkManager;
import protocol.Packet;
import response.NetResponse;

public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public boolean post(final String url, Object request, final HttpCallback callback) {
        NetworkManager.getInstance().request(url, request, new ResponseCallback() {
            @Override
            public void onEvent(NetResponse response) {
                // A response with a null body never reaches the callback, and post returns true
                // either way.
                if (response.body != null) {
                    callback.onResponse(new Packet(url, response.body));
                }
            }
        });
        return true;
    }
}
