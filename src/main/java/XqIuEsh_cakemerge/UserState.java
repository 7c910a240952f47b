/*
 * Singleton whose isReturningUser is the negation of AnalyticsHelper's checkFirstRun, so it is
 * true whenever that check reports false.
 */
package XqIuEsh_cakemerge;

public class UserState {

    private static final UserState INSTANCE = new UserState();

    public static UserState getInstance() {
        return INSTANCE;
    }

    public boolean isReturningUser() {
        return !belraLix.AnalyticsHelper.getInstance().checkFirstRun();
    }
}
