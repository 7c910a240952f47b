/*
 * Receives billing results: purchase JSON with or without a signature, an integer status, and a
 * products-updated notice.
 */
package payment;

public interface StatusListener {
    void onQueryResult(String purchaseJson);

    void onStatus(int status);

    void onPurchase(String purchaseJson, String signature);

    void onProductsUpdated();
}
