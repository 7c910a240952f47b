package request_cakemerge;

import message_cakemerge.OutgoingMessage;

/** Opens the link: the first message on a new socket. */
public class HandshakeRequest extends OutgoingMessage {
    public static final String TYPE = "handshake";

    public final String platform = "android";

    public HandshakeRequest() {
        super(TYPE);
    }
}
