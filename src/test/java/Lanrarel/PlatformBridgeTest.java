/*
 * Robolectric tests of PlatformBridge, the calls the game engine makes into Android: readiness
 * after init and replay of held data, callback-style queries, vibration, store links, analytics
 * events and the foreground flag. Each test builds a fresh AppActivity through launch. Output is
 * read from the static lists that CocosJavascriptJavaBridge, ExportJavaFunction and MobclickAgent
 * record.
 */
package Lanrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.android.game.AppActivity;
import com.appsflyer.SdkContext;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;

import layaair.game.browser.ExportJavaFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeTest {

    /**
     * setup drives the activity through create, start and resume, so the bridge has a live
     * activity.
     */
    private ActivityController<AppActivity> launch() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void initMarksTheGameReadyRemovesTheMaskAndReplaysWhatWasHeldBack() {
        AppActivity activity = launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The mask is attached while the game is not ready, and the child count with it in place
        // is kept to check its removal later.
        ActivityTracker.getInstance().jsReady = false;
        sydanix.LauncherMaskManager.getInstance().attach(activity, content);
        int withMask = content.getChildCount();

        // Before init, setReferrer returns false and keeps the referrer for later.
        assertFalse(Tracker.getInstance().setReferrer("held-referrer"));
        PlatformBridge.init("player");
        // Idling a second of main-looper time lets the delayed work from init run, such as the
        // mask removal and the replay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(ActivityTracker.getInstance().jsReady);
        assertTrue(CocosJavascriptJavaBridge.evaluated.contains("held-referrer"));
        // Exactly one child fewer means the mask view alone was removed.
        assertEquals(withMask - 1, content.getChildCount());
    }

    @Test
    public void callFormsAnswerThroughTheEngine() {
        launch();
        PlatformBridge.callIsNetworkAvailable("cb");
        // Callbacks are recorded as name, two spaces, then value, as in "cb  true".
        assertTrue(ExportJavaFunction.callbacks.contains("cb  true"));
        PlatformBridge.callServerTimeMillis("clock");
        // The value starts after the seven characters of clock plus two spaces and must be a
        // positive time.
        assertTrue(ExportJavaFunction.callbacks.stream().anyMatch(c -> c.startsWith("clock  ") && Long.parseLong(c.substring(7)) > 0));
        // The double and long forms of server time must agree within 1000 ms.
        assertEquals(PlatformBridge.serverTimeMillisLong(), PlatformBridge.serverTimeMillis(), 1000.0);
    }

    @Test
    public void vibrationStartsAndCancels() {
        launch();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibration work runs on the main looper, so the looper is idled before each check.
        PlatformBridge.vibrateOneShot(100, 50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(vibrator).isVibrating());
        PlatformBridge.vibrateCancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void openAppInPlayOpensTheStoreForTheIdOrThisApp() {
        AppActivity activity = launch().get();
        PlatformBridge.openAppInPlay("com.example.other");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());
        // An empty id falls back to this app's own package.
        PlatformBridge.openAppInPlay("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void umengEventsGoOutAndUnreadableParamsAreDropped() {
        launch();
        int before = MobclickAgent.events.size();
        PlatformBridge.onEvent("level_up");
        // Params that are not JSON drop that event, so only level_up is added.
        PlatformBridge.onEventMap("shop", "not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, MobclickAgent.events.size());
        assertEquals("event level_up", MobclickAgent.events.get(before));
    }

    @Test
    public void lifecycleKeepsTheForegroundFlag() {
        ActivityController<AppActivity> controller = launch();
        // setup leaves the foreground flag set; pausing clears it and records a pause event for
        // the activity.
        assertTrue(SdkContext.isForeground);
        int before = MobclickAgent.events.size();
        controller.pause();
        assertFalse(SdkContext.isForeground);
        assertTrue(MobclickAgent.events.subList(before, MobclickAgent.events.size()).contains("pause AppActivity"));
    }
}
