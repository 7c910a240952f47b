package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Settle;

@RunWith(RobolectricTestRunner.class)
public class EventBatcherTest {

    @Test
    public void aQueuedEventAsksTheServerForTheBatchCounterOnceThePlayerIsLoggedIn() throws Exception {
        GameServer server = new GameServer();
        server.start(8765);
        try {
            EventBatcher batcher = loggedInBatcherWithAnEvent();
            // the counter request carries the user id; the batch itself then stops: under the stand-in decoder the
            // counter is stored under the key the upload URL is read from
            assertTrue(Settle.until(() -> server.received.stream().anyMatch(m -> m.startsWith("http") && m.contains("127.0.0.1:8765"))));
            batcher.close();
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void anUnreadableCounterReplyKeepsTheBatchQueuedAndSendsNothingMore() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two replies are queued so that a second request would be answered and counted, which the
        // exact count of 1 below would catch.
        server.enqueue(new MockResponse().setBody("not json"));
        server.enqueue(new MockResponse().setBody("not json"));
        server.start(InetAddress.getByName("127.0.0.1"), 8765);
        try {
            EventBatcher batcher = loggedInBatcherWithAnEvent();
            Field pending = EventBatcher.class.getDeclaredField("pending");
            pending.setAccessible(true);
            // The unreadable reply must leave the one event in the private pending list, which is
            // read by reflection.
            assertTrue(Settle.until(() -> server.getRequestCount() == 1 && readSize(pending, batcher) == 1));
            assertEquals(1, server.getRequestCount());
            batcher.close();
        } finally {
            server.shutdown();
        }
    }

    private static EventBatcher loggedInBatcherWithAnEvent() {
        ixlevia.StatsAgent.onLoginSuccess("player-1", "http://127.0.0.1:8765/");
        // Runs the login work posted to the main looper before the batcher exists, so the batcher
        // starts with the player logged in.
        shadowOf(Looper.getMainLooper()).idle();
        EventBatcher batcher = new EventBatcher();
        batcher.init();
        batcher.enqueue("level_up", new TallaNo.NameValueItem("level", "level-42"));
        return batcher;
    }

    private static int readSize(Field field, Object owner) {
        try {
            List<?> list = (List<?>) field.get(owner);
            // Reads the size while holding the list's monitor, so a writer that locks the same
            // list cannot be halfway through a change.
            synchronized (list) {
                return list.size();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
