/*
 * Turns socket callbacks into connection updates and parsed messages. Opens and closes go to
 * ConnectionManager, and each frame is parsed as a JSON object into a Message.
 * ConnectionManager.onReply gets first claim on every message; unclaimed ones are broadcast as
 * EventKey.MESSAGE on the TelsaVex dispatcher, where ConfigModule listens.
 */
package message;

import android.util.Log;

import org.json.JSONObject;

import TelsaVex.Dispatcher;
import TelsaVex.EventKey;
import io.Bytes;

public class MessageDispatcher {

    private static final String TAG = "MessageDispatcher";
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void onOpen() {
        connection.ConnectionManager.getInstance().onOpen();
    }

    public void onMessage(Bytes bytes) {
        Message message;
        try {
            JSONObject frame = new JSONObject(bytes.utf8());
            // A missing payload becomes "{}" so listeners can still parse it, and an object
            // payload becomes its JSON text, for example {"a":1}; optString gives "" when type is
            // absent.
            Object payload = frame.opt("payload");
            message = new Message(frame.optString("type"), payload == null ? "{}" : payload.toString());
        } catch (Exception e) {
            // A frame that is not a JSON object is logged and dropped, and no listener sees it.
            Log.w(TAG, "unreadable frame", e);
            return;
        }
        if (!connection.ConnectionManager.getInstance().onReply(message)) {
            Dispatcher.getInstance().dispatch(EventKey.MESSAGE, message);
        }
    }

    public void onClosed(int code, String reason) {
        connection.ConnectionManager.getInstance().onClosed();
    }

    /**
     * Failures are handled the same way as a normal close, and neither the close code nor the
     * reason is passed on.
     */
    public void onFailure(String reason) {
        connection.ConnectionManager.getInstance().onClosed();
    }
}
