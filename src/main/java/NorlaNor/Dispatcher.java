/*
 * Process-wide event bus: listeners register under an EventKey, and dispatch passes a payload to
 * every listener registered for that key, in registration order, on the caller's thread.
 */
package NorlaNor;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Dispatcher {


    private static Dispatcher instance;

    public static synchronized Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    public void init() {

    }


    /**
     * ArrayMap is not thread-safe, so every access locks on this map.
     */
    final Map<EventKey, List<Listener>> listeners = new ArrayMap<>();


    protected Dispatcher() {

    }


    /**
     * Creates the list on the first registration for a key and skips listeners already present by
     * equals, so each listener runs once per dispatch.
     */
    public void register(Listener listener, EventKey eventKey) {
        synchronized (listeners) {
            List<Listener> list;
            if (!listeners.containsKey(eventKey)) {
                list = new LinkedList<>();
                listeners.put(eventKey, list);
            } else {
                list = listeners.get(eventKey);
            }

            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /**
     * Returns quietly for keys with no listeners. An exception thrown by one listener stops
     * delivery to those after it, and a listener registered during delivery is first called on the
     * next dispatch.
     */
    public void dispatch(EventKey eventKey, Object object) {
        List<Listener> copy;

        // Copy under the lock so listeners are notified without holding it
        synchronized (listeners) {
            List<Listener> list = listeners.get(eventKey);
            if (list != null) {
                copy = new LinkedList<>(list);
            } else {
                copy = null;
            }
        }

        if (copy == null) return;

        for (Listener listener : copy) {
            listener.onEvent(eventKey, object);
        }
    }
}
