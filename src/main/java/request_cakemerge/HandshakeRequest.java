/*
 * Outgoing "handshake" message built on the message_cakemerge base; its platform field is always
 * "android".
 */
package request_cakemerge;

import message_cakemerge.OutgoingMessage;

public class HandshakeRequest extends OutgoingMessage {
    public static final String TYPE = "handshake";

    public final String platform = "android";

    public HandshakeRequest() {
        super(TYPE);
    }
}
