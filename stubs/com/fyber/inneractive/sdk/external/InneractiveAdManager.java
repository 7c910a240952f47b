// Stand-in for an ad network SDK that is not served here: it only reports a version.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        return "stand-in";
    }
}
