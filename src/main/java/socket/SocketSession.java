package socket;

import io.Bytes;

/** An open WebSocket session. */
public interface SocketSession {
    void cancel();

    boolean send(String text);

    boolean sendBytes(Bytes bytes);
}
