/*
 * Base class that fixes a message type string at construction; the protected constructor limits
 * creation to subclasses and same-package code.
 */
package message_cakemerge;

public class OutgoingMessage {
    public final String type;

    protected OutgoingMessage(String type) {
        this.type = type;
    }
}
