/*
 * Singleton whose init first initializes the shared belnotor.Tracker and then starts it, always in
 * that order.
 */
package services;

public class SessionService {

    private static final SessionService INSTANCE = new SessionService();

    public static SessionService getInstance() {
        return INSTANCE;
    }

    public void init() {
        belnotor.Tracker.getInstance().init();
        belnotor.Tracker.getInstance().start();
    }
}
