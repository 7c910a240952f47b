/*
 * Outgoing "log" message whose data groups a message text, a type, a level, a priority, a tag and
 * string parameters. The data object is created along with the message, so callers fill in its
 * fields directly.
 */
package request;

import java.util.Map;

import protocol.OutgoingMessage;

public class LogEvent extends OutgoingMessage {
    public static class Data {
        public String message;
        public String type;
        public int level;
        public Map<String, String> params;
        public int priority;
        public String tag;
    }

    public Data data = new Data();

    public LogEvent() {
        super("log");
    }
}
