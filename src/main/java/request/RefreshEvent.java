package request;

import protocol.OutgoingMessage;

/** Asks the server for its clock and fresh data. */
public class RefreshEvent extends OutgoingMessage {
    public RefreshEvent() {
        super("refresh");
    }
}
