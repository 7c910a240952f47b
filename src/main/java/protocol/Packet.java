package protocol;

/** A game-server answer: the action it answers and its data (JSON text). */
public class Packet {
    public String action;
    public String data;

    public Packet(String action, String data) {
        this.action = action;
        this.data = data;
    }
}
