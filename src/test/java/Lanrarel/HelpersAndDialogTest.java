/*
 * Robolectric tests for helpers around the game activity: a server update prompt that waits for
 * the game to be ready, typed preference reads, JSON and text utilities, bounded analytics value
 * events, and device facts. The update test runs a local GameServer on port 8765 and shuts it down
 * in finally, even when an assertion fails.
 */
package Lanrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.android.game.AppActivity;
import com.umeng.analytics.MobclickAgent;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.Sessions;
import testutil.Settle;

@RunWith(RobolectricTestRunner.class)
public class HelpersAndDialogTest {

    @Test
    public void serverUpdatePromptOpensTheStoreAndADismissHoldsItBack() throws Exception {
        GameServer server = new GameServer();
        server.start(8765);
        try {
            AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
            // With jsReady false, the incoming must_update message has to wait instead of showing
            // a dialog.
            ActivityTracker.getInstance().jsReady = false;
            Sessions.connected();
            JSONObject update = new JSONObject().put("message", "A new version is out").put("package", "com.example.next");
            server.push("must_update", update);
            // held back until the game is ready, then shown at the next clock tick
            assertFalse(Settle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
            // Readiness alone is not what the test relies on; the CLOCK_TICK dispatch is what
            // brings the held prompt up.
            ActivityTracker.getInstance().jsReady = true;
            TelsaVex.Dispatcher.getInstance().dispatch(TelsaVex.EventKey.CLOCK_TICK, null);

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("A new version is out", shadowOf(dialog).getMessage().toString());
            // The positive button should open a page whose data string names the package from the
            // message, here id=com.example.next.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets work posted by the click run before the started activity
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertTrue(opened.getDataString().contains("id=com.example.next"));

            // After the dialog is cancelled, the same push must show nothing; a condition that is
            // always false makes Settle wait with no early exit.
            dialog.cancel();
            ShadowAlertDialog.reset();
            server.push("must_update", update);
            Settle.until(() -> false);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void prefsKeepValuesAndAValueOfAnotherTypeReadsAsAbsent() {
        Context context = RuntimeEnvironment.getApplication();
        // A long stored under coins reads back as a long, but reading it with a String default
        // returns that default, here none.
        solsaVo.PrefsHelper.putAndCommitKey(context, "coins", 12L);
        assertEquals(12L, solsaVo.PrefsHelper.getByKey(context, "coins", 0L));
        assertEquals("none", solsaVo.PrefsHelper.getByKey(context, "coins", "none"));
        // Both context holders are expected to be set once the application exists.
        assertNotNull(Brarator.AppContext.getContext());
        assertNotNull(solsaVo.ContextHolder.getContext());
    }

    @Test
    public void jsonAndTextHelpers() throws Exception {
        JSONObject json = new JSONObject().put("level", 3).put("name", "hero");
        assertEquals(3, sydanix.JsonUtils.getInt(json, "level", 0));
        assertEquals(7, sydanix.JsonUtils.getInt(json, "missing", 7));
        assertTrue(sydanix.StringUtils.isBlank("  "));
        assertFalse(sydanix.StringUtils.isBlank("x"));
        // jsonToMap turns the number 1 into the string "1", so the re-serialised object has the
        // same length as {"a":"1"}.
        assertEquals("{\"a\":\"1\"}".length(), new JSONObject(BrimeRel.CommonUtils.jsonToMap("{\"a\":1}")).toString().length());
        // Unparseable text maps to null rather than throwing.
        assertNull(BrimeRel.CommonUtils.jsonToMap("not json"));
    }

    @Test
    public void umengValueEventsAreSentOnlyWithinTheirBound() {
        Context context = RuntimeEnvironment.getApplication();
        int before = MobclickAgent.events.size();
        // With a bound of 60000, the value 500 is sent and 90000 is dropped, so exactly one event
        // is added, recorded with its value.
        BrimeRel.AnalyticsHelper.onEventValueChecked(context, "load_ms", null, 500, 60000);
        BrimeRel.AnalyticsHelper.onEventValueChecked(context, "load_ms", null, 90000, 60000);
        assertEquals(before + 1, MobclickAgent.events.size());
        assertEquals("event load_ms null value=500", MobclickAgent.events.get(before));
    }

    @Test
    public void deviceFactsForTheServer() {
        Context context = RuntimeEnvironment.getApplication();
        // getContextValue is expected to equal the package name.
        assertEquals(context.getPackageName(), sydanix.DeviceUtils.getContextValue(context));
        assertEquals(android.os.Build.MODEL.trim(), sydanix.DeviceUtils.getModel());
        // The default test screen is narrower than 600dp, so the device type is 1.
        assertEquals(1, tracking.DeviceInfo.getDeviceType(context));
        assertTrue(sydanix.DeviceUtils.getUtdid().length() > 0);
    }
}
