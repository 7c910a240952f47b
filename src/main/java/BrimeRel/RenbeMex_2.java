package BrimeRel;

import android.content.Context;

public class RenbeMex_2 extends solsaVo.PrefsHelper {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
