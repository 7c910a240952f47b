package callback;

import protocol.Packet;

/** Told the game server's answer. */
public interface HttpCallback {
    void onResponse(Packet packet);
}
