/*
 * Outgoing "init" message stamped with the build's application id and version name, both fixed
 * when the app is built.
 */
package request;

import com.android.game.BuildConfig;

import protocol.OutgoingMessage;

public class InitMessage extends OutgoingMessage {
    public static final String TYPE = "init";

    public final String appId = BuildConfig.APPLICATION_ID;
    public final String version = BuildConfig.VERSION_NAME;

    public InitMessage() {
        super(TYPE);
    }
}
