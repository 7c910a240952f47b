package app;

import android.content.Context;

/** The store client's settings: the kind of record a purchase check leaves, and the app's context. */
public class PurchaseBillingConfig {
    public static final int PURCHASE_TYPE_VALIDATE = 1;
    public static Context context;
}
