/*
 * Checked exception that carries only a message string.
 */
package xgZcUpa_cakemerge;

public class MessageFormatException extends Exception {

    public MessageFormatException(String message) {
        super(message);
    }
}
