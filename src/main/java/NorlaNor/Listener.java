/*
 * Callback that Dispatcher.register stores and dispatch invokes with the event key and payload.
 */
package NorlaNor;

public interface Listener {

    void onEvent(EventKey key, Object object);
}
