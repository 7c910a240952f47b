// Stand-in for the UTDID device-id SDK (not served here): a random id, kept for the app's life.
package com.ut.device;

import android.content.Context;

import java.util.UUID;

public class UTDevice {
    private static String utdid;

    public static synchronized String getUtdid(Context context) {
        if (utdid == null) {
            utdid = UUID.randomUUID().toString().replace("-", "");
        }
        return utdid;
    }
}
