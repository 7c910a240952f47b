/*
 * Receives setup, purchase and result notifications from BillingHelper.
 */
package billing;

public interface BillingCallback {
    void onSetupDone();   //初始化成功
    void onPurchaseVerified(String purchase);
    void onPurchased(String purchase, String signature);
    void onResult(int result);
}
