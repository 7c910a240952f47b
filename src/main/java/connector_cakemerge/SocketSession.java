/*
 * SocketLink contract that adds the session's URL and a way to attach a SocketListener.
 */
package connector_cakemerge;

import socket_cakemerge.SocketLink;
import socket_cakemerge.SocketListener;

public interface SocketSession extends SocketLink {
    String getUrl();

    void setListener(SocketListener listener);
}
