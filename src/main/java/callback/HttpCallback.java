/*
 * Callback interface that hands a protocol Packet to onResponse.
 */
package callback;

import protocol.Packet;

public interface HttpCallback {
    void onResponse(Packet packet);
}
