package request;

import protocol.OutgoingMessage;

/** Opens the session: the first message on a new socket. */
public class HandshakeMessage extends OutgoingMessage {
    public static final String TYPE = "handshake";

    public final String platform = "android";

    public HandshakeMessage() {
        super(TYPE);
    }
}
