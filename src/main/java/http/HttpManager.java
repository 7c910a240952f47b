package http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.HttpCallback;
import network.NetworkManager;
import protocol.Packet;

/** Posts a request as JSON to the game server's HTTP side and hands the answer back on the main thread. */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public boolean post(final String url, Object request, final HttpCallback callback) {
        final String json = com.appsflyer.XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(request);
        worker.execute(() -> {
            String answer = HttpHelper.post(NetworkManager.baseUrl() + url, json);
            if (answer != null) {
                main.post(() -> callback.onResponse(new Packet(url, answer)));
            }
        });
        return true;
    }
}
