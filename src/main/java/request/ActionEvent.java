/*
 * Outgoing "action" message carrying an integer action code and a string value; the data object is
 * created up front so callers set its fields directly.
 */
package request;

import protocol.OutgoingMessage;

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
