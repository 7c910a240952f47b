// Stand-in for an ad network SDK that is not served here: it only reports a version.
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
