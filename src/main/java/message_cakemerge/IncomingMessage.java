/*
 * Plain holder for a message type, error text, data map and the raw JSON text.
 */
package message_cakemerge;

import java.util.Map;

public class IncomingMessage {
    public String type;
    public String error;
    public Map<String, Object> data;
    public String rawJson;
}
