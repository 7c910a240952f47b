/*
 * Checks the app's event bus and its two socket sessions against the LocalServer class rule.
 * Events posted through TelsaVex.Dispatcher reach listeners, and the main ConnectionManager
 * handshakes, exchanges messages, reports a drop and reconnects after its back-off or a set delay.
 * The fallback solralia link logs in and reports messages and closes on the NorlaNor bus.
 * Listeners append to copy-on-write lists so callbacks from other threads do not clash with the
 * test's reads, and Settle.until waits for each expected change.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appsflyer.SdkContext;


import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import request.RefreshEvent;
import request_cakemerge.LoginRequest;
import solralia.SocketClient;
import testutil.LocalServer;
import testutil.Sessions;
import testutil.Settle;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @ClassRule
    public static final LocalServer SERVER = new LocalServer();

    @Test
    public void appEventsReachTheBusListeners() {
        List<Object> heard = new CopyOnWriteArrayList<>();
        TelsaVex.Dispatcher.getInstance().register((key, data) -> heard.add(data), TelsaVex.EventKey.NETWORK_CHANGED);
        belraLix.AnalyticsHelper.getInstance().onNetworkChanged();
        // onNetworkChanged delivers Boolean.TRUE as the data of the first NETWORK_CHANGED event.
        assertEquals(Boolean.TRUE, heard.get(0));
    }

    @Test
    public void sessionHandshakesThenCarriesMessagesBothWaysAndReportsTheDrop() throws Exception {
        ConnectionManager session = Sessions.connected();
        assertTrue(session.isConnected());
        // The server keeps every text it received; both the handshake and the init message must
        // have been sent by the time Sessions.connected returns.
        assertTrue(SERVER.get().received.stream().anyMatch(m -> m.contains("\"type\":\"handshake\"")));
        assertTrue(SERVER.get().received.stream().anyMatch(m -> m.contains("\"type\":\"init\"")));

        List<Object> messages = new CopyOnWriteArrayList<>();
        TelsaVex.Dispatcher.getInstance().register((key, data) -> messages.add(data), TelsaVex.EventKey.MESSAGE);
        // Posting a RefreshEvent on the other dispatcher makes the session send a refresh message.
        // It is checked only after the news wait below, which gives it time.
        dispatch.Dispatcher.getInstance().post(new RefreshEvent());
        SERVER.get().push("news", new JSONObject().put("data", new JSONObject()));
        // Incoming messages arrive as message.Message objects whose type is the type the server
        // pushed.
        Settle.until(() -> messages.stream().anyMatch(m -> "news".equals(((message.Message) m).type)));
        assertTrue(SERVER.get().received.stream().anyMatch(m -> m.contains("\"type\":\"refresh\"")));

        List<Object> closed = new CopyOnWriteArrayList<>();
        TelsaVex.Dispatcher.getInstance().register((key, data) -> closed.add(key), TelsaVex.EventKey.SOCKET_CLOSED);
        // The foreground flag is cleared before the drop, and the session is then expected to be
        // left DISCONNECTED.
        SdkContext.isForeground = false;
        SERVER.get().dropConnections();
        Settle.until(() -> !closed.isEmpty());
        assertEquals(ConnectionManager.State.DISCONNECTED, session.getState());
    }

    @Test
    public void aDroppedSessionReconnectsAfterTheBackOffAndADelayHoldsIt() {
        ConnectionManager session = Sessions.connected();
        SERVER.get().dropConnections();
        Settle.until(() -> session.getState() == ConnectionManager.State.DISCONNECTED);
        // One second of main-looper time is enough for the default back-off to reconnect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Settle.until(session::isConnected));

        // With a delay of 30, the reconnect is still held after 10 seconds of looper time (the
        // false below) and done after 35 seconds in all (10 + 25).
        ConnectionRetryManager.getInstance().setDelay(30);
        SERVER.get().dropConnections();
        Settle.until(() -> session.getState() == ConnectionManager.State.DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(Settle.until(session::isConnected));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertTrue(Settle.until(session::isConnected));
    }

    @Test
    public void fallbackLinkLogsInAndCarriesTextBothWays() {
        solralia.ConnectionManager link = Sessions.linked();
        assertTrue(link.isLoggedIn());
        List<Object> heard = new CopyOnWriteArrayList<>();
        NorlaNor.Dispatcher.getInstance().register((key, data) -> heard.add(key), NorlaNor.EventKey.SOCKET_MESSAGE);
        NorlaNor.Dispatcher.getInstance().register((key, data) -> heard.add(key), NorlaNor.EventKey.SOCKET_CLOSED);
        assertTrue(SERVER.get().received.stream().anyMatch(m -> m.contains("\"type\":\"login\"")));

        // A true return means the request was handed to the socket; the server's reply then shows
        // up as a SOCKET_MESSAGE event.
        assertTrue(SocketClient.getInstance().sendObject(new LoginRequest()));
        assertTrue(Settle.until(() -> heard.contains(NorlaNor.EventKey.SOCKET_MESSAGE)));
        SdkContext.isForeground = false;
        SERVER.get().dropConnections();
        assertTrue(Settle.until(() -> heard.contains(NorlaNor.EventKey.SOCKET_CLOSED)));
        assertTrue(link.isDisconnected());
    }
}
