/*
 * Races two WebSocket URLs through WeightCache: one on a MockWebServer that accepts the upgrade,
 * one on port 1. The test waits for the listener's winner, then checks it succeeded and that the
 * answering URL ends with a higher total weight than the other.
 */
package requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import network.HttpResponseInfo;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeightCacheTest {

    @Test
    public void raceKeepsTheUrlThatAnswersAndWeighsItHigher() throws Exception {
        MockWebServer server = new MockWebServer();
        // A single upgrade response is queued before start, so the server accepts one connection.
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() { }));
        server.start();
        String answering = "ws://127.0.0.1:" + server.getPort() + "/";
        String closed = "ws://127.0.0.1:1/";
        AtomicReference<UrlRequest> winner = new AtomicReference<>();

        WeightCache cache = new WeightCache();
        cache.start(new String[]{closed, answering}, new WeightCache.Listener() {
            @Override
            public void onSuccess(UrlRequest resp, HttpResponseInfo info) {
                winner.set(resp);
            }

            @Override
            public void onFailure() {
            }
        });
        // Polls at most 200 times with 20 ms sleeps, about 4 s, idling the main looper each time
        // so callbacks posted there can run.
        for (int i = 0; i < 200 && winner.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // If no winner arrived in time, winner.get() is null and the test fails here with an
        // exception.
        assertEquals(UrlRequest.State.SUCCEEDED, winner.get().getState());
        assertTrue(cache.getTotalWeight(answering) > cache.getTotalWeight(closed));
        server.shutdown();
    }
}
