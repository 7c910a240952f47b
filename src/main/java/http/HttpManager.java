package http;

import callback.HttpCallback;
import network.NetworkManager;
import protocol.Packet;

/** Posts a request as JSON to the game server's HTTP side and hands a received answer back on the main thread. */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public boolean post(final String url, Object request, final HttpCallback callback) {
        NetworkManager.getInstance().request(url, request, response -> {
            if (response.body != null) {
                callback.onResponse(new Packet(url, response.body));
            }
        });
        return true;
    }
}
