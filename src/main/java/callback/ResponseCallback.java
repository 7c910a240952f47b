package callback;

import response.NetResponse;

/** Told the answer to a request. */
public interface ResponseCallback {
    void onEvent(NetResponse response);
}
