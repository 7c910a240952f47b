/*
 * Static fields shared between BillingBridge and BillingHelper, filled by initialize and
 * setUserId.
 */
package billing;

import android.app.Activity;

public class BillingState {
    public static BillingCallback callback;    //初始化回调
    public static Activity activity;
    public static String userId = "";
}
