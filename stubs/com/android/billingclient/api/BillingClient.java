// Stand-in for Google Play Billing 3.x (an AAR on Google's repository; the Play Store can't be had): the client. It connects at once;
// it knows the SKU details of the catalogue file that the system property "play.skus" names (a JSON array of SKU
// details) and those a test adds with addSkuDetails, and the purchases a test adds with addPurchase, and no
// others: nothing is bought unless a test's own call says so, and every purchase flow ends user-cancelled. SKU
// details are found by id; purchases by type, or all of them for an empty type.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without checks; Play Billing throws when the listener is missing or
         * enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static final List<SkuDetails> SKUS = new CopyOnWriteArrayList<>();
    private static final List<Purchase> PURCHASES = new CopyOnWriteArrayList<>();
    public static final List<String> consumed = new CopyOnWriteArrayList<>();
    public static final List<String> launched = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For a test: a product the store offers. */
    public static void addSkuDetails(SkuDetails details) {
        SKUS.add(details);
    }

    /** For a test: a purchase the player owns. */
    public static void addPurchase(Purchase purchase) {
        PURCHASES.add(purchase);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup always succeeds here and onBillingServiceDisconnected is never called, unlike Play
     * Billing.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        launched.add(params.skuDetails == null ? null : params.skuDetails.getSku());
        System.out.println("[play-billing] purchase flow " + (params.skuDetails == null ? null : params.skuDetails.getSku()) + ": user cancelled");
        final BillingResult cancelled = result(BillingResponseCode.USER_CANCELED);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(cancelled, null);
            }
        });
        return cancelled;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : catalogue()) {
            if (params.skus.contains(details.getSku())) {
                found.add(details);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
            }
        });
    }

    /**
     * Reports OK for any token, even one not owned; Play Billing answers ITEM_NOT_OWNED then.
     */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        consumed.add(params.purchaseToken);
        for (Purchase purchase : PURCHASES) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                PURCHASES.remove(purchase);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken);
            }
        });
    }

    /**
     * Reports OK without marking any purchase acknowledged.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
            }
        });
    }

    /**
     * Every feature is reported supported, whatever the device.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : PURCHASES) {
            if (skuType.isEmpty() || purchase.skuType().equals(skuType)) {
                owned.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), owned);
    }

    /**
     * History comes only from purchases still held, so consumed ones drop out here; Play Billing's
     * history keeps them.
     */
    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        final List<PurchaseHistoryRecord> history = new ArrayList<>();
        for (Purchase purchase : PURCHASES) {
            if (purchase.skuType().equals(skuType)) {
                history.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), history);
            }
        });
    }

    private static List<SkuDetails> catalogue() {
        List<SkuDetails> all = new ArrayList<>(SKUS);
        String file = System.getProperty("play.skus");
        if (file != null) {
            try {
                JSONArray array = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    all.add(new SkuDetails(array.getJSONObject(i).toString()));
                }
            } catch (Exception e) {
                System.out.println("[play-billing] unreadable catalogue " + file + ": " + e);
            }
        }
        return all;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
