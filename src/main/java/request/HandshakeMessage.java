/*
 * Outgoing "handshake" message whose platform field is always "android".
 */
package request;

import protocol.OutgoingMessage;

public class HandshakeMessage extends OutgoingMessage {
    public static final String TYPE = "handshake";

    public final String platform = "android";

    public HandshakeMessage() {
        super(TYPE);
    }
}
