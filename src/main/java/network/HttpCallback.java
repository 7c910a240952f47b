package network;

import androidx.annotation.Nullable;

/** What a request reports: success, a failure answer from the server, or an error. */
public interface HttpCallback {
    void onSuccess(HttpRequest sender, HttpResponseInfo info);

    void onFailure(HttpRequest sender, int errorCode, String errorMessage);

    /** The request failed with an error, and maybe a response. */
    void onSuccess(HttpRequest sender, Throwable error, @Nullable HttpResponseInfo info);
}
