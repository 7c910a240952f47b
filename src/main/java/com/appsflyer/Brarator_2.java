package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import encoding.StringCodec;
import storage.KeyValueStore;

public class Brarator_2 {
    private static Application uRBr3x7_cakemerge;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean BwVLaRd_cakemerge = false;

    public static Handler getHandler() {
        return HANDLER;
    }

    public static boolean RenraVia;

    public static void init(Application context) {
        Brarator_2.uRBr3x7_cakemerge = context;
        BwVLaRd_cakemerge = NAiWP2d_cakemerge();
    }

    public static Application getContext() {
        return uRBr3x7_cakemerge;
    }

    public static boolean getIsNewDay() {
        return BwVLaRd_cakemerge;
    }

    // True when the stored time falls on an earlier day; the current time is then stored.
    private static boolean NAiWP2d_cakemerge() {
        final long savedTime = KeyValueStore.getByKey(Brarator_2.getContext(), StringCodec.decode(new byte[]{}, ""),
                0L);
        final long currentTime = System.currentTimeMillis();
        if ((int)(currentTime/(60*60*24000)) != (int)(savedTime/(60*60*24000))) {
            KeyValueStore.putAndCommitKey(Brarator_2.getContext(), StringCodec.decode(new byte[]{}, ""),currentTime);
            return true;
        } else {
            return false;
        }
    }
}
