/*
 * Sends outgoing messages over the socket when the connection is up, and otherwise queues them in
 * arrival order until a CONNECTED state event drains the queue. getInstance creates the singleton
 * lazily and registers it for connection-state events, so callers should obtain it through
 * getInstance. post, onEvent and getInstance are synchronized, so queueing and draining never
 * interleave.
 */
package dispatch;

import java.util.LinkedList;

import TelsaVex.EventKey;
import TelsaVex.Listener;
import connection.ConnectionManager;
import connection.SocketConnection;
import protocol.OutgoingMessage;

public class Dispatcher implements Listener {

    private static Dispatcher instance;

    /**
     * Unsent messages, oldest first; a message leaves the queue only after sendMessage returns
     * true for it.
     */
    private final LinkedList<OutgoingMessage> waiting = new LinkedList<>();

    public static synchronized Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
            TelsaVex.Dispatcher.getInstance().register(instance, EventKey.CONNECTION_STATE_CHANGED);
        }
        return instance;
    }

    public synchronized void post(OutgoingMessage request) {
        if (ConnectionManager.getInstance().isConnected() && SocketConnection.getInstance().sendMessage(request)) {
            return;
        }
        waiting.add(request);
    }

    /**
     * Always returns true, whether the task was sent or queued.
     */
    public boolean enqueue(Task task) {
        post(task);
        return true;
    }

    @Override
    public synchronized void onEvent(EventKey key, Object state) {
        if (state != ConnectionManager.State.CONNECTED) {
            return;
        }
        // Stops at the first failed send so that message stays at the head and order is kept for
        // the next CONNECTED event.
        while (!waiting.isEmpty() && SocketConnection.getInstance().sendMessage(waiting.getFirst())) {
            waiting.removeFirst();
        }
    }
}
