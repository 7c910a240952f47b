/*
 * Outcome callback for a connection attempt; besides the plain success and error-code cases,
 * UrlRequest uses the three-argument onSuccess to report a failure that has no HTTP response.
 */
package network;

import androidx.annotation.Nullable;

public interface HttpCallback {
    void onSuccess(HttpRequest sender, HttpResponseInfo info);

    void onFailure(HttpRequest sender, int errorCode, String errorMessage);

    void onSuccess(HttpRequest sender, Throwable error, @Nullable HttpResponseInfo info);
}
