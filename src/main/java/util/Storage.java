/*
 * Reads and writes strings through BrimeRel.CommonUtils, passing the context, key, value and flag
 * through unchanged.
 */
package util;

import android.content.Context;

public class Storage {

    public static String read(Context context, String key, boolean encrypted) {
        return BrimeRel.CommonUtils.getString(context, key, encrypted);
    }

    public static void write(Context context, String key, String value, boolean encrypt) {
        BrimeRel.CommonUtils.putString(context, key, value, encrypt);
    }
}
