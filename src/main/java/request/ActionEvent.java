package request;

import protocol.OutgoingMessage;

/** A player action for the server. */
public class ActionEvent extends OutgoingMessage {
    public static class ActionData {
        public int action;
        public String value;
    }

    public ActionData data = new ActionData();

    public ActionEvent() {
        super("action");
    }
}
