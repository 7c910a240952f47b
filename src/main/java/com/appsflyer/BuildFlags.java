/*
 * Holds build-identity strings, all decoded through StringCodec when the class loads, plus small
 * checks on them. The checks are: whether the running package matches the stored package name,
 * whether two stored values are equal, and whether a mode value equals a decoded constant.
 * SdkInitializer uses isPrimaryBuild to choose which set of modules to start.
 */
package com.appsflyer;

import android.content.Context;
import android.text.TextUtils;

import encoding.StringCodec;

@SuppressWarnings("ALL")
public class BuildFlags {

    public static String A5c6Ipo_cakemerge = "";
    public static String packageName = "";
    public static String Wvlo37x_cakemerge = "";
    public static String ZGl15Vl_cakemerge = "";
    public static final String l5zgpXL_cakemerge;
    public static final String B125hAr_cakemerge;
    public static final String emFfTpj_cakemerge;
    public static final String zenleVan;
    public static String belraLix = "";
    /**
     * Static field initializers run before the static block, so this "all" default is replaced
     * during class loading and is never seen afterwards.
     */
    public static String vyPo0XI_cakemerge = "all";
    private static String jfQwYHJ_cakemerge = "";

    // All values are decoded when the class is loaded.
    static {
        Wvlo37x_cakemerge = StringCodec.decode(new byte[]{}, "");
        l5zgpXL_cakemerge = StringCodec.decode(new byte[]{}, "");
        packageName = StringCodec.decode(new byte[]{}, "");
        ZGl15Vl_cakemerge = StringCodec.decode(new byte[]{}, "");
        B125hAr_cakemerge = StringCodec.decode(new byte[]{}, "");
        emFfTpj_cakemerge = StringCodec.decode(new byte[]{}, "");
        zenleVan = StringCodec.decode(new byte[]{}, "");
        belraLix = StringCodec.decode(new byte[]{}, "");
        A5c6Ipo_cakemerge = StringCodec.decode(new byte[]{}, "");
        vyPo0XI_cakemerge = StringCodec.decode(new byte[]{}, "");
        jfQwYHJ_cakemerge = StringCodec.decode(new byte[]{}, "");
    }

    public static boolean minoNo() {
        // True when any of three decoded substrings occurs in the stored values; ZGl15Vl_cakemerge
        // is tested against two different substrings.
        return Wvlo37x_cakemerge.contains(StringCodec.decode(new byte[]{}, "")) || ZGl15Vl_cakemerge.contains(StringCodec.decode(new byte[]{}, "")) || ZGl15Vl_cakemerge.contains(StringCodec.decode(new byte[]{}, ""));
    }

    /**
     * TextUtils.equals treats two nulls as equal and a null against a non-null as unequal.
     */
    public static boolean isOwnPackage(Context context) {
        return TextUtils.equals(packageName, context.getPackageName());
    }

    /**
     * True only when the two decoded values A5c6Ipo_cakemerge and belraLix are equal.
     */
    public static boolean isPrimaryBuild() {
        return TextUtils.equals(A5c6Ipo_cakemerge, belraLix);
    }

    public static boolean isMiscAdsEnabled() {
        return TextUtils.equals(StringCodec.decode(new byte[]{}, ""), vyPo0XI_cakemerge);
    }
}
