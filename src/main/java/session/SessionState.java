/*
 * Holds one process-wide active flag, true until setActive overwrites it.
 */
package session;

public class SessionState {

    private static boolean active = true;

    public static void setActive(boolean isActive) {
        active = isActive;
    }
}
