/*
 * Keeps one application Context set by init, which stays null until init runs, and a Handler bound
 * to the main looper, so work posted through getHandler runs on the main thread.
 */
package solsaVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContext {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
