/*
 * Callbacks for billing setup, results and purchases; plain purchases come with a signature,
 * subscriptions without.
 */
package store;

public interface BillingListener {
    void onBillingResult(int result);

    void onProductDetailsLoaded();

    void onSubscriptionPurchased(String purchaseJson);

    void onPurchased(String purchaseJson, String signature);
}
