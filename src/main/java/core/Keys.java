/*
 * Holds string constants, each produced once by StringDecoder.decode when the class is first
 * initialized, for other code to reference.
 */
package core;

import strings.StringDecoder;

public class Keys {
    /**
     * Being static final, these values are fixed after initialization and shared by every caller.
     */
    public final static String URL_PREFIX = StringDecoder.decode(new byte[]{}, "");
    public final static String UID = StringDecoder.decode(new byte[]{}, "");
    public final static String MSG_ID = StringDecoder.decode(new byte[]{}, "");
    public final static String WSS_URL = StringDecoder.decode(new byte[]{}, "");
    public final static String APP_PAUSE_TIME = StringDecoder.decode(new byte[]{}, "");
    public final static String MM2_UID_LONG = StringDecoder.decode(new byte[]{}, "");
    public final static String MM2_UID_TOKEN = StringDecoder.decode(new byte[]{}, "");
    public final static String MM2_WSS_URL_PREFIX = StringDecoder.decode(new byte[]{}, "");
}
