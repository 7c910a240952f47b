/*
 * Provides one shared instance whose init starts the socket connection first and then the
 * connection retry manager.
 */
package modules;

public class SessionModule {

    private static final SessionModule INSTANCE = new SessionModule();

    public static SessionModule getInstance() {
        return INSTANCE;
    }

    public void init() {
        connection.SocketConnection.getInstance().init();
        connection.ConnectionRetryManager.getInstance().init();
    }
}
