// Stand-in for the Play Install Referrer library (an AAR on Google's repository; the Play Store can't be had): it
// connects on the main thread once startConnection has returned, and answers with the referrer that the system
// property "install.referrer" gives; with none set, the feature is not supported.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private boolean connected;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = System.getProperty("install.referrer") != null;
                listener.onInstallReferrerSetupFinished(connected ? InstallReferrerResponse.OK : InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("not connected");
        }
        return new ReferrerDetails(System.getProperty("install.referrer"));
    }

    public void endConnection() {
        connected = false;
    }
}
