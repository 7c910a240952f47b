/*
 * Package-private adapter over app.BillingManager. It translates the manager's listener callbacks
 * into its own Listener, and stores the application context both locally and in
 * PurchaseBillingConfig. It offers SKU queries, purchase launch and readiness checks. It also
 * checks purchase signatures locally with RSA, against a public key read from manifest metadata.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

class BillingClientWrapper extends app.BillingManager {

    interface Listener {
        void onReady();

        void onResponse(String type, int result);

        void onPurchase(Purchase purchase);

        void onPurchaseResult(int result);
    }

    private final Context context;

    /**
     * The mapping is onConnected to onReady, onConsumed to onResponse with the purchase token as
     * the type, onPurchaseAcknowledged to onPurchase, and onResponseCode to onPurchaseResult.
     */
    BillingClientWrapper(Activity activity, final Listener listener) {
        super(activity, new app.BillingManager.Listener() {
            @Override
            public void onConnected() {
                listener.onReady();
            }

            @Override
            public void onConsumed(String purchaseToken, int responseCode) {
                listener.onResponse(purchaseToken, responseCode);
            }

            @Override
            public void onPurchaseAcknowledged(Purchase purchase) {
                listener.onPurchase(purchase);
            }

            @Override
            public void onResponseCode(int responseCode) {
                listener.onPurchaseResult(responseCode);
            }
        });
        // The application context is kept instead of the activity, so the stored references do not
        // hold the activity alive.
        context = activity.getApplicationContext();
        app.PurchaseBillingConfig.context = context;
    }

    boolean isSupported(String sku) {
        // A SKU counts as supported only when its details are already known to the manager.
        return getSkuDetails(sku) != null;
    }

    boolean launchFlow(String sku, String oldSku, String userId) {
        return purchaseWithIds(sku, userId, userId);
    }

    /**
     * Returns false when the metadata key is missing or empty, when the purchase has no signature,
     * or on any exception, such as bad Base64, a malformed key or a signature mismatch.
     */
    boolean verifyPurchase(Purchase purchase) {
        String key = solsaVo.PrefsHelper.getMetaData(context, "billing_public_key");
        if (key == null || key.isEmpty() || purchase.getSignature() == null) {
            return false;
        }
        try {
            // The metadata value must be a Base64 X.509-encoded RSA public key.
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            // The signature covers the UTF-8 bytes of the purchase's original JSON, so the exact
            // server text must be used, not a re-serialized copy.
            signature.update(purchase.getOriginalJson().getBytes("UTF-8"));
            return signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    boolean isReady() {
        // Ready only when the last billing response code equals OK; every other code counts as not
        // ready.
        return getBillingResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    String getTitle(String sku) {
        SkuDetails details = getSkuDetails(sku);
        return details == null ? "" : details.getTitle();
    }

    String getCurrencyCode(String sku) {
        return getPriceCurrencyCode(sku);
    }

    int getStatus() {
        return getBillingResponseCode();
    }

    boolean isPurchased(String sku) {
        // Scans only the inherited acknowledgedPurchases, so a purchase that has not been
        // acknowledged reports false; a null sku throws.
        for (Purchase purchase : acknowledgedPurchases) {
            if (sku.equals(purchase.getSku())) {
                return true;
            }
        }
        return false;
    }
}
