package services;

/** The fallback session service: starts the third transport's session. */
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
