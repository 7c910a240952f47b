/*
 * Mutable pair of a message type and its JSON text.
 */
package messaging;

public class Message {
    public String type;
    public String json;

    public Message(String type, String json) {
        this.type = type;
        this.json = json;
    }
}
