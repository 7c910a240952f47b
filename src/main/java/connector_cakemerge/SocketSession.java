package connector_cakemerge;

import socket_cakemerge.SocketLink;
import socket_cakemerge.SocketListener;

/** The link that won the connect race, with the URL it reached. */
public interface SocketSession extends SocketLink {
    String getUrl();

    void setListener(SocketListener listener);
}
