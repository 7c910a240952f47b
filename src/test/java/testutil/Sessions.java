package testutil;

import com.appsflyer.SdkContext;

import connection.ConnectionManager;
import connection.ConnectionRetryManager;

/**
 * Brings the game-server session up for a test. The test runner drops the main thread's queued work between tests,
 * so a session may still think a socket of an earlier test is open: it is told that socket closed first.
 */
public final class Sessions {

    private Sessions() {
    }

    public static ConnectionManager connected() {
        SdkContext.isForeground = true;
        ConnectionRetryManager.getInstance().setDelay(0);
        message.MessageDispatcher.getInstance().onClosed(1000, "earlier test");
        ConnectionManager session = ConnectionManager.getInstance();
        Settle.until(() -> session.getState() != ConnectionManager.State.CONNECTING);
        session.connect();
        Settle.until(session::isConnected);
        return session;
    }

    /** The same for the fallback link. */
    public static solralia.ConnectionManager linked() {
        SdkContext.isForeground = true;
        NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.SOCKET_CLOSED, null);
        solralia.ConnectionManager link = solralia.ConnectionManager.getInstance();
        link.connect();
        Settle.until(link::isLoggedIn);
        return link;
    }
}
