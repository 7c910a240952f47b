/*
 * Tracks the game server connection and runs its startup exchange. connect opens the socket and
 * onOpen sends a handshake. A handshake reply with no error triggers an init message, and an init
 * reply with no error marks the connection as CONNECTED. An error in either reply moves to
 * DELAYED, with its delay handed to ConnectionRetryManager, or to REJECTED. Each real state change
 * is dispatched as CONNECTION_STATE_CHANGED.
 */
package connection;

import android.text.TextUtils;

import org.json.JSONObject;

import TelsaVex.Dispatcher;
import TelsaVex.EventKey;
import message.Message;
import request.HandshakeMessage;
import request.InitMessage;

public class ConnectionManager {

    public enum State { DISCONNECTED, CONNECTING, CONNECTED, HANDSHAKING, DELAYED, REJECTED }

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    private State state = State.DISCONNECTED;

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    public boolean needsReconnect() {
        return state == State.DISCONNECTED;
    }

    public void connect() {
        // Ignored while an attempt, a handshake or a live connection exists; from DISCONNECTED,
        // DELAYED or REJECTED it starts a new attempt.
        if (state == State.CONNECTING || state == State.HANDSHAKING || state == State.CONNECTED) {
            return;
        }
        setState(State.CONNECTING);
        SocketConnection.getInstance().connect();
    }

    public void onOpen() {
        setState(State.HANDSHAKING);
        SocketConnection.getInstance().sendMessage(new HandshakeMessage());
    }

    /**
     * Returns false for other message types so the caller can route them elsewhere; true means the
     * reply was handled. A payload that fails to parse becomes an empty object with no error, so
     * an init reply with such a payload leads to CONNECTED.
     */
    public boolean onReply(Message message) {
        boolean handshake = HandshakeMessage.TYPE.equals(message.type);
        if (!handshake && !InitMessage.TYPE.equals(message.type)) {
            return false;
        }
        JSONObject reply;
        try {
            reply = new JSONObject(message.payload);
        } catch (Exception e) {
            reply = new JSONObject();
        }
        // The isNull guard covers both a missing key and an explicit JSON null; without it,
        // optString would turn a JSON null into the text "null" and count it as an error.
        String error = reply.isNull("error") ? null : reply.optString("error");
        if (!TextUtils.isEmpty(error)) {
            if (error.equals(Messages.RELOGIN_MUST_DELAY)) {
                JSONObject data = reply.optJSONObject("data");
                setState(State.DELAYED);
                // With no data object the delay is 0, and optInt also gives 0 when delay is
                // missing or not numeric.
                ConnectionRetryManager.getInstance().setDelay(data == null ? 0 : data.optInt("delay"));
            } else {
                setState(State.REJECTED);
            }
        } else if (handshake) {
            SocketConnection.getInstance().sendMessage(new InitMessage());
        } else {
            setState(State.CONNECTED);
        }
        return true;
    }

    public void onClosed() {
        setState(State.DISCONNECTED);
    }

    private void setState(State newState) {
        // Equal states dispatch nothing, so for example onClosed while already DISCONNECTED sends
        // no event.
        if (state == newState) {
            return;
        }
        state = newState;
        Dispatcher.getInstance().dispatch(EventKey.CONNECTION_STATE_CHANGED, newState);
    }
}
