package protocol;

/** A message to the game server, sent as JSON text; its type names it. */
public class OutgoingMessage {
    public final String type;

    protected OutgoingMessage(String type) {
        this.type = type;
    }
}
