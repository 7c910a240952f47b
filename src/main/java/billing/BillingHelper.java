/*
 * Drives a BillingClientWrapper as its listener and turns its events into BillingCallback calls.
 * querySkus records sku sets and requests details, parking each request in waitingQueries until
 * the client is ready. The responses set per-type done flags, and onSetupDone fires once both are
 * set. onPurchase sends verified purchases of known skus to the callback by type. It relies on
 * BillingState being filled by BillingBridge.initialize beforehand.
 */
package billing;

import analytics.EventTracker;
import crypto.StringCipher;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

class BillingHelper implements BillingClientWrapper.Listener {

    private static String TAG = "";

    static {
        TAG = StringCipher
                .decrypt(new byte[]{},
                        "");
    }

    private BillingClientWrapper billingClient;
    // Each flag is false while its sku query is pending; setup is reported once both are true.
    private boolean inAppQueryDone = true;
    private boolean subsQueryDone = true;
    /**
     * Sku sets are only ever added to, so skus from repeated querySkus calls accumulate and are
     * not cleared by release.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subsSkus = new ArraySet<>();
    /**
     * Deferred detail queries, drained in order by onReady.
     */
    private final List<Runnable> waitingQueries = new ArrayList<>();
    private BillingHelper() {}


    /**
     * Holder idiom: the JVM creates the instance lazily and once, on the first getInstance call.
     */
    public static BillingHelper getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isSupported(String skuDetailsToken) {
        return billingClient.isSupported(skuDetailsToken);
    }

    public boolean launchFlow(final String skuDetailsToken, String oldSku, String userId) {
        return billingClient.launchFlow(skuDetailsToken, oldSku, userId);
    }

    @Override
    public void onReady() {
        // Iterating a copy lets entries be removed without ConcurrentModificationException. A
        // query that defers itself again adds a new entry to the real list, which this loop does
        // not revisit.
        for (Runnable query : new ArrayList<>(waitingQueries)) {
            waitingQueries.remove(query);
            query.run();
        }
    }
    @Override
    public void onResponse(String type, final int result) {
        // Only logs the type and result code; no state changes here.
        Log.d(TAG,
                StringCipher
                        .decrypt(new byte[]{},
                                "")
                        + type + StringCipher
                        .decrypt(new byte[]{},
                                "") + result);
    }

    @Override
    public void onPurchase(Purchase purchase) {
        Log.v(TAG, StringCipher
                .decrypt(new byte[]{},
                        "")
                + purchase.getSku());
        DebugLog.d(TAG, StringCipher
                .decrypt(new byte[]{},
                        "")
                + purchase.toString());

        final String sku = purchase.getSku();

        // A null or empty sku is logged and dropped without any callback.
        if (TextUtils.isEmpty(sku)) {
            Log.e(TAG, StringCipher
                    .decrypt(new byte[]{},
                            ""));
            return;
        }

        // The subscription branch is tried first, so a sku present in both sets goes to
        // onPurchaseVerified. If that verification fails, the else-if re-checks inAppSkus and
        // verifies again. Skus in neither set produce no callback.
        if (billingClient.verifyPurchase(purchase) && subsSkus.contains(sku)) {
            Log.v(TAG, StringCipher
                    .decrypt(new byte[]{},
                            ""));

            EventTracker.trackEvent(StringCipher
                    .decrypt(new byte[]{},
                            ""), 1, true);
            // If parsing or the put throws, result stays empty and the callback still receives an
            // empty string.
            String result = "";
            try {
                JSONObject purchase_json = new JSONObject(purchase.getOriginalJson());
                // Adds the app's package name under a decrypted key before the JSON is
                // re-serialized.
                purchase_json.put(StringCipher
                        .decrypt(new byte[]{},
                                ""),BillingState.activity.getPackageName());
                result = purchase_json.toString();
            } catch (Exception e) { e.printStackTrace();
            }
            BillingState.callback.onPurchaseVerified(result);
        } else if (inAppSkus.contains(sku) && billingClient.verifyPurchase(purchase)) {
            Log.v(TAG, StringCipher
                    .decrypt(new byte[]{},
                            ""));

            EventTracker.trackEvent(StringCipher
                    .decrypt(new byte[]{},
                            ""), 1, true);
            BillingState.callback.onPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }
    @Override
    public void onPurchaseResult(final int result) {
        BillingState.callback.onResult(result);
    }
    public boolean isBillingInitSuccess(){
        // The done flags start true, so before any querySkus call this depends only on the client
        // existing and being ready.
        return (this.billingClient != null) && (this.billingClient.isReady()) && (this.inAppQueryDone) && (this.subsQueryDone);
    }
    public String getPrice(String key){
        return this.billingClient.getPrice(key);
    }
    public String getTitle(String key){
        return this.billingClient.getTitle(key);
    }
    public long getPriceAmountMicros(String key){
        return this.billingClient.getPriceAmountMicros(key);
    }
    public String getCurrencyCode(String key){
        return this.billingClient.getCurrencyCode(key);
    }
    public void refreshPurchases() {
        // Does nothing unless a client exists and its status is exactly 0. Otherwise the request
        // is dropped, not deferred.
        if (billingClient != null && billingClient.getStatus() == 0) {
            billingClient.queryPurchases(StringCipher
                    .decrypt(new byte[]{},
                            ""));
            billingClient.queryPurchases(StringCipher
                    .decrypt(new byte[]{},
                            ""));
        }
    }
    /**
     * Intentionally empty: resume needs no work here.
     */
    public void onResume(Activity activity) {
    }
    public void init(Activity activity){
        // Registers this helper as the wrapper's listener, which routes onReady, onPurchase and
        // onPurchaseResult back here.
        this.billingClient = new BillingClientWrapper(activity, this);
    }
    public void release(Activity activity) {
        // Nulling the field makes checkEntitlement and isBillingInitSuccess return false
        // afterwards. getPrice and the other price getters would throw NullPointerException until
        // init runs again.
        if (this.billingClient != null) {
            this.billingClient.destroy();
            this.billingClient = null;
        }
    }


    public boolean checkEntitlement(String sku) {
        return (this.billingClient != null) && (this.billingClient.isPurchased(sku));
    }

    /**
     * Each flag is cleared before its query so isBillingInitSuccess reports false meanwhile.
     * Example: skus {a,b} and subSkus null leave subsQueryDone true; an OK in-app response then
     * sets inAppQueryDone and triggers onSetupDone.
     */
    public void querySkus(String[] skus, String[] subSkus) {
        Log.v(TAG, StringCipher
                .decrypt(new byte[]{},
                        ""));
        if (skus != null) {
            inAppSkus.addAll(Arrays.asList(skus));
            inAppQueryDone = false;
            querySkuDetails(StringCipher
                    .decrypt(new byte[]{},
                            ""), skus);
        }
        if (subSkus != null) {
            subsSkus.addAll(Arrays.asList(subSkus));
            subsQueryDone = false;
            querySkuDetails(StringCipher
                    .decrypt(new byte[]{},
                            ""), subSkus);
        }
    }

    private void querySkuDetails(final String type, final String[] skus) {
        // A status of -1 or below, or no client yet, defers the call. The Runnable re-enters this
        // method, so the status is checked again when onReady runs it.
        if (billingClient == null || (billingClient.getStatus() <= -1)) {
            waitingQueries.add(new Runnable() {
                @Override
                public void run() {
                    querySkuDetails(type, skus);
                }
            });
            return;
        }

        // Copied into a mutable ArrayList because Arrays.asList returns a fixed-size view.
        final ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));
        billingClient.querySkuDetails(type, skuList,
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // On a non-OK code the flag for this type stays false, so setup completion
                        // is not reported and isBillingInitSuccess stays false.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {

                            Log.d(StringCipher
                                            .decrypt(new byte[]{},
                                                    ""),
                                            StringCipher
                                                    .decrypt(new byte[]{},
                                                            "")
                                            + type + StringCipher
                                                    .decrypt(new byte[]{},
                                                            "")
                                                    + billingResult.getResponseCode()
                                                    + StringCipher
                                                    .decrypt(new byte[]{},
                                                            "")
                                                    + billingResult.getDebugMessage());
                        } else {
                            Log.d(StringCipher
                                            .decrypt(new byte[]{},
                                                    ""),
                                    StringCipher
                                            .decrypt(new byte[]{},
                                                    ""));
                            // Only the type equal to the decrypted string counts as in-app; any
                            // other type marks subscriptions done.
                            if (TextUtils.equals(type, StringCipher
                                    .decrypt(new byte[]{},
                                            ""))) {
                                inAppQueryDone = true;
                            } else {
                                subsQueryDone = true;
                            }
                        }
                        // Checked after every response, so onSetupDone can fire again when later
                        // querySkus calls complete.
                        if (inAppQueryDone && subsQueryDone) {
                            BillingState.callback.onSetupDone();
                        }
                    }
                });
    }

    private static final class Holder {
        final static BillingHelper INSTANCE = new BillingHelper();
    }
}
