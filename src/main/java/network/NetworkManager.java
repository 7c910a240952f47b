package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.ResponseCallback;
import http.HttpHelper;
import response.NetResponse;

/**
 * Posts a request to the game server's HTTP side (the server URL with http for ws) as JSON, off the main thread,
 * and hands the answer to the callback on the main thread.
 */
public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /** The HTTP base of the first game-server URL, without a trailing slash. */
    public static String baseUrl() {
        return util.NetworkUtils.getDefaultUrl().replaceFirst("^ws", "http").replaceAll("/+$", "");
    }

    public void request(final String path, final Object body, final ResponseCallback callback) {
        final String json = com.appsflyer.XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(body);
        worker.execute(() -> {
            final String answer = HttpHelper.post(baseUrl() + path, json);
            main.post(() -> callback.onEvent(new NetResponse(answer)));
        });
    }
}
