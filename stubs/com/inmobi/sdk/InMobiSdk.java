// Stand-in for an ad network SDK that is not served here: it only reports a version.
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        return "stand-in";
    }
}
