/*
 * Wraps a lazily opened, cached SharedPreferences file, named from the package name plus a decoded
 * suffix, with typed put and get overloads and a few package lookups. Puts commit at once, and any
 * call with a null Context does nothing or returns the default. Unlike the catching getters in
 * PrefsHelper, these getters let a ClassCastException from a type mismatch reach the caller. The
 * other methods read the debuggable flag, package info, version code and manifest meta-data.
 */
package solsaVo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

@SuppressLint("ApplySharedPref")
public class PrefsUtils {

    private static SharedPreferences prefs = null;

    /**
     * Synchronized so that the first concurrent callers open the file only once; the context
     * passed on later calls is ignored.
     */
    private synchronized static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + RenbeMex.StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }

        // commit writes before it returns, so the ApplySharedPref lint warning is suppressed.
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }

        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }

        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }

        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }

        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        // A value stored under this key with another type makes getInt throw ClassCastException to
        // the caller.
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getPrefs(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getPrefs(context).getString(key, defaultValue);
    }

    /**
     * defaultValue must not be null, because getBoolean unboxes it.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    //获取程序安装包信息:
    public static PackageInfo getPackageInfo(Context context) {
        // Stays null if the package name is not found, and then null is returned after the stack
        // trace is printed.
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    //获取程序的版本号:
    public static int getVersionCode(Context context) {
        // On Android P and later, the long code goes through a string into parseInt, which throws
        // for values above Integer.MAX_VALUE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        } else {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        }
    }

    /**
     * Any exception gives an empty string; a bundle without the key gives null.
     */
    public static String getMetaData(Context context, String key) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
