// Stand-in for an ad network SDK that is not served here: it only reports a version.
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
