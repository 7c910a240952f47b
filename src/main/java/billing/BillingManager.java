/*
 * Manages in-app purchases and subscriptions through two parallel paths that share one singleton.
 * In the first path, a CONNECTED state fetches a server product list, and that list feeds
 * StoreBilling queries. Store callbacks then report or verify purchases over HttpManager, and
 * server MESSAGE events confirm orders and deliver subscription lists. In the second path, a
 * REFRESH task reads products from Loader and feeds BillingHelper; store callbacks become
 * PurchaseTask, ConfirmTask and ConsumeTask items on Dispatcher, and their results arrive as
 * NorlaNor events. Unacknowledged purchases sit in two maps that onPause writes to storage and
 * clears and onResume merges back, so those calls must come in pairs; consumed order ids and
 * purchase tokens are stored as sets on each change.
 */
package billing;

import analytics.EventTracker;
import analytics.Analytics;
import dispatch.Dispatcher;
import dispatch.Task;
import NorlaNor.Listener;
import messaging.Message;
import model.Config;
import model.Owned;
import payment.BillingHelper;
import payment.StatusListener;
import store.Loader;
import store.Settings;
import store.Store;
import strings.Decoder;
import tasks.ConfirmTask;
import tasks.ConsumeTask;
import tasks.PurchaseTask;
import util.DebugLog;
import util.Storage;
import org.json.JSONException;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;


import callback.HttpCallback;

import com.appsflyer.SdkLog;
import com.appsflyer.ProductInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.SdkContext;
import com.appsflyer.SdkInitializer;
import com.appsflyer.TransactionInfo;

import connection.ConnectionManager;

import crypto.StringCipher;

import TelsaVex.EventKey;

import http.HttpManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import protocol.Packet;

import push.OrderStatusMessage;
import push.SubscriptionListMessage;

import com.google.gson.reflect.TypeToken;

import requests.ConsumeRequest;
import requests.ProductListRequest;
import requests.PurchaseRequest;
import requests.ReportRequest;
import requests.VerifyRequest;

import responses.ConsumeResponse;
import responses.ProductListResponse;
import responses.PurchaseResponse;
import responses.ReportResponse;
import responses.VerifyResponse;

import store.BillingListener;
import store.StoreBilling;

import user.UserManager;

import util.LogUtil;
import util.PrefsUtil;

public class BillingManager implements TelsaVex.Listener, BillingListener, Listener, StatusListener {
    /**
     * Single shared instance, created on the first getInstance call and reused after that.
     */
    private static BillingManager instance;
    private static String TAG = "";
    /**
     * Last product list accepted by applyOrderResponse. It is null until the first successful
     * response, so before then findId returns -1 and onProductDetailsLoaded does nothing.
     */
    private ProductListResponse.Data config;
    private final boolean debugMode;
    /**
     * Purchase reports keyed by store order id that were posted but not yet acknowledged. An entry
     * is added in submitPending before the post and removed on a zero response code or an order
     * status of 3. retryPending resends the entries, and they are persisted across pause and
     * resume.
     */
    private final Map<String, ReportRequest.PurchaseReport> pendingRequests;
    /**
     * Subscriptions whose expiry has not passed, locked on itself in addPurchase and pruned on
     * each CLOCK_TICK. The same record can be added more than once, from handleProductList and
     * from handleJsonMessage.
     */
    private final List<SubscriptionListMessage.Subscription> validPurchases;
    /**
     * Latest subscription records by product id, filled by handleProductList; a later record for
     * the same id replaces the earlier one. handleJsonMessage looks up the value it reads from a
     * purchase JSON here to skip server verification.
     */
    private final Map<String, SubscriptionListMessage.Subscription> purchaseMap;

    static {
        // Runs once when the class loads, so TAG is set before any instance logs with it.
        TAG = StringCipher.decode(new byte[0], "");
    }

    public BillingManager() {
        this.debugMode = false;
        this.pendingRequests = new HashMap<>();
        this.validPurchases = new LinkedList<>();
        this.purchaseMap = new HashMap<>();
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    @Override
    public void onBillingResult(int billingResponseCode) {
        // Forwards the store's response code as text; for example, 7 becomes "7".
        Lanrarel.Tracker.getInstance().sendBillingStatus(String.valueOf(billingResponseCode));
    }

    /**
     * Must run before any purchase work on this path. StoreBilling needs the activity and this
     * listener, and the three dispatcher registrations deliver the clock ticks, server messages
     * and connection changes that onEvent handles.
     */
    public void registerActivity(Activity activity) {
        StoreBilling.init(activity, this);
        TelsaVex.Dispatcher.getInstance().register(this, EventKey.CLOCK_TICK);
        TelsaVex.Dispatcher.getInstance().register(this, EventKey.MESSAGE);
        TelsaVex.Dispatcher.getInstance().register(this, EventKey.CONNECTION_STATE_CHANGED);
    }

    public boolean isBillingInitSuccess() {
        return StoreBilling.isBillingInitSuccess();
    }

    /**
     * Merges both saved pending maps back into memory; this pairs with onPause, which emptied
     * them.
     */
    public void onResume(Activity activity) {
        restoreState();
        restorePending();
    }

    /**
     * Writes both pending maps to storage and then clears them in memory. Until onResume runs, no
     * retry can resend those purchases.
     */
    public void onPause(Activity activity) {
        saveState();
        savePending();
    }

    /**
     * Asks the server to open an order before the store flow starts. The endpoint depends on
     * whether StoreBilling treats the id as a subscription, and the server needs its own numeric
     * option id, which findId takes from the last product list. The store flow starts only when
     * the reply has code 0 and non-null data.
     */
    public void launchBillingFlow(final String productId) {
        boolean m = StoreBilling.isSubscription(productId);
        String url = StringCipher.decode(new byte[0], "");
        if (m) {
            url = StringCipher.decode(new byte[0], "");
        }
        long id = findId(productId, m);
        // A negative id means no product list has been loaded or the product is not in it, so
        // nothing is posted.
        if (id < 0) {
            Log.e(TAG, StringCipher.decode(new byte[0], ""));
            return;
        }
        final PurchaseRequest request = new PurchaseRequest();
        request.optionId = id;
        HttpManager.getInstance().post(url, request, new HttpCallback() {
            @Override
            public void onResponse(Packet packet) {
                // An empty body is ignored, and the store flow is never started for this request.
                if (!TextUtils.isEmpty(packet.data)) {
                    PurchaseResponse response = SdkInitializer.getGson().fromJson(packet.data, PurchaseResponse.class);
                    if (response.code != 0) {
                        Log.e(StringCipher.decode(new byte[0], ""), response.message);
                        return;
                    }
                    if (response.data == null) {
                        return;
                    }
                    StoreBilling.launchBillingFlow(productId);
                }
            }
        });
    }

    /**
     * Public entry point that skips an order id already recorded as consumed.
     */
    public void consumeBillingIapPurchase(String orderId) {
        consumeInternal(orderId, true);
    }

    /**
     * Routes TelsaVex events. Each clock tick prunes expired subscriptions, and a MESSAGE goes by
     * its type to the order-status or subscription-list handler. A connection change can trigger a
     * product list fetch. Exceptions thrown while handling a message are caught and printed.
     */
    @Override
    public void onEvent(EventKey k, Object obj) {
        switch (k) {
            case CLOCK_TICK:
                removeExpired();
                return;
            case MESSAGE:
                message.Message response = (message.Message) obj;
                try {
                    String action = response.type;
                    // Actions are matched by hash first, then by the decoded name
                    int index = -1;
                    switch (action.hashCode()) {
                        case -1747266172:
                            if (action.equals(StringCipher.decode(new byte[0], ""))) {
                                index = 0;
                            }
                            break;
                        case 931331958:
                            if (action.equals(StringCipher.decode(new byte[0], ""))) {
                                index = 1;
                            }
                            break;
                        default:
                            break;
                    }
                    // A type that matches neither key leaves index at -1, and the message is
                    // dropped.
                    if (index == 0) {
                        handleOrderStatus(response.payload);
                    } else if (index == 1) {
                        handleProductList(response.payload);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case CONNECTION_STATE_CHANGED:
                handleEvent((ConnectionManager.State) obj);
                return;
            default:
                return;
        }
    }

    /**
     * Reports store prices for the products in the last server list once the store has loaded
     * their details. A product is skipped when it has no sku or the store has no price for it, so
     * the list sent can be shorter than the server list, or empty. Each list is sent only when the
     * matching server list is non-null.
     */
    @Override
    public void onProductDetailsLoaded() {
        ProductListResponse.Data config = this.config;
        if (config != null) {
            if (config.inAppProducts != null) {
                List<ProductInfo> products = new LinkedList<>();
                Iterator<ProductListResponse.Product> it = config.inAppProducts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ProductListResponse.Product product = it.next();
                    // Stays null for a missing sku; the emptiness check below then skips that
                    // product before sku is dereferenced.
                    String priceAmount = null;
                    if (product.sku != null) {
                        priceAmount = StoreBilling.getPrice(product.sku.productId);
                    }
                    if (TextUtils.isEmpty(priceAmount)) {
                        continue;
                    }
                    ProductInfo info = new ProductInfo();
                    info.id = product.sku.productId;
                    info.ElaZMc9_cakemerge = priceAmount;
                    info.keVL2tM_cakemerge = StoreBilling.getCurrencyCode(product.sku.productId);
                    info.type = StringCipher.decode(new byte[0], "");
                    products.add(info);
                }
                Lanrarel.Tracker.getInstance().sendProducts(products);
            }
            if (config.subscriptions != null) {
                List<ProductInfo> subscriptions = new LinkedList<>();
                Iterator<ProductListResponse.Product> it = config.subscriptions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ProductListResponse.Product subscription = it.next();
                    String priceAmount = null;
                    if (subscription.sku != null) {
                        priceAmount = StoreBilling.getPrice(subscription.sku.productId);
                    }
                    if (TextUtils.isEmpty(priceAmount)) {
                        continue;
                    }
                    ProductInfo info = new ProductInfo();
                    info.id = subscription.sku.productId;
                    info.ElaZMc9_cakemerge = priceAmount;
                    info.keVL2tM_cakemerge = StoreBilling.getCurrencyCode(subscription.sku.productId);
                    info.type = StringCipher.decode(new byte[0], "");
                    subscriptions.add(info);
                }
                Lanrarel.Tracker.getInstance().sendSubscriptionProducts(subscriptions);
            }
        }
    }

    /**
     * Subscription purchases go to handleJsonMessage, and anything it throws is caught here.
     */
    @Override
    public void onSubscriptionPurchased(String url) {
        Log.v(TAG, StringCipher.decode(new byte[0], ""));
        try {
            handleJsonMessage(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-time purchases are reported to the server, with their signature, through submitPending.
     */
    @Override
    public void onPurchased(String purchaseJson, String signature) {
        Log.v(TAG, StringCipher.decode(new byte[0], ""));
        submitPending(purchaseJson, signature);
    }

    public void init() {
    }

    /**
     * Maps a store product id to the server's option id by a linear scan of the in-app or
     * subscription list from the last server response. It returns -1 when no list is loaded, the
     * list is null or empty, or no entry with a non-null sku matches, and the first match wins.
     * Example: entries for sku "a" with id 10 and sku "b" with id 11 give 11 for "b".
     */
    private long findId(String skuId, boolean isSub) {
        ProductListResponse.Data config = this.config;
        if (config == null) {
            return -1;
        }
        List<ProductListResponse.Product> list = config.inAppProducts;
        if (isSub) {
            list = this.config.subscriptions;
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProductListResponse.Product _sku = list.get(i);
                if (_sku.sku != null && TextUtils.equals(_sku.sku.productId, skuId)) {
                    return _sku.id;
                }
            }
        }
        return -1;
    }

    /**
     * Consumes a server order by its numeric id. The consumed set is loaded before the request and
     * captured by the callback, which adds the id and saves the whole set only on a zero response
     * code, so a failed call leaves the id retryable. With checkDup set, an id already in the set
     * is skipped.
     */
    private void consumeInternal(String orderId, boolean checkDup) {
        HashSet<String> consumed = loadConsumed();
        if (checkDup && consumed.contains(orderId)) {
            return;
        }
        long oid = -1;
        // Text that is not a whole number leaves oid at -1, and a negative number also takes the
        // branch below. Example: "4021" posts id 4021, while "abc" goes to the purchase-token
        // path.
        try {
            oid = Long.parseLong(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (oid < 0) {
            Log.e(TAG, StringCipher.decode(new byte[0], ""));
            consumeBillingIapPurchaseToken(orderId);
            return;
        }
        ConsumeRequest request = new ConsumeRequest();
        request.id = oid;
        HttpManager.getInstance().post(StringCipher.decode(new byte[0], ""), request, new HttpCallback() {
            @Override
            public void onResponse(Packet packet) {
                if (!TextUtils.isEmpty(packet.data)) {
                    String data = packet.data;
                    ConsumeResponse response = SdkInitializer.getGson().fromJson(data, ConsumeResponse.class);
                    if (response.code != 0) {
                        Log.e(StringCipher.decode(new byte[0], ""), response.message);
                    } else {
                        consumed.add(orderId);
                        saveConsumed(consumed);
                    }
                }
            }
        });
    }

    /**
     * Reads the stored set of consumed order ids. A missing value parses to null and any exception
     * is swallowed, so callers get a set, possibly empty, and never null.
     */
    private HashSet<String> loadConsumed() {
        try {
            String json = PrefsUtil.getString(SdkContext.getContext(), StringCipher.decode(new byte[0], ""), true);
            HashSet consumed = (HashSet) SdkInitializer.getGson().fromJson(json, new TypeToken<Set<String>>() {
            }.getType());
            if (consumed == null) {
                return new HashSet<>();
            }
            return consumed;
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    /**
     * Write failures are ignored, so a consumed id can be lost from storage and offered again
     * later.
     */
    private void saveConsumed(HashSet<String> hashSet) {
        try {
            PrefsUtil.putString(SdkContext.getContext(), StringCipher.decode(new byte[0], ""), SdkInitializer.getGson().toJson(hashSet), true);
        } catch (Exception e) {
        }
    }

    /**
     * Only the CONNECTED state triggers a fetch, so each reconnection reloads the product list.
     */
    private void handleEvent(ConnectionManager.State eventName) {
        if (eventName == ConnectionManager.State.CONNECTED) {
            fetchOrders();
        }
    }

    /**
     * Requests the server product list for two fixed product types; the reply is applied only when
     * its body is non-empty.
     */
    private void fetchOrders() {
        ProductListRequest req = new ProductListRequest();
        List<String> skuIds = new LinkedList<>();
        skuIds.add(StringCipher.decode(new byte[0], ""));
        skuIds.add(StringCipher.decode(new byte[0], ""));
        req.types = skuIds;
        HttpManager.getInstance().post(StringCipher.decode(new byte[0], ""), req, new HttpCallback() {
            @Override
            public void onResponse(Packet packet) {
                if (!TextUtils.isEmpty(packet.data)) {
                    BillingManager.this.applyOrderResponse(packet.data);
                }
            }
        });
    }

    /**
     * Applies a server product list. It stores the list as config for findId and
     * onProductDetailsLoaded, collects the store product ids, asks StoreBilling for their details,
     * then queries existing purchases and resends unacknowledged reports. On a non-zero code or
     * null data, config keeps its old value and none of the rest runs.
     */
    private void applyOrderResponse(String data) {
        String[] iapIds;
        ProductListResponse response = SdkInitializer.getGson().fromJson(data, ProductListResponse.class);
        if (response.code != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }
        config = response.data;
        List<ProductListResponse.Product> products = response.data.inAppProducts;
        List<ProductListResponse.Product> subs = response.data.subscriptions;
        String[] subsIds = null;
        if (products == null || products.size() <= 0) {
            iapIds = null;
        } else {
            // Array positions match list positions, so a product with no sku leaves a null slot;
            // for example, skus a, none and c give [a, null, c].
            iapIds = new String[products.size()];
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).sku != null) {
                    iapIds[i] = products.get(i).sku.productId;
                }
            }
        }
        if (subs != null && subs.size() > 0) {
            subsIds = new String[subs.size()];
            for (int i = 0; i < subs.size(); i++) {
                if (subs.get(i).sku != null) {
                    subsIds[i] = subs.get(i).sku.productId;
                }
            }
        }
        // The account id is set before the detail query. When both lists are empty or missing, no
        // detail query runs, but purchases are still queried below.
        if (iapIds != null || subsIds != null) {
            StoreBilling.setAccountId("" + UserManager.getInstance().getUserId());
            StoreBilling.queryProducts(iapIds, subsIds);
        }
        StoreBilling.queryPurchases();
        retryPending();
    }

    /**
     * Handles a subscription purchase JSON. If the value read from it matches an unexpired record
     * from the last subscription list, that record is added to validPurchases again and the server
     * is not asked. Otherwise, including when parsing fails, a verification request with the raw
     * JSON is posted. Tracking events mark the attempt, a successful post call and a zero response
     * code.
     */
    private void handleJsonMessage(String params) {
        Log.v(TAG, StringCipher.decode(new byte[0], ""));
        LogUtil.v(TAG, StringCipher.decode(new byte[0], "") + params);
        try {
            String token = new JSONObject(params).getString(StringCipher.decode(new byte[0], ""));
            if (this.purchaseMap != null && !this.purchaseMap.isEmpty()) {
                SubscriptionListMessage.Subscription iap = this.purchaseMap.get(token);
                if (iap != null && iap.expireTime >= Clock.getInstance().now()) {
                    Log.v(TAG, StringCipher.decode(new byte[0], ""));
                    addPurchase(iap);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventTracker.track(StringCipher.decode(new byte[0], ""), 1, true);
        VerifyRequest req = new VerifyRequest();
        req.payload = params;
        // post returns whether the request went out, and the event inside the if fires on that
        // result, before any response arrives.
        if (HttpManager.getInstance().post(StringCipher.decode(new byte[0], ""), req, new HttpCallback() {
            @Override
            public void onResponse(Packet packet) {
                if (!TextUtils.isEmpty(packet.data)) {
                    String data = packet.data;
                    VerifyResponse response = SdkInitializer.getGson().fromJson(data, VerifyResponse.class);
                    if (response.code != 0) {
                        Log.e(StringCipher.decode(new byte[0], ""), response.message);
                    } else {
                        EventTracker.track(StringCipher.decode(new byte[0], ""), 1, true);
                    }
                }
            }
        })) {
            EventTracker.track(StringCipher.decode(new byte[0], ""), 1, true);
        }
    }

    /**
     * Reports a one-time purchase with its signature and package name. The report is stored under
     * its order id before the post, so it survives a failed or lost request and can be resent by
     * retryPending or saved on pause. Only a zero response code removes it.
     */
    private void submitPending(String purchaseJson, String signature) {
        Log.v(TAG, StringCipher.decode(new byte[0], ""));
        EventTracker.track(StringCipher.decode(new byte[0], ""), 1, true);
        try {
            ReportRequest.PurchaseReport report = new ReportRequest.PurchaseReport();
            report.originalJson = purchaseJson;
            report.signature = signature;
            report.packageName = SdkContext.getContext().getPackageName();
            String productId = null;
            String orderId = null;
            // If the JSON cannot be parsed or has no order id, the report is still posted but is
            // not kept for retry, and productId stays null.
            try {
                JSONObject object = new JSONObject(purchaseJson);
                orderId = object.optString(StringCipher.decode(new byte[0], ""), "");
                productId = object.optString(StringCipher.decode(new byte[0], ""), "");
                if (!TextUtils.isEmpty(orderId)) {
                    this.pendingRequests.put(orderId, report);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ReportRequest req = new ReportRequest();
            req.report = report;
            req.productId = productId;
            // A final copy is needed so the anonymous callback can capture the order id.
            final String _orderId = orderId;
            if (HttpManager.getInstance().post(StringCipher.decode(new byte[0], ""), req, new HttpCallback() {
                    @Override
                    public void onResponse(Packet packet) {
                        if (!TextUtils.isEmpty(packet.data)) {
                            String body = packet.data;
                            ReportResponse response = SdkInitializer.getGson().fromJson(body, ReportResponse.class);
                            if (response.code != 0) {
                                Log.e(StringCipher.decode(new byte[0], ""), response.message);
                            } else {
                                EventTracker.track(StringCipher.decode(new byte[0], ""), 1, true);
                                if (!TextUtils.isEmpty(_orderId)) {
                                    BillingManager.this.pendingRequests.remove(_orderId);
                                }
                            }
                        }
                    }
                })) {
                EventTracker.track(StringCipher.decode(new byte[0], ""), 1, true);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Handles a server order status message. Status 1 announces a transaction unless that order id
     * is already in the consumed set. Status 3 drops the pending report whose original JSON
     * carries the same order id, and any other status is only logged.
     */
    private void handleOrderStatus(String data) {
        OrderStatusMessage iap = SdkInitializer.getGson().fromJson(data, OrderStatusMessage.class);
        if (iap.status == 1) {
            Log.v(TAG, StringCipher.decode(new byte[0], ""));
            List<TransactionInfo> iapTransactions = new LinkedList<>();
            // The numeric id is turned into text to match the strings stored by consumeInternal;
            // for example, 4021 becomes "4021".
            if (loadConsumed().contains("" + iap.id)) {
                Log.v(TAG, StringCipher.decode(new byte[0], ""));
                return;
            }
            TransactionInfo iapTransaction = new TransactionInfo();
            iapTransaction.id = iap.order.productId;
            iapTransaction.orderId = "" + iap.id;
            iapTransactions.add(iapTransaction);
            Log.v(TAG, StringCipher.decode(new byte[0], ""));
            Lanrarel.Tracker.getInstance().sendTransactions(iapTransactions);
        } else if (iap.status == 3) {
            Log.v(TAG, StringCipher.decode(new byte[0], ""));
            // A missing order, report or JSON throws here and is caught, which leaves
            // pendingRequests unchanged.
            try {
                JSONObject json = new JSONObject(iap.order.report.originalJson);
                String orderId = json.optString(StringCipher.decode(new byte[0], ""));
                if (this.pendingRequests != null) {
                    this.pendingRequests.remove(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, StringCipher.decode(new byte[0], "") + iap.status);
        }
    }

    /**
     * Each subscription in the message is reported with its expiry, stored by product id in
     * purchaseMap and offered to validPurchases, where addPurchase drops any that have already
     * expired. A null message or list sends nothing.
     */
    private void handleProductList(String data) {
        SubscriptionListMessage response = SdkInitializer.getGson().fromJson(data, SubscriptionListMessage.class);
        if (response != null && response.subscriptions != null) {
            List<SubscriptionInfo> products = new LinkedList<>();
            Iterator<SubscriptionListMessage.Subscription> it = response.subscriptions.iterator();
            while (it.hasNext()) {
                SubscriptionListMessage.Subscription _product = it.next();
                SubscriptionInfo product = new SubscriptionInfo();
                product.id = _product.productId;
                product.expireTime = _product.expireTime;
                products.add(product);
                this.purchaseMap.put(_product.productId, _product);
                addPurchase(_product);
            }
            Log.v(TAG, StringCipher.decode(new byte[0], ""));
            Lanrarel.Tracker.getInstance().sendSubscriptions(products);
        }
    }

    /**
     * Adds the record only if its expireTime is not earlier than the current Clock time, so an
     * equal value still counts as valid. A null record is ignored.
     */
    private void addPurchase(SubscriptionListMessage.Subscription record) {
        if (record != null) {
            synchronized (this.validPurchases) {
                if (record.expireTime >= Clock.getInstance().now()) {
                    this.validPurchases.add(record);
                    SdkLog.d(TAG, StringCipher.decode(new byte[0], "") + record.productId);
                } else {
                    SdkLog.d(TAG, StringCipher.decode(new byte[0], "") + record.productId);
                }
            }
        }
    }

    /**
     * Runs on each CLOCK_TICK. It removes every subscription whose expiry is before now and, only
     * when at least one was removed, asks the store for current purchases again.
     */
    private void removeExpired() {
        try {
            if (this.validPurchases.size() > 0) {
                boolean hashExpired = false;
                Iterator<SubscriptionListMessage.Subscription> it = this.validPurchases.iterator();
                while (it.hasNext()) {
                    if (it.next().expireTime < Clock.getInstance().now()) {
                        hashExpired = true;
                        it.remove();
                    }
                }
                if (hashExpired) {
                    StoreBilling.queryPurchases();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends every unacknowledged report. It iterates over a copy because submitPending puts the
     * report back into pendingRequests under the same order id, which would break iteration over
     * the live map. Each key is removed first, so a report whose JSON no longer yields an order id
     * is sent once more and then dropped.
     */
    private void retryPending() {
        if (this.pendingRequests != null && !this.pendingRequests.isEmpty()) {
            Map<String, ReportRequest.PurchaseReport> pendingSets = new HashMap<>(this.pendingRequests);
            Iterator<Map.Entry<String, ReportRequest.PurchaseReport>> itSet = pendingSets.entrySet().iterator();
            while (itSet.hasNext()) {
                Map.Entry<String, ReportRequest.PurchaseReport> item = itSet.next();
                this.pendingRequests.remove(item.getKey());
                ReportRequest.PurchaseReport report = item.getValue();
                Log.v(TAG, StringCipher.decode(new byte[0], ""));
                submitPending(report.originalJson, report.signature);
                itSet.remove();
            }
        }
    }

    /**
     * Merges saved reports into the live map, where stored entries replace in-memory ones with the
     * same key. Any read or parse failure leaves the map unchanged.
     */
    private void restoreState() {
        try {
            String data = PrefsUtil.getString(SdkContext.getContext(), StringCipher.decode(new byte[0], ""), true);
            if (!TextUtils.isEmpty(data)) {
                HashMap restored = (HashMap) SdkInitializer.getGson().fromJson(data, new TypeToken<HashMap<String, ReportRequest.PurchaseReport>>() {
                }.getType());
                if (restored != null && !restored.isEmpty()) {
                    this.pendingRequests.putAll(restored);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Serialises the live map and clears it only if the write did not throw. An empty map still
     * serialises to a non-empty string, so it overwrites earlier saved data.
     */
    private void saveState() {
        try {
            if (this.pendingRequests != null) {
                String data = SdkInitializer.getGson().toJson(this.pendingRequests);
                if (!TextUtils.isEmpty(data)) {
                    PrefsUtil.putString(SdkContext.getContext(), StringCipher.decode(new byte[0], ""), data, true);
                    this.pendingRequests.clear();
                }
            }
        } catch (Exception e) {
        }
    }

  /**
   * Product lists last read by refreshProducts; onProductsUpdated builds its price reports from
   * them.
   */
  public Config.Products productConfig;
  /**
   * PurchaseTask items keyed by the purchase id read from their JSON. Each is kept until
   * handleResult sees code 200 or -1 for that id, resent by retryPendingPurchases, and persisted
   * by savePending and restorePending.
   */
  private Map<String, PurchaseTask> pendingPurchases = new HashMap<>();
  /**
   * Unexpired owned subscriptions, kept by updateSubscription and pruned by cleanupExpired.
   */
  private final List<Owned.OwnedItem> subscriptions = new LinkedList<>();


  /**
   * Consumes a one-time purchase by its token through a ConsumeTask. A token already in the stored
   * set is skipped. The token is recorded only when Dispatcher accepts the task, so a rejected
   * enqueue can be retried with the same token.
   */
  public void consumeBillingIapPurchaseToken(String purchaseToken) {
    HashSet<String> excludes = loadConsumedTokens();
    if (excludes.contains(purchaseToken)) {
      return;
    }

    ConsumeTask task = new ConsumeTask();
    task.data.purchaseToken = purchaseToken;
    if (Dispatcher.getInstance().enqueue(task)) {
      excludes.add(purchaseToken);
      saveConsumedTokens(excludes);
    }
  }

  /**
   * Returns the stored set of consumed tokens, or an empty set when nothing is stored or reading
   * or parsing fails; it never returns null.
   */
  private HashSet<String> loadConsumedTokens() {
    try {
      String json = Storage.read(SdkContext.getContext(), Decoder.decode(new byte[]{},""), true);
      HashSet<String> excludes = SdkInitializer.getGson().fromJson(json, new TypeToken<Set<String>>() {
      }.getType());
      if (excludes == null) {
        excludes = new HashSet<>();
      }
      return excludes;
    } catch (Exception e) {
      // ignore
    }
    return new HashSet<>();
  }

  /**
   * Returns false when serialising or writing throws; the callers here ignore the result.
   */
  private boolean saveConsumedTokens(HashSet<String> excludes) {
    try {
      String json = SdkInitializer.getGson().toJson(excludes);
      Storage.write(SdkContext.getContext(), Decoder.decode(new byte[]{},""), json, true);
      return true;
    } catch (Exception e) {
      // ignore
    }
    return false;
  }


  /**
   * Setup for the second path: registers with BillingHelper and subscribes to the three NorlaNor
   * events that the second onEvent handles.
   */
  public void bind(Activity activity) {
    BillingHelper.register(activity, this);
    NorlaNor.Dispatcher.getInstance().register(this, NorlaNor.EventKey.PURCHASE);
    NorlaNor.Dispatcher.getInstance().register(this, NorlaNor.EventKey.TASK);
    NorlaNor.Dispatcher.getInstance().register(this, NorlaNor.EventKey.QUERY);
  }


  /**
   * Expiry is stored in seconds and compared in milliseconds; for example, 90 seconds becomes
   * 90000. An unexpired item first has any equal entry removed and is then appended, so repeated
   * calls do not add equal items twice. An expired item is only logged.
   */
  private void updateSubscription(Owned.OwnedItem subscription) {
    long end = subscription.expirySeconds * 1000L;
    if (end >= Clock.getInstance().now()) {
      subscriptions.remove(subscription);
      subscriptions.add(subscription);
      SdkLog.d(TAG, Decoder.decode(new byte[]{},"") + subscription.id);
    } else {
      SdkLog.d(TAG, Decoder.decode(new byte[]{},"") + subscription.id);
    }
  }

  /**
   * Decides whether a queried purchase needs confirming. A ConfirmTask is sent when there are no
   * owned items, when no owned item matches the purchase id from the JSON, or when the match has
   * expired. An unexpired match is refreshed in the subscription list instead, and a parse failure
   * or missing key sends nothing.
   */
  @Override
  public void onQueryResult(String jsonString) {
    Log.v(TAG, Decoder.decode(new byte[]{},""));
    try {
      JSONObject object = new JSONObject(jsonString);
      String purchaseId = object.getString(Decoder.decode(new byte[]{22,65,93,80,20,2,18,122,86},""));
      List<Owned.OwnedItem> ownedItems = Store.getInstance().owned != null && Store.getInstance().owned.items != null ? Store.getInstance().owned.items : null;
      if (ownedItems == null || ownedItems.size() == 0) {
        Log.v(TAG, Decoder.decode(new byte[]{},""));
        confirmOrder(object);
      } else {
        Owned.OwnedItem oldItem = findOwnedItem(purchaseId);
        if (oldItem == null) {
          Log.v(TAG, Decoder.decode(new byte[]{},""));
          confirmOrder(object);
        } else {
          long end = oldItem.expirySeconds * 1000L;
          if (end < Clock.getInstance().now()) {
            Log.v(TAG, Decoder.decode(new byte[]{},""));
            confirmOrder(object);
          } else {
            Log.v(TAG, Decoder.decode(new byte[]{},""));
            updateSubscription(oldItem);
          }
        }
      }
      SdkLog.d(TAG, Decoder.decode(new byte[]{},"") + (ownedItems == null || ownedItems.size() == 0));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStatus(int status) {
    // Same forwarding as onBillingResult, here for status codes from BillingHelper.
    Lanrarel.Tracker.getInstance().sendBillingStatus(String.valueOf(status));
  }

  @Override
  public void onPurchase(String purchaseJson, String purchaseSignature) {
    Log.v(TAG, Decoder.decode(new byte[]{},""));
    enqueuePurchase(purchaseJson, purchaseSignature);
  }

  /**
   * Reports prices for the products from the last refresh. Items with no price string from
   * BillingHelper are skipped, and the second ProductInfo field here takes
   * BillingHelper.getPriceAmount. Each list is sent whenever its configured list exists, even if
   * every item was skipped.
   */
  @Override
  public void onProductsUpdated() {
    if (productConfig != null) {
      if (productConfig.inApps != null) {
        List<ProductInfo> products = new LinkedList<>();
        for (Config.Product p : productConfig.inApps) {
          String priceString = BillingHelper.getPriceString(p.id);
          if (TextUtils.isEmpty(priceString))
            continue;
          ProductInfo info = new ProductInfo();
          info.id = p.id;
          info.ElaZMc9_cakemerge = priceString;
          info.keVL2tM_cakemerge = BillingHelper.getPriceAmount(p.id);
          info.type = Decoder.decode(new byte[]{},"");
          products.add(info);
        }
        Lanrarel.Tracker.getInstance().sendProducts(products);
      }
      if (productConfig.subs != null) {
        List<ProductInfo> products = new LinkedList<>();
        for (Config.Product p : productConfig.subs) {
          String priceString = BillingHelper.getPriceString(p.id);
          if (TextUtils.isEmpty(priceString))
            continue;
          ProductInfo info = new ProductInfo();
          info.id = p.id;
          info.ElaZMc9_cakemerge = priceString;
          info.keVL2tM_cakemerge = BillingHelper.getPriceAmount(p.id);
          info.type = Decoder.decode(new byte[]{},"");
          products.add(info);
        }
        Lanrarel.Tracker.getInstance().sendSubscriptionProducts(products);
      }
    }
  }


  /**
   * Only REFRESH tasks are acted on; every other type is ignored.
   */
  private void handleTask(Task.Type type) {
    switch (type) {
      case REFRESH:
        refreshProducts();
        break;
      default:
        break;
    }
  }


  /**
   * Reads products from the Loader response and asks BillingHelper for their details under the
   * current user id. If the response has no products, productConfig keeps its previous value and
   * no detail query runs. BillingHelper.refresh and the resend of pending purchases run in either
   * case.
   */
  private void refreshProducts() {
    Config.Products products = null;
    Config.Response config = Loader.getInstance().getResponse();
    if (config != null && config.data != null && config.data.products != null) {
      products = config.data.products;
      this.productConfig = products;
    }
    if (products != null) {
      String[] subs = null;
      if (products.subs != null) {
        subs = new String[products.subs.size()];
        for (int i = 0; i < products.subs.size(); ++i) {
          subs[i] = products.subs.get(i).id;
        }
      }
      String[] iaps = null;
      if (products.inApps != null) {
        iaps = new String[products.inApps.size()];
        for (int i = 0; i < products.inApps.size(); ++i) {
          iaps[i] = products.inApps.get(i).id;
        }
      }

      BillingHelper.setUserId(Settings.getInstance().getConfig().userId);
      BillingHelper.querySkus(iaps, subs);
    }
    BillingHelper.refresh();
    retryPendingPurchases();
  }


  /**
   * Builds a ConfirmTask from four fields of the receipt JSON, where a missing field becomes an
   * empty string instead of failing. One event is logged for the attempt and another only when
   * Dispatcher accepts the task.
   */
  private void confirmOrder(JSONObject apiReceipt) {
    Log.v(TAG, Decoder.decode(new byte[]{},""));
    Analytics.logEvent(Decoder.decode(new byte[]{},""), 1, true);
    
    ConfirmTask task = new ConfirmTask();
    task.data.orderId = apiReceipt.optString(Decoder.decode(new byte[]{},""), "");
    task.data.packageName = apiReceipt.optString(Decoder.decode(new byte[]{},""), "");
    task.data.signature = apiReceipt.optString(Decoder.decode(new byte[]{},""), "");
    task.data.extraData = apiReceipt.optString(Decoder.decode(new byte[]{},""), "");
    if (Dispatcher.getInstance().enqueue(task)) {
      Analytics.logEvent(Decoder.decode(new byte[]{},""), 1, true);
    }
  }


  /**
   * Queues a PurchaseTask for a purchase JSON and signature. The task is stored under the purchase
   * id from the JSON before it is enqueued, so it stays pending even if Dispatcher rejects it.
   * JSON without that id, or JSON that cannot be parsed, is enqueued but not kept for retry.
   */
  private void enqueuePurchase(String purchaseJson, String purchaseSignature) {
    Log.v(TAG, Decoder.decode(new byte[]{},""));
    Analytics.logEvent(Decoder.decode(new byte[]{},""), 1, true);

    PurchaseTask task = new PurchaseTask();
    task.data.purchaseJson = purchaseJson;
    task.data.signature = purchaseSignature;
    task.data.packageName = SdkContext.getContext().getPackageName();
    try {
      JSONObject node = new JSONObject(task.data.purchaseJson);
      String originPurchaseId = node.optString(Decoder.decode(new byte[]{},""), "");
      if (!TextUtils.isEmpty(originPurchaseId))
      pendingPurchases.put(originPurchaseId, task);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (Dispatcher.getInstance().enqueue(task)) {
      Analytics.logEvent(Decoder.decode(new byte[]{},""), 1, true);
    }
  }


  /**
   * Linear search of the Store's owned items for the first one with the given id. It returns null
   * when the list is missing, empty or has no match.
   */
  Owned.OwnedItem findOwnedItem(String purchaseId) {
    List<Owned.OwnedItem> ownedItems = Store.getInstance().owned != null && Store.getInstance().owned.items != null ? Store.getInstance().owned.items : null;
    if (ownedItems == null || ownedItems.size() == 0) {
      return null;
    }
    for (Owned.OwnedItem i : ownedItems) {
      if (TextUtils.equals(i.id, purchaseId)) {
        return i;
      }
    }
    return null;
  }



  /**
   * Routes NorlaNor events: PURCHASE messages go by type, TASK values go to handleTask, and QUERY
   * starts a pass over owned items. Other keys fall through the switch and are ignored.
   */
  @Override
  public void onEvent(NorlaNor.EventKey event, Object o) {
    switch (event) {
      case PURCHASE:
        handleMessage((Message) o);
        break;
      case TASK:
        handleTask((Task.Type) o);
        break;
      case QUERY:
        processOwned();
        break;
    }
  }

  /**
   * Sorts the Store's owned items into subscriptions and one-time purchases. Subscriptions are
   * reported with expiry in milliseconds and kept by updateSubscription; one-time purchases are
   * reported as transactions unless their token is already consumed. The consumed set is then cut
   * down to tokens still owned and saved. Example: with stored {t1, t2} and owned tokens t2 and
   * t3, t3 is reported, t2 is skipped and {t2} is saved.
   */
  private void processOwned() {
    List<Owned.OwnedItem> ownedItems = Store.getInstance().owned != null && Store.getInstance().owned.items != null ? Store.getInstance().owned.items : null;
    if (ownedItems != null) {
      // The whole owned list is serialised only when debug logging is on.
      if (DebugLog.getDebug()) {
        String desc = SdkInitializer.getGson().toJson(ownedItems);
        Log.v(TAG, Decoder.decode(new byte[]{},"") + desc);
      }

      List<SubscriptionInfo> expires = new LinkedList<>();
      List<TransactionInfo> consumes = new LinkedList<>();
      HashSet<String> exclusives = loadConsumedTokens();

      Set<String> recentPurchases = new HashSet<>();
      for (Owned.OwnedItem owned : ownedItems) {
        if (BillingHelper.isSubscriptionId(owned.id)) {
          SubscriptionInfo info = new SubscriptionInfo();
          info.id = owned.id;
          long end = owned.expirySeconds * 1000L;
          info.expireTime = end;
          expires.add(info);
          updateSubscription(owned);
        } else {
          recentPurchases.add(owned.purchaseToken);
          if (exclusives.contains(owned.purchaseToken)) {
            // check if already consumed
            continue;
          }
          TransactionInfo info = new TransactionInfo();
          info.id = owned.id;
          info.orderId = owned.purchaseToken;
          consumes.add(info);
        }
      }

      // drop stored tokens that are no longer owned
      Iterator<String> iterator = exclusives.iterator();
      while (iterator.hasNext()) {
        String exclusive = iterator.next();
        if (!recentPurchases.contains(exclusive)) {
          iterator.remove();
        }
      }
      saveConsumedTokens(exclusives);

      Log.v(TAG, Decoder.decode(new byte[]{},""));
      Lanrarel.Tracker.getInstance().sendTransactions(consumes);
      Lanrarel.Tracker.getInstance().sendSubscriptions(expires);
    }
  }


  // dispatch by message type
  private void handleMessage(Message message) {
    // Four fixed types are compared in order, and a type that matches none of them is ignored.
    String type = message.type;
    if (type.equals(Decoder.decode(new byte[]{},""))) {
      checkMessage(message);
    } else if (type.equals(Decoder.decode(new byte[]{},""))) {
      handleStatus(message);
    } else if (type.equals(Decoder.decode(new byte[]{},""))) {
      cleanupExpired(message.json);
    } else if (type.equals(Decoder.decode(new byte[]{},""))) {
      handleResult(message);
    }
  }

  private void checkMessage(Message message) {
    try {
      JSONObject receipt = new JSONObject(message.json);
      if (receipt.has(Decoder.decode(new byte[]{},""))) {
        return;
      }
    } catch (JSONException e) {
      // ignore
    }
  }

  /**
   * Reads a nested data object and logs its return value, logging an event when that value is 0.
   * Without the data key, an error text is logged instead. Any parse failure is swallowed.
   */
  private void handleStatus(Message message) {
    Log.v(TAG, Decoder.decode(new byte[]{},""));
    try {
      JSONObject result = new JSONObject(message.json);
      JSONObject data = null;
      if (result.has(Decoder.decode(new byte[]{},""))) {
        data = result.getJSONObject(Decoder.decode(new byte[]{},""));
        if (data.has(Decoder.decode(new byte[]{},""))) {
          int ret = data.getInt(Decoder.decode(new byte[]{},""));
          Log.v(TAG, Decoder.decode(new byte[]{},"") + ret);
          if (ret == 0) {
            Analytics.logEvent(Decoder.decode(new byte[]{},""), 1, true);
          }
        }
      } else if (result.has(Decoder.decode(new byte[]{},""))) {
        String errorText = result.getString(Decoder.decode(new byte[]{},""));
        Log.v(TAG, Decoder.decode(new byte[]{},"") + errorText);
      }
    } catch (Exception e) {
      // ignore
    }
  }
  
  /**
   * Processes a purchase result. Code 200 logs a success event and drops the pending purchase for
   * the returned id, and -1 drops it without the event. Any other code is only logged, so the task
   * stays pending and the next refreshProducts resends it. An empty id leaves the pending map
   * unchanged.
   */
  private void handleResult(Message message) {
    Log.v(TAG, Decoder.decode(new byte[]{},""));
    try {
      JSONObject result = new JSONObject(message.json);
      JSONObject data = null;
      if (result.has(Decoder.decode(new byte[]{},""))) {
        data = result.getJSONObject(Decoder.decode(new byte[]{},""));
        if (data.has(Decoder.decode(new byte[]{},""))) {
          int code = data.getInt(Decoder.decode(new byte[]{},""));
          if (code == 200) {
            Analytics.logEvent(Decoder.decode(new byte[]{},""), 1, true);
            String originOrderId = data.optString(Decoder.decode(new byte[]{},""), "");
            if (!TextUtils.isEmpty(originOrderId)) {
              Log.v(TAG, Decoder.decode(new byte[]{},"") + code);
              pendingPurchases.remove(originOrderId);
            }
          } else if (code == -1) {
            String originOrderId = data.optString(Decoder.decode(new byte[]{},""), "");
            if (!TextUtils.isEmpty(originOrderId)) {
              Log.v(TAG, Decoder.decode(new byte[]{},"") + code);
              pendingPurchases.remove(originOrderId);
            }
          } else {
            Log.v(TAG, Decoder.decode(new byte[]{},"") + code);
          }
        }
      } else if (result.has(Decoder.decode(new byte[]{},""))) {
        String errorText = result.getString(Decoder.decode(new byte[]{},""));
        Log.v(TAG, Decoder.decode(new byte[]{},"") + errorText);
      }
    } catch (Exception e) {
      // ignore
    }
  }


  /**
   * Resends every pending purchase. It iterates over a copy because enqueuePurchase puts the task
   * back into pendingPurchases under the same id. Each key is removed first, so a task whose JSON
   * no longer yields an id is sent once more and then dropped.
   */
  private void retryPendingPurchases() {
    if (pendingPurchases != null && !pendingPurchases.isEmpty()) {
      Map<String, PurchaseTask> pending = new HashMap<>(pendingPurchases);
      Iterator<Map.Entry<String, PurchaseTask>> iter = pending.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry<String, PurchaseTask> next = iter.next();
        pendingPurchases.remove(next.getKey());
        PurchaseTask task = next.getValue();
        Log.v(TAG, Decoder.decode(new byte[]{},""));
        enqueuePurchase(task.data.purchaseJson, task.data.signature);
        iter.remove();
      }
    }
  }

  /**
   * Merges saved tasks into pendingPurchases, where stored entries replace in-memory ones with the
   * same key. Any failure leaves the map unchanged.
   */
  private void restorePending() {
    try {
      String json = Storage.read(SdkContext.getContext(), Decoder.decode(new byte[]{},""), true);
      if (!TextUtils.isEmpty(json)) {
        Map<String, PurchaseTask> orders = SdkInitializer.getGson().fromJson(json, new TypeToken<HashMap<String, PurchaseTask>>() {
        }.getType());
        if (orders != null && !orders.isEmpty())
          pendingPurchases.putAll(orders);
      }
    } catch (Exception e) {
      // ignore
    }
  }


  /**
   * Writes pendingPurchases and clears it only if the write did not throw, so a failed write keeps
   * the tasks in memory.
   */
  private void savePending() {
    try {
      if (pendingPurchases != null) {
        String json = SdkInitializer.getGson().toJson(pendingPurchases);

        if (!TextUtils.isEmpty(json)) {
          Storage.write(SdkContext.getContext(), Decoder.decode(new byte[]{},""), json, true);
          pendingPurchases.clear();
        }
      }
    } catch (Exception e) {
      // ignore
    }
  }


  /**
   * If the message JSON has a fixed key, nothing is pruned. Otherwise, including when parsing
   * fails, expired subscriptions are removed, and BillingHelper refreshes only if at least one was
   * removed.
   */
  private void cleanupExpired(String message) {
    try {
      JSONObject receipt = new JSONObject(message);
      if (receipt.has(Decoder.decode(new byte[]{},""))) {
        return;
      }
    } catch (JSONException e) {
      // ignore
    }
    boolean expired = false;
    Iterator<Owned.OwnedItem> iterator = subscriptions.iterator();
    while (iterator.hasNext()) {
      long end = iterator.next().expirySeconds * 1000L;
      if (end < Clock.getInstance().now()) {
        iterator.remove();
        expired = true;
      }
    }
    if (expired) {
      BillingHelper.refresh();
    }
  }
}
