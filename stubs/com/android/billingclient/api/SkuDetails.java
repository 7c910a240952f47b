// Stand-in for Google Play Billing 3.x (an AAR on Google's repository; the Play Store can't be had): a product, read from its JSON (productId, type, price,
// price_amount_micros, price_currency_code, title, original_price).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;
    private final JSONObject parsed;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.parsed = new JSONObject(json);
    }

    public String getSku() {
        return parsed.optString("productId");
    }

    public String getType() {
        return parsed.optString("type");
    }

    public String getPrice() {
        return parsed.optString("price");
    }

    public String getOriginalPrice() {
        return parsed.optString("original_price", getPrice());
    }

    public long getPriceAmountMicros() {
        return parsed.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return parsed.optString("price_currency_code");
    }

    public String getTitle() {
        return parsed.optString("title");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
