/*
 * Handle to an open socket that can be cancelled or sent text or Bytes, each send returning a
 * boolean.
 */
package socket;

import io.Bytes;

public interface SocketSession {
    void cancel();

    boolean send(String text);

    boolean sendBytes(Bytes bytes);
}
