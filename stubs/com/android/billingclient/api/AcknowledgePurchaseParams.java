// Stand-in for Google Play Billing 3.x (an AAR on Google's repository; the Play Store can't be had): the purchase token a call is about.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    String purchaseToken;

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
