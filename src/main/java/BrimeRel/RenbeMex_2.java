package BrimeRel;

import android.content.Context;

/** App facts: package name and the debuggable flag. */
public class RenbeMex_2 extends solsaVo.PrefsHelper {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
