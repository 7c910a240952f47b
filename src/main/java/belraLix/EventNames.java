/*
 * Holds string constants only, each produced by StringDecoder.decode when the class is first
 * initialized; the class has no methods or other state.
 */
package belraLix;

import RenbeMex.StringDecoder;

/**
 * The fields are set by a method call rather than literals, so they are not compile-time
 * constants; callers read them at run time, and the first read of any field runs the decoding for
 * all of them.
 */
public class EventNames {
    /**
     * The nine USER_ fields here and the nine NEW_USER_ fields below use the same suffixes in the
     * same order.
     */
    public static final String USER_LAUNCHER_APP= StringDecoder.decode(new byte[]{}, "");
    public static final String USER_SOCKET_START= StringDecoder.decode(new byte[]{}, "");
    public static final String USER_SOCKET_CONNECTED= StringDecoder.decode(new byte[]{}, "");
    public static final String USER_HANDSHAKE_START= StringDecoder.decode(new byte[]{}, "");
    public static final String USER_HANDSHAKE_SUCCEED= StringDecoder.decode(new byte[]{}, "");
    public static final String USER_LOGIN_START= StringDecoder.decode(new byte[]{}, "");
    public static final String USER_LOGIN_SUCCEED= StringDecoder.decode(new byte[]{}, "");
    public static final String USER_SOCKET_CONNECTED_TIME= StringDecoder.decode(new byte[]{}, "");
    public static final String USER_FIRST_LOGIN_SUCCEED_TIME= StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_LAUNCHER_APP= StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_SOCKET_START= StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_SOCKET_CONNECTED= StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_HANDSHAKE_START= StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_HANDSHAKE_SUCCEED= StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_LOGIN_START= StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_LOGIN_SUCCEED= StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_SOCKET_CONNECTED_TIME= StringDecoder.decode(new byte[]{}, "");
    public static final String NEW_USER_FIRST_LOGIN_SUCCEED_TIME= StringDecoder.decode(new byte[]{}, "");
    /**
     * EMPTY comes from the same decode call as the others, so its value is whatever decode
     * returns.
     */
    public static final String EMPTY= StringDecoder.decode(new byte[]{}, "");
}
