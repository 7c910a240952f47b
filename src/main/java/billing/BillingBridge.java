/*
 * Exposes the billing module to the host app as static calls that forward to the BillingHelper
 * singleton. initialize must run first. It stores the activity and callback in BillingState, sets
 * DebugLog's flag from BuildInfo, creates the client through BillingHelper.init, and reports a
 * two-entry event to EventTracker. launchFlow dereferences BillingState.activity, so calling it
 * before initialize throws NullPointerException.
 */
package billing;

import analytics.EventTracker;
import crypto.StringCipher;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

public class BillingBridge {
    /**
     * Decrypted once, when the class is initialized, and used only as the log tag in
     * checkEntitlement.
     */
    private static String TAG = StringCipher
            .decrypt(new byte[]{},
                    "");
    public static void initialize(Activity activity, BillingCallback callback) {
        DebugLog.setDebug(BuildInfo.isDebug(activity));
        BillingState.activity = activity;
        BillingState.callback = callback;
        // Must follow the BillingState assignments, because helper callbacks read
        // BillingState.callback and BillingState.activity.
        BillingHelper.getInstance().init(activity);
        // The double-brace form builds an anonymous ArrayMap subclass holding two decrypted
        // key/value pairs, which is then sent as the event payload.
        final ArrayMap<String, Object> data = new ArrayMap<String, Object>() {{
            put(StringCipher
                    .decrypt(new byte[]{},
                            ""), StringCipher
                    .decrypt(new byte[]{},
                            ""));
            put(StringCipher
                    .decrypt(new byte[]{},
                            ""), StringCipher
                    .decrypt(new byte[]{},
                            ""));
        }};
        EventTracker.trackEventData(
                StringCipher
                        .decrypt(new byte[]{},
                                ""), data);
    }
    public static void onResume(Activity activity) {
        BillingHelper.getInstance().onResume(activity);
    }
    public static void release(Activity activity) {
        BillingHelper.getInstance().release(activity);
    }
    public static void setUserId(String userId) {
        BillingState.userId = userId;
    }
    public static boolean isBillingInitSuccess() {
        return BillingHelper.getInstance().isBillingInitSuccess();
    }
    /**
     * Either array may be null, and that product type is then skipped. Queries are deferred inside
     * the helper until the client is ready.
     */
    public static void setSkus(String[] skus, String[] subSkus) {
        BillingHelper.getInstance().querySkus(skus, subSkus);
    }

    public static void refreshPurchases() {
        BillingHelper.getInstance().refreshPurchases();
    }

    /**
     * Passes an empty old sku and the stored user id, which is an empty string until setUserId is
     * called.
     */
    public static void launchBillingFlow(final String sku) {
        launchFlow(sku, "", BillingState.userId);
    }

    /**
     * The call is posted to the UI thread, so this returns before the flow starts and the helper's
     * boolean result is discarded. The parameters are final so the anonymous Runnable can capture
     * them.
     */
    public static void launchFlow(final String sku, final String oldSku, final String userKey) {
        BillingState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingHelper.getInstance().launchFlow(sku, oldSku, userKey);
            }
        });
    }

    public static String getPrice(String key) {
        return BillingHelper.getInstance().getPrice(key);
    }

    public static String getTitle(String key) {
        return BillingHelper.getInstance().getTitle(key);
    }

    public static boolean checkEntitlement(String sku) {
        boolean result =  BillingHelper.getInstance().checkEntitlement(sku);
        // Logs through Log directly rather than DebugLog, so this line is written whatever the
        // debug flag is.
        Log.v(TAG,sku + StringCipher
                .decrypt(new byte[]{},
                        "")+result);
        return result;
    }

    public static long getPriceAmountMicros(String key) {
        return BillingHelper.getInstance().getPriceAmountMicros(key);
    }

    public static String getCurrencyCode(String key) {
        return BillingHelper.getInstance().getCurrencyCode(key);
    }
}
