package core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import gameserver.GameServer;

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
            ixlevia.StatsAgent_cakemerge_2.onLoginSuccess("player-1", "http://127.0.0.1:8765/");
            shadowOf(Looper.getMainLooper()).idle();
            EventBatcher batcher = new EventBatcher();
            batcher.init();
            batcher.enqueue("level_up", new TallaNo.NameValueItem("level", "level-42"));
            // the counter request carries the user id; the batch itself then stops: under the stand-in decoder the
            // counter is stored under the key the upload URL is read from
            assertTrue(Settle.until(() -> server.received.stream().anyMatch(m -> m.startsWith("http") && m.contains("127.0.0.1:8765"))));
            batcher.close();
        } finally {
            server.shutdown();
        }
    }
}
