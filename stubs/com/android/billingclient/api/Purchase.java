// Stand-in for Google Play Billing 3.x (an AAR on Google's repository; the Play Store can't be had): a purchase, read from its JSON (orderId, productId, type,
// purchaseToken, purchaseState, acknowledged, autoRenewing) with its signature.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    /**
     * Only PURCHASED exists here; the library also defines PENDING and UNSPECIFIED_STATE.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        public PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return result.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject parsed;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.parsed = new JSONObject(originalJson);
    }

    String skuType() {
        return parsed.optString("type", BillingClient.SkuType.INAPP);
    }

    public String getSku() {
        return parsed.optString("productId");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return parsed.optString("purchaseToken");
    }

    public String getOrderId() {
        return parsed.optString("orderId");
    }

    /**
     * Returns the JSON's raw purchaseState, PURCHASED when absent; the library instead maps the
     * store's value onto its PurchaseState constants.
     */
    public int getPurchaseState() {
        return parsed.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public boolean isAcknowledged() {
        return parsed.optBoolean("acknowledged");
    }

    public boolean isAutoRenewing() {
        return parsed.optBoolean("autoRenewing");
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
