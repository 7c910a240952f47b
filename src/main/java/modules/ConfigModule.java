/*
 * Handles server messages that carry remote configuration, install information or an update
 * notice. init first requests the config, then registers one listener for both MESSAGE and
 * CLOCK_TICK events. Messages are handled by type, and after any event a stored update notice is
 * shown as a dialog once ActivityTracker reports jsReady. The notice waits in pendingUpdate until
 * then, so an update that arrives early is shown on a later tick.
 */
package modules;

import com.appsflyer.SdkInitializer;

import GalviRix.ConfigResponse;
import GalviRix.InstallResponse;
import Lanrarel.ActivityTracker;
import TelsaVex.EventKey;
import jalbeRex.ConfigManager;
import jalbeRex.InstallHolder;
import jalbeRex.InstallManager;
import message.Message;

import org.json.JSONObject;

public class ConfigModule {

    public static final String CONFIG_MESSAGE = "remote_config";
    public static final String INSTALL_MESSAGE = "install_info";
    public static final String UPDATE_MESSAGE = "must_update";

    private static final ConfigModule INSTANCE = new ConfigModule();

    public static ConfigModule getInstance() {
        return INSTANCE;
    }

    /**
     * Update notice not yet shown; a newer update message replaces an older one, and the field is
     * cleared right after showDialog.
     */
    private JSONObject pendingUpdate;

    public void init() {
        ConfigManager.getInstance().getConfig();
        TelsaVex.Listener listener = new TelsaVex.Listener() {
            @Override
            public void onEvent(EventKey key, Object data) {
                if (key == EventKey.MESSAGE) {
                    onMessage((Message) data);
                }
                // Checked on every event, not only MESSAGE, so clock ticks keep retrying until
                // jsReady becomes true.
                if (pendingUpdate != null && ActivityTracker.getInstance().jsReady) {
                    belraLix.UpdateDialogManager.getInstance().showDialog(pendingUpdate.optString("message"),
                            pendingUpdate.optBoolean("force"), pendingUpdate.optString("package"), pendingUpdate.optString("url"));
                    pendingUpdate = null;
                }
            }
        };
        TelsaVex.Dispatcher.getInstance().register(listener, EventKey.MESSAGE);
        TelsaVex.Dispatcher.getInstance().register(listener, EventKey.CLOCK_TICK);
    }

    private void onMessage(Message message) {
        if (CONFIG_MESSAGE.equals(message.type)) {
            // The payload is used twice: as raw text for parseAndSave, and parsed into
            // ConfigResponse for handleResponse and InstallHolder, in that order.
            ConfigResponse reply = SdkInitializer.getGson().fromJson(message.payload, ConfigResponse.class);
            ConfigManager.getInstance().parseAndSave(message.payload);
            ConfigManager.getInstance().handleResponse(reply);
            InstallHolder.getInstance().setInstallData(reply.data);
        } else if (INSTALL_MESSAGE.equals(message.type)) {
            InstallResponse reply = SdkInitializer.getGson().fromJson(message.payload, InstallResponse.class);
            InstallManager.getInstance().updateInfo(reply.data.YiaEdjt_cakemerge, null);
        } else if (UPDATE_MESSAGE.equals(message.type)) {
            // Any payload is accepted; invalid JSON becomes an empty object, whose optString
            // values are empty strings and whose optBoolean is false.
            pendingUpdate = toJson(message.payload);
        }
    }

    private static JSONObject toJson(String payload) {
        try {
            return new JSONObject(payload);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
