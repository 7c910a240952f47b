/*
 * Static holder for a purchase-type constant and an application Context, which
 * BillingClientWrapper sets when it is constructed.
 */
package app;

import android.content.Context;

public class PurchaseBillingConfig {
    public static final int PURCHASE_TYPE_VALIDATE = 1;
    public static Context context;
}
