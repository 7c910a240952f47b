/*
 * Stores the Context passed to init; getContext returns null until init is first called.
 */
package solsaVo;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
