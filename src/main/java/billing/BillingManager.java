package billing;

import analytics.EventTracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import bridge.NativeBridge;

import callback.HttpCallback;

import com.appsflyer.TallaNo_2;
import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.Brarator_2;
import com.appsflyer.XqIuEsh_cakemerge_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import connection.ConnectionManager;

import crypto.StringCipher;

import events.EventCenter;
import events.EventObserver;
import events.EventType;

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

import reflect.TypeHolder;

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

public class BillingManager implements EventObserver, BillingListener {
    private static BillingManager instance;
    private static String TAG = "";
    private ProductListResponse.Data config;
    private final boolean debugMode;
    private final Map<String, ReportRequest.PurchaseReport> pendingRequests;
    private final List<SubscriptionListMessage.Subscription> validPurchases;
    private final Map<String, SubscriptionListMessage.Subscription> purchaseMap;

    static {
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
    }

    public void registerActivity(Activity activity) {
        StoreBilling.init(activity, this);
        EventCenter.getInstance().register(this, EventType.BILLING_UPDATE);
        EventCenter.getInstance().register(this, EventType.SERVER_PUSH);
        EventCenter.getInstance().register(this, EventType.CONNECTION_CHANGED);
    }

    public boolean isBillingInitSuccess() {
        return StoreBilling.isBillingInitSuccess();
    }

    public void onResume(Activity activity) {
        restoreState();
    }

    public void onPause(Activity activity) {
        saveState();
    }

    public void launchBillingFlow(final String productId) {
        boolean m = StoreBilling.isSubscription(productId);
        String url = StringCipher.decode(new byte[0], "");
        if (m) {
            url = StringCipher.decode(new byte[0], "");
        }
        long id = findId(productId, m);
        if (id < 0) {
            Log.e(TAG, StringCipher.decode(new byte[0], ""));
            return;
        }
        final PurchaseRequest request = new PurchaseRequest();
        request.optionId = id;
        HttpManager.getInstance().post(url, request, new HttpCallback() {
            @Override
            public void onResponse(Packet packet) {
                if (!TextUtils.isEmpty(packet.data)) {
                    String data2 = packet.data;
                    PurchaseResponse response = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(data2, PurchaseResponse.class);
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

    public void consumeBillingIapPurchase(String orderId) {
        consumeInternal(orderId, true);
    }

    @Override
    public void onEvent(EventType k, Object obj) {
        switch (k) {
            case CLOCK_TICK:
                removeExpired();
                return;
            case SERVER_PUSH:
                Packet response = (Packet) obj;
                try {
                    String action = response.action;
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
                    if (index == 0) {
                        handleOrderStatus(response.data);
                    } else if (index == 1) {
                        handleProductList(response.data);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case CONNECTION_CHANGED:
                handleEvent((ConnectionManager.State) obj);
                return;
            default:
                return;
        }
    }

    @Override
    public void onProductDetailsLoaded() {
        ProductListResponse.Data config = this.config;
        if (config != null) {
            if (config.inAppProducts != null) {
                List<NAiWP2d_cakemerge_2> products = new LinkedList<>();
                Iterator<ProductListResponse.Product> it = config.inAppProducts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ProductListResponse.Product product = it.next();
                    String priceAmount = null;
                    if (product.sku != null) {
                        priceAmount = StoreBilling.getPrice(product.sku.productId);
                    }
                    if (TextUtils.isEmpty(priceAmount)) {
                        continue;
                    }
                    NAiWP2d_cakemerge_2 info = new NAiWP2d_cakemerge_2();
                    info.id = product.sku.productId;
                    info.ElaZMc9_cakemerge = priceAmount;
                    info.keVL2tM_cakemerge = StoreBilling.getCurrencyCode(product.sku.productId);
                    info.type = StringCipher.decode(new byte[0], "");
                    products.add(info);
                }
                NativeBridge.getInstance().onInAppProducts(products);
            }
            if (config.subscriptions != null) {
                List<NAiWP2d_cakemerge_2> subscriptions = new LinkedList<>();
                Iterator<ProductListResponse.Product> it2 = config.subscriptions.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    ProductListResponse.Product subscription = it2.next();
                    String priceAmount2 = null;
                    if (subscription.sku != null) {
                        priceAmount2 = StoreBilling.getPrice(subscription.sku.productId);
                    }
                    if (TextUtils.isEmpty(priceAmount2)) {
                        continue;
                    }
                    NAiWP2d_cakemerge_2 info2 = new NAiWP2d_cakemerge_2();
                    info2.id = subscription.sku.productId;
                    info2.ElaZMc9_cakemerge = priceAmount2;
                    info2.keVL2tM_cakemerge = StoreBilling.getCurrencyCode(subscription.sku.productId);
                    info2.type = StringCipher.decode(new byte[0], "");
                    subscriptions.add(info2);
                }
                NativeBridge.getInstance().onSubscriptionProducts(subscriptions);
            }
        }
    }

    @Override
    public void onSubscriptionPurchased(String url) {
        Log.v(TAG, StringCipher.decode(new byte[0], ""));
        try {
            handleJsonMessage(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchased(String purchaseJson, String signature) {
        Log.v(TAG, StringCipher.decode(new byte[0], ""));
        submitPending(purchaseJson, signature);
    }

    public void init() {
    }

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

    private void consumeInternal(String orderId, boolean checkDup) {
        HashSet<String> consumed = loadConsumed();
        if (checkDup && consumed.contains(orderId)) {
            return;
        }
        long oid = -1;
        try {
            oid = Long.parseLong(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (oid < 0) {
            Log.e(TAG, StringCipher.decode(new byte[0], ""));
            return;
        }
        consumed.add(orderId);
        saveConsumed(consumed);
        ConsumeRequest request = new ConsumeRequest();
        request.id = oid;
        HttpManager.getInstance().post(StringCipher.decode(new byte[0], ""), request, new HttpCallback() {
            @Override
            public void onResponse(Packet packet) {
                if (!TextUtils.isEmpty(packet.data)) {
                    String data = packet.data;
                    ConsumeResponse response = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(data, ConsumeResponse.class);
                    if (response.code != 0) {
                        Log.e(StringCipher.decode(new byte[0], ""), response.message);
                    }
                }
            }
        });
    }

    private HashSet<String> loadConsumed() {
        try {
            String json = PrefsUtil.getString(Brarator_2.getContext(), StringCipher.decode(new byte[0], ""), true);
            HashSet consumed = (HashSet) XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(json, new TypeHolder<Set<String>>() {
            }.getType());
            if (consumed == null) {
                return new HashSet<>();
            }
            return consumed;
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    private void saveConsumed(HashSet<String> hashSet) {
        try {
            PrefsUtil.putString(Brarator_2.getContext(), StringCipher.decode(new byte[0], ""), XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(hashSet), true);
        } catch (Exception e) {
        }
    }

    private void handleEvent(ConnectionManager.State eventName) {
        if (eventName == ConnectionManager.State.CONNECTED) {
            fetchOrders();
        }
    }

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

    private void applyOrderResponse(String data) {
        String[] iapIds;
        ProductListResponse response = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(data, ProductListResponse.class);
        if (response.code != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }
        config = response.data;
        List<ProductListResponse.Product> products = ((ProductListResponse.Data) response.data).inAppProducts;
        List<ProductListResponse.Product> subs = ((ProductListResponse.Data) response.data).subscriptions;
        String[] iapIds2 = null;
        if (products == null || products.size() <= 0) {
            iapIds = null;
        } else {
            iapIds = new String[products.size()];
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).sku != null) {
                    iapIds[i] = products.get(i).sku.productId;
                }
            }
        }
        if (subs != null && subs.size() > 0) {
            iapIds2 = new String[subs.size()];
            for (int i2 = 0; i2 < subs.size(); i2++) {
                if (subs.get(i2).sku != null) {
                    iapIds2[i2] = subs.get(i2).sku.productId;
                }
            }
        }
        if (iapIds != null || iapIds2 != null) {
            StoreBilling.setAccountId("" + UserManager.getInstance().getUserId());
            StoreBilling.queryProducts(iapIds, iapIds2);
        }
        StoreBilling.queryPurchases();
        retryPending();
    }

    private void handleJsonMessage(String params) {
        Log.v(TAG, StringCipher.decode(new byte[0], ""));
        LogUtil.v(TAG, StringCipher.decode(new byte[0], "") + params);
        try {
            String token = new JSONObject(params).getString(StringCipher.decode(new byte[0], ""));
            if (this.purchaseMap != null && !this.purchaseMap.isEmpty()) {
                SubscriptionListMessage.Subscription iap = this.purchaseMap.get(token);
                if (iap != null && iap.expireTime >= TimeSource.getInstance().currentTime()) {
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
        if (HttpManager.getInstance().post(StringCipher.decode(new byte[0], ""), req, new HttpCallback() {
            @Override
            public void onResponse(Packet packet) {
                if (!TextUtils.isEmpty(packet.data)) {
                    String data = packet.data;
                    VerifyResponse response = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(data, VerifyResponse.class);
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

    private void submitPending(String purchaseJson, String signature) {
        Log.v(TAG, StringCipher.decode(new byte[0], ""));
        EventTracker.track(StringCipher.decode(new byte[0], ""), 1, true);
        try {
            ReportRequest.PurchaseReport report = new ReportRequest.PurchaseReport();
            report.originalJson = purchaseJson;
            report.signature = signature;
            report.packageName = Brarator_2.getContext().getPackageName();
            String productId = null;
            String orderId = null;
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
            final String _orderId = orderId;
            if (HttpManager.getInstance().post(StringCipher.decode(new byte[0], ""), req, new HttpCallback() {
                    @Override
                    public void onResponse(Packet packet) {
                        if (!TextUtils.isEmpty(packet.data)) {
                            String body = packet.data;
                            ReportResponse response = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(body, ReportResponse.class);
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

    private void handleOrderStatus(String data) {
        OrderStatusMessage iap = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(data, OrderStatusMessage.class);
        if (iap.status == 1) {
            Log.v(TAG, StringCipher.decode(new byte[0], ""));
            List<vE9RU9j_cakemerge_2> iapTransactions = new LinkedList<>();
            if (loadConsumed().contains("" + iap.id)) {
                Log.v(TAG, StringCipher.decode(new byte[0], ""));
                return;
            }
            vE9RU9j_cakemerge_2 iapTransaction = new vE9RU9j_cakemerge_2();
            iapTransaction.id = iap.order.productId;
            iapTransaction.orderId = "" + iap.id;
            iapTransactions.add(iapTransaction);
            Log.v(TAG, StringCipher.decode(new byte[0], ""));
            NativeBridge.getInstance().onPurchaseTransactions(iapTransactions);
        } else if (iap.status == 3) {
            Log.v(TAG, StringCipher.decode(new byte[0], ""));
            try {
                JSONObject json = new JSONObject(XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(iap.order.report.originalJson));
                String orderId2 = json.optString(StringCipher.decode(new byte[0], ""));
                if (this.pendingRequests != null) {
                    this.pendingRequests.remove(orderId2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, StringCipher.decode(new byte[0], "") + iap.status);
        }
    }

    private void handleProductList(String data) {
        SubscriptionListMessage response = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(data, SubscriptionListMessage.class);
        if (response != null && response.subscriptions != null) {
            List<GalviRix_2> products = new LinkedList<>();
            Iterator<SubscriptionListMessage.Subscription> it = response.subscriptions.iterator();
            while (it.hasNext()) {
                SubscriptionListMessage.Subscription _product = it.next();
                GalviRix_2 product = new GalviRix_2();
                product.id = _product.productId;
                product.expireTime = _product.expireTime;
                products.add(product);
                this.purchaseMap.put(_product.productId, _product);
                addPurchase(_product);
            }
            Log.v(TAG, StringCipher.decode(new byte[0], ""));
            NativeBridge.getInstance().onSubscriptionStatus(products);
        }
    }

    private void addPurchase(SubscriptionListMessage.Subscription record) {
        if (record != null) {
            synchronized (this.validPurchases) {
                if (record.expireTime >= TimeSource.getInstance().currentTime()) {
                    this.validPurchases.add(record);
                    TallaNo_2.d(TAG, StringCipher.decode(new byte[0], "") + record.productId);
                } else {
                    TallaNo_2.d(TAG, StringCipher.decode(new byte[0], "") + record.productId);
                }
            }
        }
    }

    private void removeExpired() {
        try {
            if (this.validPurchases.size() > 0) {
                boolean hashExpired = false;
                Iterator<SubscriptionListMessage.Subscription> it = this.validPurchases.iterator();
                while (it.hasNext()) {
                    if (it.next().expireTime < TimeSource.getInstance().currentTime()) {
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

    private void retryPending() {
        if (this.pendingRequests != null && !this.pendingRequests.isEmpty()) {
            Map<String, ReportRequest.PurchaseReport> pendingSets = new HashMap<>(this.pendingRequests);
            Iterator<Map.Entry<String, ReportRequest.PurchaseReport>> itSet = pendingSets.entrySet().iterator();
            while (itSet.hasNext()) {
                Map.Entry<String, ReportRequest.PurchaseReport> item = itSet.next();
                this.pendingRequests.remove(item.getKey());
                ReportRequest.PurchaseReport report = item.getValue();
                Log.v(TAG, StringCipher.decode(new byte[0], ""));
                submitPending(XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(report.originalJson), report.signature);
                itSet.remove();
            }
        }
    }

    private void restoreState() {
        try {
            String data = PrefsUtil.getString(Brarator_2.getContext(), StringCipher.decode(new byte[0], ""), true);
            if (!TextUtils.isEmpty(data)) {
                HashMap foo = (HashMap) XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(data, new TypeHolder<HashMap<String, ReportRequest.PurchaseReport>>() {
                }.getType());
                if (foo != null && !foo.isEmpty()) {
                    this.pendingRequests.putAll(foo);
                }
            }
        } catch (Exception e) {
        }
    }

    private void saveState() {
        try {
            if (this.pendingRequests != null) {
                String data = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(this.pendingRequests);
                if (!TextUtils.isEmpty(data)) {
                    PrefsUtil.putString(Brarator_2.getContext(), StringCipher.decode(new byte[0], ""), data, true);
                    this.pendingRequests.clear();
                }
            }
        } catch (Exception e) {
        }
    }
}
