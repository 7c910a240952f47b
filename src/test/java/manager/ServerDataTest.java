/*
 * Robolectric tests that drive the app's singletons against one local game server shared by the
 * whole class and check what reaches the server, the shared preferences, the clock, the database
 * and the models. Each test acts, then polls with Settle.until, which runs the main looper's
 * queued work and sleeps 20 ms between tries, for at most 250 tries (about 5 s). Because the
 * server outlives each test, its pushed replies, clock setting and received log carry over, so
 * checks look for any matching message or for growth over a count taken earlier.
 */
package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.appsflyer.SdkContext;
import com.appsflyer.SdkInitializer;

import connection.ConnectionManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.Setup;
import model_cakemerge.EventData;
import model_cakemerge.TrackEvent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.LocalServer;
import testutil.Sessions;
import testutil.Settle;

@RunWith(RobolectricTestRunner.class)
public class ServerDataTest {

    /**
     * As a class rule, before() and after() run once around all the tests, so every test talks to
     * the same GameServer.
     */
    @ClassRule
    public static final LocalServer SERVER = new LocalServer();

    @Test
    public void serverListsGoToTheCacheAndRequestsGoToTheServer() throws Exception {
        // The result of the session's own wait is not checked; if no connection comes up, the
        // failure shows only at the assertions below.
        Sessions.connected();
        JSONArray items = new JSONArray().put(new JSONObject().put("id", 42).put("name", "answer"));
        // The reply has the shape {error:null, data:{items:[{id:42,name:"answer"}]}}; the name is
        // what the cache check below looks for.
        SERVER.get().push("", new JSONObject().put("error", JSONObject.NULL).put("data", new JSONObject().put("items", items)));
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE; the check passes once the cached "list" text holds the
        // pushed item's name.
        assertTrue(Settle.until(() -> String.valueOf(context.getSharedPreferences("server_cache", 0).getString("list", "")).contains("answer")));

        DataManager.getInstance().sendIds(Arrays.asList(1, 2));
        DataManager.getInstance().sendAction();
        // Lists go out as compact JSON, so the ids 1 and 2 appear as "[1,2]".
        assertTrue(Settle.until(() -> SERVER.get().received.stream().anyMatch(m -> m.contains("\"type\":\"ids\"") && m.contains("[1,2]"))));
        assertTrue(Settle.until(() -> SERVER.get().received.stream().anyMatch(m -> m.contains("\"type\":\"action\""))));
    }

    @Test
    public void serverTimeSetsTheClockAndTheRefreshGoesOutEvery6Seconds() throws Exception {
        Sessions.connected();
        TimeManager.getInstance().init();
        // One million seconds is 1_000_000_000 ms, the value getCurrentTime is compared to; the
        // allowed gap is 60_000 ms, one minute.
        SERVER.get().clockSeconds = 1_000_000L;
        dispatch.Dispatcher.getInstance().post(new request.RefreshEvent());
        assertTrue(Settle.until(() -> Math.abs(TimeManager.getInstance().getCurrentTime() - 1_000_000_000L) < 60_000));
        // Cleared so that later tests on the shared server do not get the fixed clock.
        SERVER.get().clockSeconds = null;
        // Refreshes sent so far, from this or earlier tests, form the baseline the later check
        // must exceed.
        int refreshes = (int) SERVER.get().received.stream().filter(m -> m.contains("\"type\":\"refresh\"")).count();
        // Moves the main looper's clock ahead 6 s so delayed posts that are due by then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(Settle.until(() -> SERVER.get().received.stream().filter(m -> m.contains("\"type\":\"refresh\"")).count() > refreshes));
    }

    @Test
    public void syncedListsLandInTheDatabase() {
        SdkContext.init(RuntimeEnvironment.getApplication());
        sync.SyncManager.getInstance().requestList();
        sync.SyncManager.getInstance().requestSyncIds(Arrays.asList(5));
        assertTrue(Settle.until(() -> count("versions WHERE id = 7 AND url IS NOT NULL") == 1 && count("rooms WHERE id = 5") == 1));
    }

    /**
     * The argument holds the table and the WHERE clause, so "rooms WHERE id = 5" makes "SELECT
     * COUNT(*) FROM rooms WHERE id = 5"; COUNT(*) always yields one row, so moveToFirst has a row
     * to land on.
     */
    private static int count(String where) {
        try (Cursor cursor = db.DatabaseManager.getInstance().getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + where, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void thirdTransportConnectsFetchesAndPostsEvents() {
        // Listeners may fire off the test thread while Settle reads the list, hence a
        // copy-on-write list.
        List<Object> heard = new CopyOnWriteArrayList<>();
        // Both listeners are registered before init and start so that no early event is missed.
        NorlaNor.Dispatcher.getInstance().register((key, data) -> heard.add(key), NorlaNor.EventKey.CLIENT_EVENT);
        NorlaNor.Dispatcher.getInstance().register((key, data) -> heard.add(key), NorlaNor.EventKey.RESPONSE_RECEIVED);
        belnotor.Tracker.getInstance().init();
        belnotor.Tracker.getInstance().start();
        assertTrue(Settle.until(() -> heard.contains(NorlaNor.EventKey.CLIENT_EVENT) && heard.contains(NorlaNor.EventKey.RESPONSE_RECEIVED)));

        List<EventData> answers = new CopyOnWriteArrayList<>();
        TrackEvent event = new TrackEvent();
        event.name = "level_done";
        assertTrue(belnotor.EventSender.getInstance().send("/events", event, answers::add));
        assertTrue(Settle.until(() -> !answers.isEmpty()));
        assertEquals("/events", answers.get(0).key);
        // The server logs HTTP requests with an "http " prefix and the path, so this checks the
        // event name reached the /events route.
        assertTrue(SERVER.get().received.stream().anyMatch(m -> m.startsWith("http /events") && m.contains("level_done")));
    }

    @Test
    public void serverRepliesReadIntoTheModels() {
        Setup setup = SdkInitializer.getGson().fromJson(
                "{\"error\":null,\"data\":{\"name\":\"prod\",\"updated\":5,\"settings\":{\"host\":\"127.0.0.1\",\"enabled\":true}}}", Setup.class);
        assertEquals("prod", setup.data.name);
        assertNotNull(setup.data.settings);
        assertEquals("127.0.0.1", setup.data.settings.host);
    }
}
