// Stand-in for the Pangle SDK's manager: it only reports a version.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public String getSDKVersion() {
        return "stand-in";
    }
}
