/*
 * Abstract outgoing message that passes its type string to OutgoingMessage.
 */
package dispatch;

import protocol.OutgoingMessage;

public abstract class Task extends OutgoingMessage {

    public enum Type { REFRESH }

    protected Task(String type) {
        super(type);
    }
}
