/*
 * Holds four decrypted string constants, computed once at class initialization, and checks the
 * context's package name against two more decrypted strings.
 */
package billing;

import crypto.StringCipher;

import android.content.Context;
import android.text.TextUtils;

public final class PackageGuard {
    public static final String VALUE_ONE =
            StringCipher.decrypt(new byte[]{},
                    "");
    public static final String VALUE_TWO =
            StringCipher.decrypt(new byte[]{},
                    "");

    public static final String VALUE_THREE =
            StringCipher.decrypt(new byte[]{},
                    "");

    public static final String VALUE_FOUR =
            StringCipher.decrypt(new byte[]{},
                    "");

    /**
     * TextUtils.equals compares exactly and case-sensitively, treating two nulls as equal. The
     * result is true when either string matches.
     */
    public static boolean isAllowedPackage(Context context) {
        return TextUtils.equals(StringCipher.decrypt(new byte[]{}, ""), context.getPackageName())
                || TextUtils.equals(StringCipher.decrypt(new byte[]{}, ""), context.getPackageName());
    }
}
