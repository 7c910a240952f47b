/*
 * Outgoing "login" message built on the message_cakemerge base and stamped with the build's
 * application id and version name.
 */
package request_cakemerge;

import com.android.game.BuildConfig;

import message_cakemerge.OutgoingMessage;

public class LoginRequest extends OutgoingMessage {
    public static final String TYPE = "login";

    public final String appId = BuildConfig.APPLICATION_ID;
    public final String version = BuildConfig.VERSION_NAME;

    public LoginRequest() {
        super(TYPE);
    }
}
