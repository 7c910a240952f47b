// Stand-in for an ad network SDK that is not served here: it only reports a version.
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        return "stand-in";
    }
}
