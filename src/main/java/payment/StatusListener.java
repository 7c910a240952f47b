package payment;

/** What the store reports to billing's primary half. */
public interface StatusListener {
    void onQueryResult(String purchaseJson);

    void onStatus(int status);

    void onPurchase(String purchaseJson, String signature);

    void onProductsUpdated();
}
