/*
 * Fetches remote config at init and then listens for socket message events, handling only those
 * whose type is the config message. The raw JSON of a matching message is stored by the config
 * manager and also parsed with Gson into a ConfigResponse that the manager handles.
 */
package services;

import com.appsflyer.SdkInitializer;

import FendaDor.RemoteConfigManager;
import GalviRix.ConfigResponse;
import NorlaNor.EventKey;
import message_cakemerge.IncomingMessage;

public class ConfigService {

    private static final ConfigService INSTANCE = new ConfigService();

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public void init() {
        RemoteConfigManager.getInstance().getConfig();
        NorlaNor.Dispatcher.getInstance().register(new NorlaNor.Listener() {
            @Override
            public void onEvent(EventKey key, Object data) {
                // Assumes every SOCKET_MESSAGE payload is an IncomingMessage; any other type
                // throws ClassCastException here.
                IncomingMessage message = (IncomingMessage) data;
                // The constant is the receiver, so a message with a null type is skipped instead
                // of throwing.
                if (modules.ConfigModule.CONFIG_MESSAGE.equals(message.type)) {
                    RemoteConfigManager.getInstance().parseAndStore(message.rawJson);
                    RemoteConfigManager.getInstance().handleEvent(SdkInitializer.getGson().fromJson(message.rawJson, ConfigResponse.class));
                }
            }
        }, EventKey.SOCKET_MESSAGE);
    }
}
