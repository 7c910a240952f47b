/*
 * Singleton whose getUserId reads the stored user id through tracking.AppConfig, empty when it is
 * unset.
 */
package user;

public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return tracking.AppConfig.getUserId();
    }
}
