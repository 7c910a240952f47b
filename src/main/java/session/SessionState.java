package session;

/** Whether the player's game-server session is still valid. */
public class SessionState {

    private static boolean active = true;

    public static void setActive(boolean isActive) {
        active = isActive;
    }
}
