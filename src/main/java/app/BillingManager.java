/*
 * Wraps the Play Billing client for one Activity. It opens the connection on construction, caches
 * SkuDetails fetched by querySkuDetails, and launches purchase flows from that cache. Purchase
 * results come either from the client into onPurchasesUpdated or from queryPurchases and
 * queryPurchaseHistory through handleQueryResult. Both routes reach handlePurchase, which
 * acknowledges subscriptions and consumes other purchases, then reports to the Listener and to
 * trackPurchase. skuDetailsMap is the shared cache, and its monitor guards every read and write of
 * it. Work that needs the service goes through runWhenConnected, which starts a new connection
 * whenever the connected flag is false, so callers need not wait for onConnected.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import records.ResponseCallbackRecord;
import strings.StringDecoder;

public class BillingManager implements PurchasesUpdatedListener {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static final String defaultValue = StringDecoder.decode(new byte[]{}, "");
    private BillingClient billingClient;
    private final Activity mActivity;
    private final Listener listener;
    /**
     * Cache keyed by SKU string, filled only by successful querySkuDetails responses; a later
     * response replaces the entry for the same SKU. It also serves as the lock object for all
     * lookups below.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    /**
     * Holds purchases whose subscription acknowledgement callback ran or whose consume returned
     * OK. handleQueryResult clears it before a query's purchases are replayed, so it is rebuilt
     * from that result; repeats collapse according to Purchase.equals.
     */
    protected final Set<Purchase> acknowledgedPurchases = new HashSet<Purchase>();
    /**
     * Set true only when setup finishes with OK, and set false on a service disconnect.
     * runWhenConnected reads it to choose between running a task now and reconnecting first.
     */
    private boolean connected;
    public static final int NOT_SET = -1;
    /**
     * Last setup response code. It stays NOT_SET (-1) until the first onBillingSetupFinished, so
     * isBillingReady is false before then.
     */
    private int billingResponseCode = NOT_SET;
    private Set<String> inAppSkus = new ArraySet<String>();
    /**
     * SKUs passed to querySkuDetails are split by its type argument. subsSkus lets isSubscription
     * answer when no SkuDetails are cached for a SKU.
     */
    private Set<String> subsSkus = new ArraySet<String>();
    // Purchase tokens already handed over for consumption
    private Set<String> consumingTokens;

    /**
     * onResponseCode receives every purchase-update code, including cancels and errors, before any
     * purchase in that update is handled.
     */
    public interface Listener {
        void onConnected();

        void onConsumed(String purchaseToken, int responseCode);

        void onPurchaseAcknowledged(Purchase purchase);

        void onResponseCode(int responseCode);
    }

    /**
     * True only after a setup callback reported OK. A later disconnect does not reset
     * billingResponseCode, so this can stay true while connected is false.
     */
    boolean isBillingReady() {
        return billingResponseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Builds the client with pending purchases enabled and this object as the purchase listener,
     * then starts connecting. listener.onConnected fires only if that setup returns OK.
     */
    public BillingManager(Activity activity, Listener listener) {
        Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        mActivity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
        Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        startConnection(new Runnable() {
            @Override
            public void run() {
                listener.onConnected();
                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * Returns the formatted price from cached details, or "" when the SKU was never fetched or
     * maps to null.
     */
    public String getPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                return skuDetails != null ? skuDetails.getPrice() : "";
            }

            return "";
        }
    }

    /**
     * Same lookup as getPrice, but reads the original price field.
     */
    public String getOriginalPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                return skuDetails != null ? skuDetails.getOriginalPrice() : "";
            }

            return "";
        }
    }

    /**
     * Returns null both when the SKU is unknown and when it maps to null.
     */
    public SkuDetails getSkuDetails(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return skuDetailsMap.get(sku);
            } else {
                return null;
            }
        }
    }

    /**
     * The price is in micros, so 1990000 means 1.99 currency units; it returns 0 when nothing is
     * cached.
     */
    public long getPriceAmountMicros(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                return skuDetails != null ? skuDetails.getPriceAmountMicros() : 0;
            }

            return 0;
        }
    }

    public String getPriceCurrencyCode(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                return skuDetails != null ? skuDetails.getPriceCurrencyCode() : "";
            }

            return "";
        }
    }

    /**
     * Called by the client after a purchase flow, and by handleQueryResult with a built OK result.
     * Purchases are handled only when the code is OK and the list is non-null. A cancel shows a
     * short toast, and any other code is only logged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        listener.onResponseCode(responseCode);

        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            Toast.makeText(mActivity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + responseCode + billingResult.getDebugMessage());
        }
    }

    /**
     * Launches without account or profile ids.
     */
    public boolean purchase(String sku) {
        return purchaseWithIds(sku, "", "");
    }

    /**
     * Returns false without launching when the SKU's details were never cached, so querySkuDetails
     * must succeed for it first. The cache lock is held while the flow is launched.
     */
    public boolean purchaseWithIds(String sku, String usrId, String prfId) {
        synchronized (skuDetailsMap) {
            if (!skuDetailsMap.containsKey(sku)) {
                return false;
            }

            return launchFlow(skuDetailsMap.get(sku), usrId, prfId);
        }
    }

    public boolean launchFlow(SkuDetails sd) {
        return launchFlow(sd, "", "");
    }

    /**
     * Returns false when setup never reported OK; otherwise it returns true only if launching
     * reports OK. The actual purchase outcome arrives later in onPurchasesUpdated.
     */
    public boolean launchFlow(SkuDetails sd, String usrId, String prfId) {
        BillingResult result;

        if (!isBillingReady()) {
            return false;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + usrId + StringDecoder.decode(new byte[]{}, "") + prfId);
        // Both ids must be non-empty to be attached. If either is empty or null, neither is sent:
        // usrId "u1" with prfId "" launches a plain flow.
        if (TextUtils.isEmpty(usrId) || TextUtils.isEmpty(prfId)) {
            result = billingClient.launchBillingFlow(mActivity, BillingFlowParams.newBuilder().setSkuDetails(sd).build());
        } else {
            result = billingClient.launchBillingFlow(mActivity, BillingFlowParams.newBuilder().setSkuDetails(sd).setObfuscatedAccountId(usrId).setObfuscatedProfileId(prfId).build());
        }
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Ends the connection only when the client reports ready, and then nulls billingClient.
     * handleQueryResult checks for that null and returns early.
     */
    public void destroy() {
        Logger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (null != billingClient && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Records the SKUs by type before any call, so isSubscriptionSku can use subsSkus even if the
     * query fails. On an OK result with a list, each entry is cached under its own SKU. The
     * caller's listener is called in every case with the raw result and list, and that list may be
     * null.
     */
    public void querySkuDetails(final String type, final List<String> skus, final SkuDetailsResponseListener responseListener) {
        // Any type other than the one compared here is filed under subsSkus.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), type)) {
            inAppSkus.addAll(skus);
        } else {
            subsSkus.addAll(skus);
        }

        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skus).setType(type);
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            synchronized (skuDetailsMap) {
                                for (SkuDetails details : skuDetailsList) {
                                    Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + details);
                                    skuDetailsMap.put(details.getSku(), details);
                                }
                            }
                        }

                        responseListener.onSkuDetailsResponse(billingResult, skuDetailsList);
                    }
                });
            }
        });
    }

    /**
     * Each purchase token is passed on at most once per manager. Tokens stay in the set, so a
     * repeat call with the same token returns at once whatever the first outcome was. The result
     * goes to listener.onConsumed with the token the client reports.
     */
    public void consume(final String purchaseToken, final String sku) {
        // The set is created on the first call, so the first call skips the duplicate check.
        if (consumingTokens == null) {
            consumingTokens = new HashSet<String>();
        } else if (consumingTokens.contains(purchaseToken)) {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        consumingTokens.add(purchaseToken);
        final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                listener.onConsumed(purchaseToken, billingResult.getResponseCode());
            }
        };
        // Consumption waits for a connection when none is up.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                final ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(purchaseToken);
                billingClient.consumeAsync(builder.build(), consumeListener);
            }
        });
    }

    public int getBillingResponseCode() {
        return billingResponseCode;
    }

    /**
     * Returns early for any state other than PURCHASED, for example a pending purchase.
     * Subscriptions are acknowledged; everything else is consumed, which lets the SKU be bought
     * again.
     */
    private void handlePurchase(final Purchase purchase) {
        ResponseCallbackRecord cbRecord = new ResponseCallbackRecord();
        cbRecord.type = PurchaseBillingConfig.PURCHASE_TYPE_VALIDATE;
        cbRecord.sku = purchase.getSku();
        Logger.d(TAG, String.format(StringDecoder.decode(new byte[]{}, ""), purchase.isAcknowledged(), purchase.getPurchaseState(), purchase.getOriginalJson()));

        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        // The choice rests on isSubscription. For the cached type to decide it, the SKU must
        // already have been queried.
        if (isSubscription(purchase)) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    acknowledgedPurchases.add(purchase);
                    listener.onPurchaseAcknowledged(purchase);
                    Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());

                    if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                        trackPurchase(purchase, StringDecoder.decode(new byte[]{}, ""));
                    }
                }
            });
        } else {
            // For non-subscriptions the listener is told before the consume finishes. The purchase
            // joins acknowledgedPurchases and is tracked only if the consume returns OK.
            listener.onPurchaseAcknowledged(purchase);
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        acknowledgedPurchases.add(purchase);
                        Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
                        trackPurchase(purchase, StringDecoder.decode(new byte[]{}, ""));
                    }
                }
            });
        }

        Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + purchase + StringDecoder.decode(new byte[]{}, "") + purchase.getSignature() + purchase.isAutoRenewing());
    }

    /**
     * Cached details decide by comparing their type string. Without them, the SKU counts as a
     * subscription if it was queried as one or starts with a fixed prefix. subsSkus is read under
     * the cache lock.
     */
    public boolean isSubscription(Purchase purchase) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(purchase.getSku())) {
                return TextUtils.equals(skuDetailsMap.get(purchase.getSku()).getType(), StringDecoder.decode(new byte[]{}, ""));
            }

            return (subsSkus.contains(purchase.getSku()) || purchase.getSku().startsWith(StringDecoder.decode(new byte[]{}, "")));
        }
    }

    /**
     * Same rule as isSubscription, applied to a raw SKU string.
     */
    public boolean isSubscriptionSku(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(), StringDecoder.decode(new byte[]{}, ""));
            }

            return (subsSkus.contains(sku) || sku.startsWith(StringDecoder.decode(new byte[]{}, "")));
        }
    }

    /**
     * Drops the result when the client was destroyed or the code is not OK. Otherwise it clears
     * acknowledgedPurchases and replays the purchases through onPurchasesUpdated. That also sends
     * OK to listener.onResponseCode.
     */
    private void handleQueryResult(Purchase.PurchasesResult result) {
        if (billingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + result.getResponseCode() + StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Logger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        acknowledgedPurchases.clear();
        BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        onPurchasesUpdated(billingResult, result.getPurchasesList());
    }

    /**
     * Synchronous feature check that returns true only for OK; any other code is logged.
     */
    public boolean isSubscriptionSupported() {
        BillingResult billingResult = billingClient.isFeatureSupported(StringDecoder.decode(new byte[]{}, ""));
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + billingResult.getResponseCode());
        }
        return (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }

    /**
     * Queries owned purchases of one type, then, if subscriptions are supported, of a second type.
     * The second list is appended only when its own code is OK. handleQueryResult then judges the
     * merged result by the first query's code alone, so a failed first query discards both lists.
     */
    public void queryPurchases() {
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                // Start time for the elapsed milliseconds logged after each query.
                long time = System.currentTimeMillis();
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{}, ""));
                if (isSubscriptionSupported()) {
                    Purchase.PurchasesResult subscriptionResult = billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
                    Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{}, ""));
                    Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + subscriptionResult.getResponseCode() + StringDecoder.decode(new byte[]{}, "") + subscriptionResult.getPurchasesList().size());

                    if (subscriptionResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Appends into the first result's own list, which is then passed on.
                        purchasesResult.getPurchasesList().addAll(subscriptionResult.getPurchasesList());
                    } else {
                        Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                    }
                } else {
                    if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                    } else {
                        Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + purchasesResult.getResponseCode());
                    }
                }

                handleQueryResult(purchasesResult);
            }
        });
    }

    /**
     * Single-type variant; its result goes straight to handleQueryResult.
     */
    public void queryPurchases(final String skuType) {
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                handleQueryResult(billingClient.queryPurchases(skuType));
            }
        });
    }

    /**
     * For one specific type, this returns early when subscriptions are unsupported. Each history
     * record is rebuilt as a Purchase from its JSON and signature, and the list goes through
     * handleQueryResult. As a result, records still face handlePurchase's PURCHASED check.
     */
    public void queryPurchaseHistory(final String type) {
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    if (!isSubscriptionSupported()) return;
                }

                billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list) {
                        try {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                List<Purchase> purchases = new ArrayList<Purchase>();
                                for (final PurchaseHistoryRecord record : list) {
                                    Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
                                    purchases.add(purchase);
                                }

                                Purchase.PurchasesResult pResult = new Purchase.PurchasesResult(result, purchases);
                                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + result + StringDecoder.decode(new byte[]{}, "") + pResult.getPurchasesList());
                                handleQueryResult(pResult);
                            } else {
                                Log.d(StringDecoder.decode(new byte[]{}, ""), String.format(StringDecoder.decode(new byte[]{}, ""), result.getResponseCode(), result.getDebugMessage()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Stores every setup code in billingResponseCode. On OK it sets connected and runs onReady;
     * any other code drops onReady. A disconnect only clears connected, and the next
     * runWhenConnected call reconnects.
     */
    public void startConnection(final Runnable onReady) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                int responseCode = result.getResponseCode();
                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + responseCode);
                billingResponseCode = responseCode;
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    if (onReady != null) {
                        onReady.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
            }
        });
    }

    // Runs the task right away when connected, otherwise once the connection is set up
    private void runWhenConnected(final Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            // Each deferred task starts its own connection attempt and runs only if that attempt
            // returns OK.
            startConnection(runnable);
        }
    }

    public interface ResponseCallback {
        void onResponse(int responseCode);
    }

    /**
     * Reports a purchase only when its SkuDetails are cached; price and currency come from those
     * details, not from the purchase. The event name starts as one constant and switches to
     * another when PricePointVer matches a given string.
     */
    private void trackPurchase(Purchase purchase, String PricePointVer) {
        if (purchase == null) return;

        SkuDetails skuDetails = getSkuDetails(purchase.getSku());
        if (skuDetails == null) return;

        String eventName = StringDecoder.decode(new byte[]{}, "");

        if (TextUtils.equals(PricePointVer, StringDecoder.decode(new byte[]{}, ""))) {
            eventName = StringDecoder.decode(new byte[]{}, "");
        }

        // Micros to units: 4990000 micros gives 4.99.
        double priceAmount = skuDetails.getPriceAmountMicros() / 1000000d;
        String priceCurrencyCode = skuDetails.getPriceCurrencyCode();
        String orderId = purchase.getOrderId();

        try {
            // A failure here is printed and does not stop the reflective report below.
            com.appsflyer.AdjustTracker.trackEvent(eventName, priceAmount, priceCurrencyCode, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Looked up by reflection, so the class may be missing at runtime
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, ""), Context.class, String.class, String.class);
            // Invokes the static method with the application context from PurchaseBillingConfig
            // and the event name. The third argument is a string joining the formatted price, the
            // currency code and the micros amount. Every failure, including one thrown inside the
            // target, is printed and not rethrown.
            method.invoke(null, PurchaseBillingConfig.context.getApplicationContext(), eventName, skuDetails.getPrice() + StringDecoder.decode(new byte[]{}, "") + priceCurrencyCode + StringDecoder.decode(new byte[]{}, "") + skuDetails.getPriceAmountMicros());
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }
}
