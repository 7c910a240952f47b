// Stand-in for an ad network SDK that is not served here: it only reports a version.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() {
        return "stand-in";
    }
}
