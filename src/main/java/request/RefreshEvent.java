/*
 * Outgoing message of type "refresh" that carries no other fields.
 */
package request;

import protocol.OutgoingMessage;

public class RefreshEvent extends OutgoingMessage {
    public RefreshEvent() {
        super("refresh");
    }
}
