package belraLix;

import RenbeMex.RenbeMex_2;

public class EventNames {
    public static final String USER_LAUNCHER_APP= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String USER_SOCKET_START= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String USER_SOCKET_CONNECTED= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String USER_HANDSHAKE_START= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String USER_HANDSHAKE_SUCCEED= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String USER_LOGIN_START= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String USER_LOGIN_SUCCEED= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String USER_SOCKET_CONNECTED_TIME= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String USER_FIRST_LOGIN_SUCCEED_TIME= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String NEW_USER_LAUNCHER_APP= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String NEW_USER_SOCKET_START= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String NEW_USER_SOCKET_CONNECTED= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String NEW_USER_HANDSHAKE_START= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String NEW_USER_HANDSHAKE_SUCCEED= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String NEW_USER_LOGIN_START= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String NEW_USER_LOGIN_SUCCEED= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String NEW_USER_SOCKET_CONNECTED_TIME= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String NEW_USER_FIRST_LOGIN_SUCCEED_TIME= RenbeMex_2.SolveDor(new byte[]{}, "");
    public static final String EMPTY= RenbeMex_2.SolveDor(new byte[]{}, "");
}
