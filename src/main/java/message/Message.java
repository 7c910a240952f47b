/*
 * Mutable pair of a message type and its payload string, as built by MessageDispatcher.
 */
package message;

public class Message {
    public String type;
    public String payload;

    public Message(String type, String payload) {
        this.type = type;
        this.payload = payload;
    }
}
