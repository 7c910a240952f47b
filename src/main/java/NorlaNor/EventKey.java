package NorlaNor;

/** The events of the fallback bus: app lifecycle and network, the game-server session and the third transport. */
public enum EventKey {
    /** The app came to the foreground: reconnect if the session is down. */
    CONNECTION_CHECK,
    /** The app went to the background. */
    IDLE,
    /** The network came or went; payload: Boolean connected. */
    NETWORK_CHANGED,
    /** Payload: solralia.ConnectionManager.State. */
    CONNECTION_STATE_CHANGED,
    SOCKET_OPENED,
    /** Payload: message_cakemerge.IncomingMessage. */
    SOCKET_MESSAGE,
    SOCKET_CLOSED,
    SOCKET_FAILED,
    /** Payload: belnotor.EventData. */
    RESPONSE_RECEIVED,
    RESPONSE_PROCESSED,
    CLIENT_EVENT,
    MESSAGE_RECEIVED,
    /** A billing message from the server; payload: messaging.Message. */
    PURCHASE,
    /** A billing task to run; payload: dispatch.Task.Type. */
    TASK,
    /** The server told which items the player owns. */
    QUERY
}
