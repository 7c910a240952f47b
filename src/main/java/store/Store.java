/*
 * Listens for TelsaVex MESSAGE events and routes each Message by type. A billing_config payload
 * becomes the Loader's Config.Response and triggers a REFRESH task, and an owned payload replaces
 * the owned field and triggers a QUERY. Any other type is forwarded as a PURCHASE event on
 * NorlaNor.Dispatcher with its type and payload.
 */
package store;

import com.appsflyer.SdkInitializer;

import TelsaVex.EventKey;
import message.Message;
import model.Config;
import model.Owned;

public class Store implements TelsaVex.Listener {

    public static final String CONFIG_MESSAGE = "billing_config";
    public static final String OWNED_MESSAGE = "owned";

    private static Store instance;

    public Owned owned;

    /**
     * Lazy and synchronized, so the single instance is created and registered for MESSAGE events
     * once, on the first call.
     */
    public static synchronized Store getInstance() {
        if (instance == null) {
            instance = new Store();
            TelsaVex.Dispatcher.getInstance().register(instance, EventKey.MESSAGE);
        }
        return instance;
    }

    @Override
    public void onEvent(EventKey key, Object data) {
        Message message = (Message) data;
        if (CONFIG_MESSAGE.equals(message.type)) {
            Loader.getInstance().response = SdkInitializer.getGson().fromJson(message.payload, Config.Response.class);
            NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.TASK, dispatch.Task.Type.REFRESH);
        } else if (OWNED_MESSAGE.equals(message.type)) {
            owned = SdkInitializer.getGson().fromJson(message.payload, Owned.class);
            NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.QUERY, null);
        } else {
            NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.PURCHASE, new messaging.Message(message.type, message.payload));
        }
    }
}
