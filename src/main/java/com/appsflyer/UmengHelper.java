/*
 * Thin wrapper over the Umeng SDK. init configures it with the given key, the build's mediation
 * channel and the phone device type; the other methods forward resume, pause and error reports.
 * reportError passes SdkContext's application, which stays null until SdkContext.init has run.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengHelper {

    public static void init(Application application, String key) {
        UMConfigure.init(application, key, com.android.game.BuildConfig.MEDIATION_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void reportError(String error) {
        MobclickAgent.reportError(SdkContext.getContext(), error);
    }
}
