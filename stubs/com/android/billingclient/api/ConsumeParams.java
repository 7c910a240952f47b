// Stand-in for Google Play Billing 3.x (an AAR on Google's repository; the Play Store can't be had): the purchase token a call is about.
package com.android.billingclient.api;

public class ConsumeParams {
    String purchaseToken;

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
