/*
 * Renames Storage's read and write as getString and putString, passing the context, key, value and
 * flag through unchanged.
 */
package util;

import android.content.Context;

public class PrefsUtil extends Storage {

    public static String getString(Context context, String key, boolean encrypted) {
        return read(context, key, encrypted);
    }

    public static void putString(Context context, String key, String value, boolean encrypt) {
        write(context, key, value, encrypt);
    }
}
