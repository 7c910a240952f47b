package dispatch;

import protocol.OutgoingMessage;

/** A billing task for the game server; its type names it. */
public abstract class Task extends OutgoingMessage {

    public enum Type { REFRESH }

    protected Task(String type) {
        super(type);
    }
}
