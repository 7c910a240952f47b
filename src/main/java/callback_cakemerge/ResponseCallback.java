/*
 * Callback interface that hands an HttpRequest.Response to onResult.
 */
package callback_cakemerge;

import http_cakemerge.HttpRequest;

public interface ResponseCallback {
    void onResult(HttpRequest.Response response);
}
