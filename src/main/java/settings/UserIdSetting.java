/*
 * Singleton that keeps the last value passed to setUserId in memory; it starts as null.
 */
package settings;

public class UserIdSetting {

    private static final UserIdSetting INSTANCE = new UserIdSetting();

    private String userId;

    public static UserIdSetting getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
