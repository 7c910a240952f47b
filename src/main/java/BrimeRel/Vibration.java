/*
 * Drives the device vibrator for a single pulse or a pattern. On Android O and later it uses the
 * amplitude-aware VibrationEffect API, and below that the older duration-only calls.
 */
package BrimeRel;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class Vibration {

    private static Vibrator vibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrateOneShot(Context context, int ms, int amplitude) {
        Vibrator vibrator = vibrator(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, amplitude));
        } else {
            vibrator.vibrate(ms);
        }
    }

    /**
     * msArray is comma-separated milliseconds, and an unparsable part throws
     * NumberFormatException. Even positions are pauses with amplitude 0 and odd positions vibrate
     * at the given amplitude: "0,100,50,200" waits 0, buzzes 100, pauses 50, buzzes 200.
     */
    public static void vibrateWaveform(Context context, String msArray, int amplitude) {
        String[] parts = msArray.split(",");
        long[] timings = new long[parts.length];
        int[] amplitudes = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            timings[i] = Long.parseLong(parts[i].trim());
            amplitudes[i] = i % 2 == 0 ? 0 : amplitude;
        }
        Vibrator vibrator = vibrator(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index -1 plays the pattern once. The pre-O branch keeps the timings but has
            // no amplitude.
            vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1));
        } else {
            vibrator.vibrate(timings, -1);
        }
    }

    public static void cancel(Context context) {
        vibrator(context).cancel();
    }
}
