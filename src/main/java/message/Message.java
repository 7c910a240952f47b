package message;

/** A message from the game server: its type and its payload (JSON text). */
public class Message {
    public String type;
    public String payload;

    public Message(String type, String payload) {
        this.type = type;
        this.payload = payload;
    }
}
