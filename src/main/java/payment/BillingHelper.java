/*
 * Static facade over the billing layer. register sets up the billing bridge with a callback that
 * forwards setup, verification, purchase and status results to one StatusListener, then dispatches
 * a refresh task event. The remaining methods read prices and subscription info, set the user id,
 * or query products and purchases through StoreBilling or BillingBridge.
 */
package payment;

import android.app.Activity;

import billing.BillingBridge;
import billing.BillingCallback;
import store.StoreBilling;

public class BillingHelper {

    public static void register(Activity activity, final StatusListener listener) {
        // The return value is discarded, so this call matters only for the work getInstance itself
        // does.
        store.Store.getInstance();
        BillingBridge.initialize(activity, new BillingCallback() {
            @Override
            public void onSetupDone() {
                // Completion of setup is reported to the listener as onProductsUpdated.
                listener.onProductsUpdated();
            }

            @Override
            public void onPurchaseVerified(String purchase) {
                // A verified purchase string arrives through onQueryResult.
                listener.onQueryResult(purchase);
            }

            @Override
            public void onPurchased(String purchase, String signature) {
                listener.onPurchase(purchase, signature);
            }

            @Override
            public void onResult(int result) {
                listener.onStatus(result);
            }
        });
        // Dispatched as soon as initialize returns, without waiting for onSetupDone.
        NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.TASK, dispatch.Task.Type.REFRESH);
    }

    public static String getPriceString(String productId) {
        return StoreBilling.getPrice(productId);
    }

    public static String getPriceAmount(String productId) {
        // Returns the raw micros figure as text, so 990000 is returned as "990000" rather than as
        // a currency amount.
        return String.valueOf(BillingBridge.getPriceAmountMicros(productId));
    }

    public static void setUserId(String userId) {
        BillingBridge.setUserId(userId);
    }

    public static void querySkus(String[] inApps, String[] subs) {
        StoreBilling.queryProducts(inApps, subs);
    }

    public static void refresh() {
        // Re-queries existing purchases through the store billing layer.
        StoreBilling.queryPurchases();
    }

    public static boolean isSubscriptionId(String productId) {
        return StoreBilling.isSubscription(productId);
    }

    public static boolean isBillingInitSuccess() {
        return StoreBilling.isBillingInitSuccess();
    }
}
