/*
 * Runs HTTP GET or POST calls one at a time on a single background thread and hands each reply
 * body to its callback on the main thread. Because the executor has one thread, calls run in
 * submission order and a slow call delays the ones behind it. The base URL comes from the default
 * socket URL.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.ResponseCallback;
import http.HttpHelper;
import response.NetResponse;

public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public static String baseUrl() {
        return util.NetworkUtils.getDefaultUrl().replaceFirst("^ws", "http").replaceAll("/+$", "");
    }

    public void request(final String path, final Object body, final ResponseCallback callback) {
        // Serialization happens on the caller's thread: a String body is sent unchanged and any
        // other object goes through Gson.
        final String json = body instanceof String ? (String) body : com.appsflyer.SdkInitializer.getGson().toJson(body);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // A null body chooses GET; any non-null body, even an empty string, chooses POST.
                final String answer = body == null ? HttpHelper.get(baseUrl() + path) : HttpHelper.post(baseUrl() + path, json);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The answer from HttpHelper is wrapped unchanged.
                        callback.onEvent(new NetResponse(answer));
                    }
                });
            }
        });
    }
}
