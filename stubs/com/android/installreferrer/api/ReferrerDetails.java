// Stand-in for the Play Install Referrer library: the referrer and its times (the install time is when it was read).
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String referrer;
    private final long readAt = System.currentTimeMillis() / 1000;

    ReferrerDetails(String referrer) {
        this.referrer = referrer;
    }

    public String getInstallReferrer() {
        return referrer;
    }

    public long getInstallBeginTimestampSeconds() {
        return readAt;
    }

    public long getReferrerClickTimestampSeconds() {
        return readAt;
    }
}
