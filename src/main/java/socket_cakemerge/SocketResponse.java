package socket_cakemerge;

/** The server's answer to opening a link. */
public interface SocketResponse {
}
