// Stand-in for Umeng's SDK set-up (an AAR not served here): prints the app key it was started with.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        System.out.println("[umeng] init key=" + key + " channel=" + channel);
    }
}
