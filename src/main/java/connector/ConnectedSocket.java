package connector;

import socket.SocketListener;
import socket.SocketSession;

/** The session that won the connect race, with the URL it reached. */
public interface ConnectedSocket extends SocketSession {
    String getUrl();

    void setListener(SocketListener listener);
}
