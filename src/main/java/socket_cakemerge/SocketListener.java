/*
 * Base class for text-socket callbacks with empty bodies, so subclasses override only what they
 * need; messages arrive as strings, and a failure's response may be null.
 */
package socket_cakemerge;

import androidx.annotation.Nullable;

public abstract class SocketListener {
    public void onSocketOpened(SocketLink link, SocketResponse response) {
    }

    public void onSocketMessage(SocketLink link, String text) {
    }

    public void onSocketClosing(SocketLink link, int code, String reason) {
    }

    public void onSocketClosed(SocketLink link, int code, String reason) {
    }

    public void onSocketFailure(SocketLink link, Throwable error, @Nullable SocketResponse response) {
    }
}
