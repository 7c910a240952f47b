/*
 * Base for outgoing messages; each subclass fixes its type string through the protected
 * constructor.
 */
package protocol;

public class OutgoingMessage {
    public final String type;

    protected OutgoingMessage(String type) {
        this.type = type;
    }
}
