/*
 * Drives the app from an interactive console in place of the game engine. main starts
 * gameserver.GameServer on port 8765 and then runs this class as a JUnit test; play launches
 * AppActivity and reads commands from standard input on a daemon thread. call and convert turn
 * each command into a reflective call on a static Lanrarel.PlatformBridge method. settle then lets
 * the main looper run for about half a second, and report prints what changed on the device. The
 * fields hold the state seen at the previous report, so only differences are printed.
 */
package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The README's start: launches the game-server stand-in on 127.0.0.1:8765 and the app under Robolectric, then plays
 * the engine's part. Each line on standard input names a static method of Lanrarel.PlatformBridge and its arguments
 * ("" is the empty string); the return value is printed, the engine stand-ins print every callback that reaches
 * them, and what lands on the device (vibrator, error logs, started activities, toasts, dialogs) is printed after
 * each line.
 * The main looper's clock moves on with the time that really passes, so delayed work runs as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineConsole {

    /**
     * Built with new String so it is a distinct object. The loop in play compares by reference, so
     * a typed line with the same text is still run as a command and does not end input.
     */
    private static final String END = new String("end of input");

    /**
     * Instant up to which the main looper's clock has been advanced; settle moves it forward each
     * time it idles.
     */
    private Instant lastTick;
    private String vibrator;
    private int toasts;
    private int logs;
    private Dialog dialog;

    public static void main(String[] args) throws Exception {
        new gameserver.GameServer().start(8765);
        // The exit code is 0 only when the test passed, after each failure's stack trace has been
        // printed.
        Result result = JUnitCore.runClasses(EngineConsole.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        lastTick = Instant.now();
        Robolectric.buildActivity(AppActivity.class).setup();
        settle(10);
        // The vibrator state and log count are taken after start-up, so the first report prints
        // only what the commands cause.
        vibrator = vibratorState();
        logs = ShadowLog.getLogs().size();
        System.out.println("app started; type: methodName arg1 arg2 ...");
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        // Reading standard input blocks, so it runs on its own thread and hands lines over through
        // the queue. This keeps the test thread free to advance the looper while no input arrives.
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                    for (String line; (line = in.readLine()) != null; ) {
                        lines.put(line);
                    }
                } catch (Exception ignored) {
                }
                // Appended after end of input or a read failure, so the loop below always receives
                // the value that ends it.
                lines.add(END);
            }
        });
        // Daemon, so a reader still blocked on standard input does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        // poll returns null at once when nothing is queued. That case only advances the clock by
        // one step (about 50 ms) and skips the report, so device changes made while idle are
        // printed after the next command.
        for (String line; (line = lines.poll()) != END; ) {
            try {
                if (line == null) {
                    settle(1);
                    continue;
                }
                // A blank line splits into a single empty word and is skipped. Example: "
                // showBannerAd 0" splits into showBannerAd and 0.
                String[] words = line.trim().split("\\s+");
                if (words[0].isEmpty()) {
                    continue;
                }
                System.out.println("-> " + call(words[0], Arrays.copyOfRange(words, 1, words.length)));
                // About 500 ms of real time, so callbacks posted with short delays have run before
                // the report.
                settle(10);
            } catch (Throwable e) {
                // Reflective invoke wraps whatever the bridge method threw; unwrapping prints that
                // exception instead of the wrapper.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                System.out.println("!! " + cause);
            }
            report();
        }
    }

    /** Runs the main thread's work for the given number of 50 ms steps, its clock moving on with real time. */
    private void settle(int steps) throws InterruptedException {
        // Idles first and returns once i reaches steps, so steps=10 gives 11 idles and 10 sleeps
        // of 50 ms, while steps=1 gives 2 idles around one sleep. Each idle advances the looper by
        // the real time since the previous idle, running whatever became due.
        for (int i = 0; ; i++) {
            Instant now = Instant.now();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.between(lastTick, now));
            lastTick = now;
            if (i >= steps) {
                return;
            }
            Thread.sleep(50);
        }
    }

    /** Prints what changed on the device: the vibrator, error logs, started activities, toasts and the latest dialog. */
    private void report() {
        String state = vibratorState();
        if (!state.equals(vibrator)) {
            System.out.println("[vibrator] " + state);
        }
        vibrator = state;
        // Drains every intent started since the last report, printing its action and data.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("[activity] " + intent.getAction() + " " + intent.getData());
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // this.logs is the index of the first log item not yet examined. It moves past every item,
        // but only ERROR and higher are printed.
        for (; this.logs < logs.size(); this.logs++) {
            ShadowLog.LogItem item = logs.get(this.logs);
            if (item.type >= Log.ERROR) {
                System.out.println("[log] error " + item.tag + ": " + item.msg);
            }
        }
        // Only the newest toast's text is printed, even if several toasts were shown since the
        // last report.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        // Dialogs are compared by reference with the one seen last, so each dialog is reported
        // once. A dialog without an android.R.id.message view prints null.
        if (latest != null && latest != dialog) {
            TextView message = latest.findViewById(android.R.id.message);
            System.out.println("[dialog] " + (message == null ? null : message.getText()));
        }
        dialog = latest;
    }

    private static String vibratorState() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowVibrator shadow = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        // A cancelled vibrator reports only that; otherwise the last requested duration and
        // pattern are printed.
        return shadow.isCancelled() ? "cancelled"
                : "vibrating " + shadow.getMilliseconds() + " ms, pattern " + Arrays.toString(shadow.getPattern());
    }

    /**
     * Tries every public method of PlatformBridge that has the given name and as many parameters
     * as words, converting each word to its parameter type. The first overload for which all words
     * convert is invoked with a null receiver, as for a static method. Example: "getNumberValue
     * speed 0" meets getNumberValue(String, float) and is called with "speed" and 0.0f.
     */
    static Object call(String name, String[] args) throws Exception {
        for (Method m : Lanrarel.PlatformBridge.class.getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < args.length && values.size() == i; i++) {
                try {
                    // A word made of two double quotes stands for the empty string, since
                    // splitting on whitespace can never produce an empty word.
                    values.add(convert(types[i], "\"\"".equals(args[i]) ? "" : args[i]));
                } catch (IllegalArgumentException e) {
                    // A word that does not fit this overload stops conversion; the size check
                    // below then moves on to the next candidate.
                    break;
                }
            }
            if (values.size() == args.length) {
                Object result = m.invoke(null, values.toArray());
                // invoke returns null for void methods, so a marker is returned for printing
                // instead.
                return m.getReturnType() == void.class ? "(void)" : result;
            }
        }
        // Reached when no overload matched by name, count and convertible words.
        return "no such bridge method: " + name + " with " + args.length + " arguments of these types";
    }

    private static Object convert(Class<?> type, String word) {
        // The parse methods throw NumberFormatException, a subclass of IllegalArgumentException,
        // so a non-numeric word also rejects the overload in call.
        if (type == int.class) return Integer.parseInt(word);
        if (type == long.class) return Long.parseLong(word);
        if (type == float.class) return Float.parseFloat(word);
        if (type == double.class) return Double.parseDouble(word);
        if (type == boolean.class) {
            // Only the exact words true and false are accepted, because Boolean.parseBoolean would
            // quietly turn any other word into false.
            if (!word.equals("true") && !word.equals("false")) throw new IllegalArgumentException(word);
            return Boolean.parseBoolean(word);
        }
        // Object parameters receive the word as a String.
        if (type == String.class || type == Object.class) return word;
        // Any other parameter type rejects the overload.
        throw new IllegalArgumentException(type.getName());
    }
}
