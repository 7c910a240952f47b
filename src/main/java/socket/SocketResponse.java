package socket;

/** The server's answer to opening a session. */
public interface SocketResponse {
}
