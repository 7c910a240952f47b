package callback_cakemerge;

/** Told each message the server pushes. */
public interface MessageListener {
    void onMessage(String message);
}
