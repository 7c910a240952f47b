/*
 * Static facade over BillingBridge: init adapts BillingBridge's callback to a BillingListener, and
 * the other methods forward price, currency, account, product and purchase calls. It also
 * remembers each subscription product id passed to queryProducts, so isSubscription can answer
 * without asking BillingBridge.
 */
package store;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import billing.BillingBridge;
import billing.BillingCallback;

public class StoreBilling {

    /**
     * Grows across queryProducts calls and is never cleared, so an id once listed as a
     * subscription stays one.
     */
    private static final Set<String> SUBSCRIPTIONS = new HashSet<>();

    public static void init(Activity activity, final BillingListener listener) {
        // Maps each callback to one listener method: setup done becomes onProductDetailsLoaded,
        // and a verified purchase becomes onSubscriptionPurchased.
        BillingBridge.initialize(activity, new BillingCallback() {
            @Override
            public void onSetupDone() {
                listener.onProductDetailsLoaded();
            }

            @Override
            public void onPurchaseVerified(String purchase) {
                listener.onSubscriptionPurchased(purchase);
            }

            @Override
            public void onPurchased(String purchase, String signature) {
                listener.onPurchased(purchase, signature);
            }

            @Override
            public void onResult(int result) {
                listener.onBillingResult(result);
            }
        });
    }

    public static boolean isBillingInitSuccess() {
        return BillingBridge.isBillingInitSuccess();
    }

    public static boolean isSubscription(String productId) {
        return SUBSCRIPTIONS.contains(productId);
    }

    public static void launchBillingFlow(String productId) {
        BillingBridge.launchBillingFlow(productId);
    }

    public static String getPrice(String productId) {
        return BillingBridge.getPrice(productId);
    }

    public static String getCurrencyCode(String productId) {
        return BillingBridge.getCurrencyCode(productId);
    }

    public static void setAccountId(String accountId) {
        BillingBridge.setUserId(accountId);
    }

    public static void queryProducts(String[] inApps, String[] subs) {
        // A null subs array records nothing but is still passed through unchanged to
        // BillingBridge.setSkus.
        if (subs != null) {
            SUBSCRIPTIONS.addAll(Arrays.asList(subs));
        }
        BillingBridge.setSkus(inApps, subs);
    }

    public static void queryPurchases() {
        BillingBridge.refreshPurchases();
    }
}
