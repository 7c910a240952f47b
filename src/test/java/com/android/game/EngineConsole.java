package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the game-server stand-in on 127.0.0.1:8765 and the app under Robolectric, then plays
 * the engine's part. Each line on
 * standard input names a static method of Lanrarel.PlatformBridge and its arguments; the return value
 * is printed, and the engine stand-ins print every callback that reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineConsole {

    public static void main(String[] args) throws Exception {
        new gameserver.GameServer().start(8765);
        Result result = JUnitCore.runClasses(EngineConsole.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        settle();
        System.out.println("app started; type: methodName arg1 arg2 ...");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            try {
                System.out.println("-> " + call(words[0], Arrays.copyOfRange(words, 1, words.length)));
            } catch (Throwable e) {
                System.out.println("!! " + (e.getCause() != null ? e.getCause() : e));
            }
            settle();
        }
    }

    /** Runs the main thread's work for a moment, so that answers from the network land. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object call(String name, String[] args) throws Exception {
        Class<?> bridge;
        try {
            bridge = Class.forName("Lanrarel.PlatformBridge");
        } catch (ClassNotFoundException e) {
            return "not built yet: Lanrarel.PlatformBridge";
        }
        for (Method m : bridge.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                Class<?>[] types = m.getParameterTypes();
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(types[i], args[i]);
                }
                Object result = m.invoke(null, values);
                return m.getReturnType() == void.class ? "(void)" : result;
            }
        }
        return "no such bridge method: " + name + " with " + args.length + " arguments";
    }

    private static Object convert(Class<?> type, String word) {
        if (type == int.class) return Integer.parseInt(word);
        if (type == long.class) return Long.parseLong(word);
        if (type == float.class) return Float.parseFloat(word);
        if (type == double.class) return Double.parseDouble(word);
        if (type == boolean.class) return Boolean.parseBoolean(word);
        return word;
    }
}
