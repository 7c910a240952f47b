/*
 * Socket session contract that adds the session's URL and a way to attach a SocketListener.
 */
package connector;

import socket.SocketListener;
import socket.SocketSession;

public interface ConnectedSocket extends SocketSession {
    String getUrl();

    void setListener(SocketListener listener);
}
