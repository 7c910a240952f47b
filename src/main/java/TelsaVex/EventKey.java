package TelsaVex;

/** The events of the primary bus: app lifecycle and network, and the game-server session. */
public enum EventKey {
    /** The app came to the foreground: reconnect if the session is down. */
    RECONNECT_CHECK,
    /** The app went to the background. */
    NO_OP,
    /** The network came or went; payload: Boolean connected. */
    NETWORK_CHANGED,
    /** Payload: connection.ConnectionManager.State. */
    CONNECTION_STATE_CHANGED,
    SOCKET_CLOSED,
    SOCKET_FAILED,
    /** A message from the game server; payload: message.Message. */
    MESSAGE,
    /** The server clock ticked (every few seconds). */
    CLOCK_TICK
}
