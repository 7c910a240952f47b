package network;

/** A request to the game server, as its callbacks see it. */
public interface HttpRequest {
}
