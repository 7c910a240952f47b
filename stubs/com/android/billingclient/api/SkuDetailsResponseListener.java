// Stand-in for Google Play Billing 3.x (an AAR on Google's repository; the Play Store can't be had): a callback.
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, java.util.List<SkuDetails> details);
}
