/*
 * Outgoing "ids" message whose data holds a list of integer ids; the list stays null until it is
 * assigned.
 */
package request;

import java.util.List;

import protocol.OutgoingMessage;

public class IdsRequest extends OutgoingMessage {
    public static class Data {
        public List<Integer> ids;
    }

    public Data data = new Data();

    public IdsRequest() {
        super("ids");
    }
}
