/*
 * Callback interface that delivers one string message through onMessage.
 */
package callback_cakemerge;

public interface MessageListener {
    void onMessage(String message);
}
