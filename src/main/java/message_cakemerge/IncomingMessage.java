package message_cakemerge;

import java.util.Map;

/** A message from the game server: its type, an error or null, its data, and the JSON text it came as. */
public class IncomingMessage {
    public String type;
    public String error;
    public Map<String, Object> data;
    public String rawJson;
}
