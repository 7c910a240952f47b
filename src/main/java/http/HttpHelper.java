/*
 * Runs blocking GET or JSON POST requests through one shared OkHttp client with ten-second connect
 * and read timeouts, and returns the response body as text. Both public methods go through call,
 * which chooses GET when the body is null.
 */
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static String post(String url, String body) {
        return call(url, RequestBody.create(JSON, body));
    }

    public static String get(String url) {
        return call(url, null);
    }

    /**
     * Returns null for a non-2xx status, a missing body or any exception, so callers cannot tell
     * these cases apart; try-with-resources closes the response.
     */
    private static String call(String url, RequestBody body) {
        try (Response response = CLIENT.newCall(body == null ? new Request.Builder().url(url).get().build()
                : new Request.Builder().url(url).post(body).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
