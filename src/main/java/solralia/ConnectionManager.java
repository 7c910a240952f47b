/*
 * Drives the connection state machine from socket events delivered by NorlaNor.Dispatcher. connect
 * opens the socket, an open sends a handshake request, an error-free handshake reply sends a login
 * request, and an error-free login reply sets CONNECTED. An error in either reply moves to
 * DELAYED, handing a delay to ReconnectManager, or to REJECTED, while a socket close or failure
 * moves to DISCONNECTED. Each actual state change is broadcast as CONNECTION_STATE_CHANGED
 * carrying the new state.
 */
package solralia;

import android.text.TextUtils;

import NorlaNor.Dispatcher;
import NorlaNor.EventKey;
import NorlaNor.Listener;
import message_cakemerge.IncomingMessage;
import request_cakemerge.HandshakeRequest;
import request_cakemerge.LoginRequest;

public class ConnectionManager implements Listener {

    public enum State { DISCONNECTED, CONNECTING, CONNECTED, HANDSHAKING, DELAYED, REJECTED }

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    private State state = State.DISCONNECTED;

    /**
     * Registration happens once, when the eagerly created singleton is built at class load, so
     * events reach it only after the class has been loaded, for example by getInstance.
     */
    private ConnectionManager() {
        Dispatcher.getInstance().register(this, EventKey.SOCKET_OPENED);
        Dispatcher.getInstance().register(this, EventKey.SOCKET_MESSAGE);
        Dispatcher.getInstance().register(this, EventKey.SOCKET_CLOSED);
        Dispatcher.getInstance().register(this, EventKey.SOCKET_FAILED);
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public boolean isLoggedIn() {
        return state == State.CONNECTED;
    }

    public boolean isDisconnected() {
        return state == State.DISCONNECTED;
    }

    public void connect() {
        // Repeat calls are ignored while an attempt is under way or up; from DISCONNECTED, DELAYED
        // or REJECTED a new attempt starts.
        if (state == State.CONNECTING || state == State.HANDSHAKING || state == State.CONNECTED) {
            return;
        }
        setState(State.CONNECTING);
        SocketClient.getInstance().connect();
    }

    @Override
    public void onEvent(EventKey key, Object data) {
        switch (key) {
            case SOCKET_OPENED:
                setState(State.HANDSHAKING);
                SocketClient.getInstance().sendObject(new HandshakeRequest());
                break;
            case SOCKET_MESSAGE:
                onMessage((IncomingMessage) data);
                break;
            case SOCKET_CLOSED:
            case SOCKET_FAILED:
                setState(State.DISCONNECTED);
                break;
            default:
                break;
        }
    }

    private void onMessage(IncomingMessage message) {
        // Only handshake and login replies matter here; any other message type is dropped.
        boolean handshake = HandshakeRequest.TYPE.equals(message.type);
        if (!handshake && !LoginRequest.TYPE.equals(message.type)) {
            return;
        }
        if (!TextUtils.isEmpty(message.error)) {
            // A delay that is missing or not a Number becomes 0; for example, a delay of 5.0 is
            // passed on as 5.
            if (message.error.equals(ErrorCodes.RELOGIN_MUST_DELAY)) {
                Object delay = message.data == null ? null : message.data.get("delay");
                setState(State.DELAYED);
                ReconnectManager.getInstance().setDelay(delay instanceof Number ? ((Number) delay).intValue() : 0);
            } else {
                setState(State.REJECTED);
            }
        } else if (handshake) {
            // The login request goes out only once the handshake reply carries no error; the state
            // stays HANDSHAKING until the login reply arrives.
            SocketClient.getInstance().sendObject(new LoginRequest());
        } else {
            setState(State.CONNECTED);
        }
    }

    private void setState(State newState) {
        // Skipping same-state updates keeps listeners from seeing a duplicate
        // CONNECTION_STATE_CHANGED, for example from a close that follows a failure.
        if (state == newState) {
            return;
        }
        state = newState;
        Dispatcher.getInstance().dispatch(EventKey.CONNECTION_STATE_CHANGED, newState);
    }
}
