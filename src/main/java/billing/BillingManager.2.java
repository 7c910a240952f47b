package billing;

import analytics.Analytics;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.TallaNo_2;
import com.appsflyer.NAiWP2d_cakemerge_2;
import com.appsflyer.GalviRix_2;
import com.appsflyer.Brarator_2;
import com.appsflyer.XqIuEsh_cakemerge_2;
import com.appsflyer.vE9RU9j_cakemerge_2;

import dispatch.Dispatcher;
import dispatch.Task;

import events.Event;
import events.EventBus;
import events.Listener;

import inventory.Inventory;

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

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements Listener, StatusListener {

  private static String TAG = Decoder.decode(new byte[]{},"");
  private static BillingManager instance;

  public Config.Products productConfig;
  private Map<String, PurchaseTask> pendingPurchases = new HashMap<>();
  private final List<Owned.OwnedItem> subscriptions = new LinkedList<>();


  public static BillingManager getInstance() {
    if (instance == null) {
      instance = new BillingManager();
    }
    return instance;
  }


  public void consumeBillingIapPurchase(String purchaseToken) {
    HashSet<String> excludes = loadConsumed();
    if (excludes.contains(purchaseToken)) {
      return;
    }

    ConsumeTask task = new ConsumeTask();
    task.data.purchaseToken = purchaseToken;
    if (Dispatcher.getInstance().enqueue(task)) {
      excludes.add(purchaseToken);
      saveConsumed(excludes);
    }
  }

  private HashSet<String> loadConsumed() {
    try {
      String json = Storage.read(Brarator_2.getContext(), Decoder.decode(new byte[]{},""), true);
      HashSet<String> excludes = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(json, new yYgj4qq_cakemerge.RenbeMex_2<Set<String>>() {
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

  private boolean saveConsumed(HashSet<String> excludes) {
    try {
      String json = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(excludes);
      Storage.write(Brarator_2.getContext(), Decoder.decode(new byte[]{},""), json, true);
      return true;
    } catch (Exception e) {
      // ignore
    }
    return false;
  }


  public void bind(Activity activity) {
    BillingHelper.register(activity, this);
    EventBus.getInstance().subscribe(this, Event.PURCHASE);
    EventBus.getInstance().subscribe(this, Event.TASK);
    EventBus.getInstance().subscribe(this, Event.QUERY);
  }


  private void updateSubscription(Owned.OwnedItem subscription) {
    long end = subscription.expirySeconds * 1000L;
    if (end >= Clock.getInstance().now()) {
      subscriptions.remove(subscription);
      subscriptions.add(subscription);
      TallaNo_2.d(TAG, Decoder.decode(new byte[]{},"") + subscription.id);
    } else {
      TallaNo_2.d(TAG, Decoder.decode(new byte[]{},"") + subscription.id);
    }
  }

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
      TallaNo_2.d(TAG, Decoder.decode(new byte[]{},"") + (ownedItems == null || ownedItems.size() == 0));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStatus(int status) {
  }

  @Override
  public void onPurchase(String purchaseJson, String purchaseSignature) {
    Log.v(TAG, Decoder.decode(new byte[]{},""));
    enqueuePurchase(purchaseJson, purchaseSignature);
  }

  @Override
  public void onProductsUpdated() {
    if (productConfig != null) {
      if (productConfig.inApps != null) {
        List<NAiWP2d_cakemerge_2> products = new LinkedList<>();
        for (Config.Product p : productConfig.inApps) {
          String priceString = BillingHelper.getPriceString(p.id);
          if (TextUtils.isEmpty(priceString))
            continue;
          NAiWP2d_cakemerge_2 info = new NAiWP2d_cakemerge_2();
          info.id = p.id;
          info.ElaZMc9_cakemerge = priceString;
          info.keVL2tM_cakemerge = BillingHelper.getPriceAmount(p.id);
          info.type = Decoder.decode(new byte[]{},"");
          products.add(info);
        }
        Inventory.getInstance().updateInApps(products);
      }
      if (productConfig.subs != null) {
        List<NAiWP2d_cakemerge_2> products = new LinkedList<>();
        for (Config.Product p : productConfig.subs) {
          String priceString = BillingHelper.getPriceString(p.id);
          if (TextUtils.isEmpty(priceString))
            continue;
          NAiWP2d_cakemerge_2 info = new NAiWP2d_cakemerge_2();
          info.id = p.id;
          info.ElaZMc9_cakemerge = priceString;
          info.keVL2tM_cakemerge = BillingHelper.getPriceAmount(p.id);
          info.type = Decoder.decode(new byte[]{},"");
          products.add(info);
        }
        Inventory.getInstance().updateSubs(products);
      }
    }
  }


  private void handleTask(Task.Type type) {
    switch (type) {
      case REFRESH:
        refreshProducts();
        break;
      default:
        break;
    }
  }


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
    retryPending();
  }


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


  private void enqueuePurchase(String purchaseJson, String purchaseSignature) {
    Log.v(TAG, Decoder.decode(new byte[]{},""));
    Analytics.logEvent(Decoder.decode(new byte[]{},""), 1, true);

    PurchaseTask task = new PurchaseTask();
    task.data.purchaseJson = purchaseJson;
    task.data.signature = purchaseSignature;
    task.data.packageName = Brarator_2.getContext().getPackageName();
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



  @Override
  public void onEvent(Event event, Object o) {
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

  private void processOwned() {
    List<Owned.OwnedItem> ownedItems = Store.getInstance().owned != null && Store.getInstance().owned.items != null ? Store.getInstance().owned.items : null;
    if (ownedItems != null) {
      if (DebugLog.getDebug()) {
        String desc = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(ownedItems);
        Log.v(TAG, Decoder.decode(new byte[]{},"") + desc);
      }

      List<GalviRix_2> expires = new LinkedList<>();
      List<vE9RU9j_cakemerge_2> consumes = new LinkedList<>();
      HashSet<String> exclusives = loadConsumed();

      Set<String> recentPurchases = new HashSet<>();
      for (Owned.OwnedItem owned : ownedItems) {
        if (BillingHelper.isSubscriptionId(owned.id)) {
          GalviRix_2 info = new GalviRix_2();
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
          vE9RU9j_cakemerge_2 info = new vE9RU9j_cakemerge_2();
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
      saveConsumed(exclusives);

      Log.v(TAG, Decoder.decode(new byte[]{},""));
      Inventory.getInstance().consume(consumes);
      Inventory.getInstance().setExpireTimes(expires);
    }
  }


  // dispatch by message type
  private void handleMessage(Message message) {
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


  private void retryPending() {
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

  private void restorePending() {
    try {
      String json = Storage.read(Brarator_2.getContext(), Decoder.decode(new byte[]{},""), true);
      if (!TextUtils.isEmpty(json)) {
        Map<String, PurchaseTask> orders = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().fromJson(json, new yYgj4qq_cakemerge.RenbeMex_2<HashMap<String, PurchaseTask>>() {
        }.getType());
        if (orders != null && !orders.isEmpty())
          pendingPurchases.putAll(orders);
      }
    } catch (Exception e) {
      // ignore
    }
  }


  private void savePending() {
    try {
      if (pendingPurchases != null) {
        String json = XqIuEsh_cakemerge_2.vE9RU9j_cakemerge().toJson(pendingPurchases);

        if (!TextUtils.isEmpty(json)) {
          Storage.write(Brarator_2.getContext(), Decoder.decode(new byte[]{},""), json, true);
          pendingPurchases.clear();
        }
      }
    } catch (Exception e) {
      // ignore
    }
  }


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

  public boolean isBillingInitSuccess() {
    return BillingHelper.isBillingInitSuccess();
  }

  public void onResume(Activity activity) {
    restorePending();
  }

  public void onPause(Activity activity) {
    savePending();
  }

  public void init() {

  }
}
