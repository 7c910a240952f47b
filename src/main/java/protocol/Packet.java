/*
 * Mutable pair of an action name and its data string.
 */
package protocol;

public class Packet {
    public String action;
    public String data;

    public Packet(String action, String data) {
        this.action = action;
        this.data = data;
    }
}
