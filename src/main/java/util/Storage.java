package util;

import android.content.Context;

public class Storage {

    public static String read(Context context, String key, boolean encrypted) {
        return BrimeRel.ixneTor_2.RenbeMex(context, key, encrypted);
    }

    public static void write(Context context, String key, String value, boolean encrypt) {
        BrimeRel.ixneTor_2.RenbeMex(context, key, value, encrypt);
    }
}
