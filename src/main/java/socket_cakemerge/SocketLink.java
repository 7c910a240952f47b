package socket_cakemerge;

/** An open WebSocket link that carries text. */
public interface SocketLink {
    void cancel();

    boolean send(String text);
}
