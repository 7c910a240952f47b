/*
 * Callback interface that delivers a NetResponse through onEvent.
 */
package callback;

import response.NetResponse;

public interface ResponseCallback {
    void onEvent(NetResponse response);
}
