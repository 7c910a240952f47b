package callback_cakemerge;

import http_cakemerge.HttpRequest;

/** Told the answer to an HTTP request. */
public interface ResponseCallback {
    void onResult(HttpRequest.Response response);
}
