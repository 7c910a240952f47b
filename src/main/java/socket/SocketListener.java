/*
 * Base class for socket event callbacks whose methods all have empty bodies, so a subclass
 * overrides only the events it handles. Each callback gets the SocketSession it concerns, and a
 * failure may arrive with a null response.
 */
package socket;

import androidx.annotation.Nullable;

import io.Bytes;

public abstract class SocketListener {
    public void onSocketOpen(SocketSession session, SocketResponse response) {
    }

    public void onSocketMessage(SocketSession session, Bytes bytes) {
    }

    public void onSocketClosing(SocketSession session, int code, String reason) {
    }

    public void onSocketClosed(SocketSession session, int code, String reason) {
    }

    public void onSocketFailure(SocketSession session, Throwable error, @Nullable SocketResponse response) {
    }
}
