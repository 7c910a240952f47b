// Stand-in for Google Play Billing 3.x (an AAR on Google's repository; the Play Store can't be had): a response code and message.
package com.android.billingclient.api;

public class BillingResult {
    private int responseCode;
    private final String debugMessage = "";

    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult{" + responseCode + " " + debugMessage + "}";
    }
}
