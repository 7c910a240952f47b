/*
 * Robolectric tests of the billing path against a LocalServer rule and a BillingClient whose
 * catalogue, purchases, launches and consumptions the tests set and read through static members.
 * shop brings up the activity, marks the game ready, connects a session, pushes a billing_config
 * listing gem_pack, and waits until its price and billing readiness show; every test but the first
 * catalogue setup starts from it. The tests cover price publishing, cancellation reporting, the
 * signature check before a purchase is reported to the server, one-time handling of owned
 * purchases, consumption, connection lifetime and price lookups.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.game.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;


import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;

import Lanrarel.PlatformBridge;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testutil.LocalServer;
import testutil.Sessions;
import testutil.Settle;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @ClassRule
    public static final LocalServer SERVER = new LocalServer();

    @BeforeClass
    public static void catalogue() throws Exception {
        // A single in-app product, gem_pack, priced $0.99, which is 990000 micros in USD, added
        // once before any test.
        BillingClient.addSkuDetails(new SkuDetails("{\"productId\":\"gem_pack\",\"type\":\"inapp\",\"price\":\"$0.99\","
                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\",\"title\":\"Gems\"}"));
    }

    /** The game's Activity with billing started, the session up and the catalogue from the server. */
    private static ActivityController<AppActivity> shop() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // jsReady true lets messages to the game go out at once instead of being held.
        Lanrarel.ActivityTracker.getInstance().jsReady = true;
        Sessions.connected();
        JSONObject products = new JSONObject().put("inApps", new JSONArray().put(new JSONObject().put("id", "gem_pack")));
        SERVER.get().push("billing_config", new JSONObject().put("data", new JSONObject().put("products", products)));
        // The wait's result is not asserted here, so a timeout shows up in the caller's later
        // assertions.
        Settle.until(() -> "$0.99".equals(BillingBridge.getPrice("gem_pack")) && PlatformBridge.isBillingInitSuccess());
        return controller;
    }

    @Test
    public void billingStartsAndPublishesTheCataloguePrices() throws Exception {
        // Counting before shop limits the search to output produced during this test.
        int before = CocosJavascriptJavaBridge.evaluated.size();
        shop();
        assertTrue(PlatformBridge.isBillingInitSuccess());
        assertTrue(Settle.until(() -> CocosJavascriptJavaBridge.evaluated.subList(before, CocosJavascriptJavaBridge.evaluated.size())
                .stream().anyMatch(s -> s.contains("gem_pack") && s.contains("$0.99"))));
    }

    @Test
    public void aCancelledPurchaseIsReportedToTheGame() throws Exception {
        shop();
        int before = CocosJavascriptJavaBridge.evaluated.size();
        PlatformBridge.launchBillingFlow("gem_pack");
        // Passes only once the launch is recorded and the USER_CANCELED code, as a string, appears
        // in the game's evaluated output.
        assertTrue(Settle.until(() -> BillingClient.launched.contains("gem_pack")
                && CocosJavascriptJavaBridge.evaluated.subList(before, CocosJavascriptJavaBridge.evaluated.size()).contains(String.valueOf(BillingClient.BillingResponseCode.USER_CANCELED))));
    }

    @Test
    public void onlyASignedPurchaseIsReportedToTheServer() throws Exception {
        shop();
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"gem_pack\",\"type\":\"inapp\",\"purchaseToken\":\"tok-1\",\"purchaseState\":1}";
        // The signature is SHA1withRSA over the UTF-8 bytes of the JSON, Base64-encoded without
        // line wraps.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(json.getBytes("UTF-8"));
        BillingClient.addPurchase(new Purchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP)));

        // With no billing_public_key in the metadata yet, tok-1 is consumed but no purchase
        // message may reach the server.
        BillingBridge.refreshPurchases();
        Settle.until(() -> BillingClient.consumed.contains("tok-1"));
        assertFalse(SERVER.get().received.stream().anyMatch(m -> m.contains("\"type\":\"purchase\"")));

        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("billing_public_key", Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        // Installing the matching public key in the app's metadata lets the next correctly signed
        // purchase, tok-2, be reported to the server.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        BillingClient.addPurchase(new Purchase(json.replace("tok-1", "tok-2"), Base64.encodeToString(sign(keys, json.replace("tok-1", "tok-2")), Base64.NO_WRAP)));
        BillingBridge.refreshPurchases();
        assertTrue(Settle.until(() -> SERVER.get().received.stream().anyMatch(m -> m.contains("\"type\":\"purchase\"") && m.contains("tok-2"))));
    }

    @Test
    public void aRefreshHandlesEachOwnedPurchaseOnce() throws Exception {
        shop();
        // An unsigned purchase is still consumed; idling afterwards gives any duplicate handling a
        // chance to run, which a count of exactly one rules out.
        BillingClient.addPurchase(new Purchase("{\"orderId\":\"GPA.3\",\"productId\":\"gem_pack\",\"type\":\"inapp\",\"purchaseToken\":\"tok-3\",\"purchaseState\":1}", "unsigned"));
        BillingBridge.refreshPurchases();
        Settle.until(() -> BillingClient.consumed.contains("tok-3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(BillingClient.consumed, "tok-3"));
    }

    /**
     * The same signing steps as in the signed-purchase test, applied to a given JSON string.
     */
    private static byte[] sign(KeyPair keys, String json) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(json.getBytes("UTF-8"));
        return signer.sign();
    }

    @Test
    public void consumingAnOrderTellsTheServer() throws Exception {
        shop();
        PlatformBridge.consumeBillingIapPurchase("123");
        // The recorded request starts with http and carries the id as a JSON number, so the string
        // 123 becomes {"id":123}.
        assertTrue(Settle.until(() -> SERVER.get().received.stream().anyMatch(m -> m.startsWith("http") && m.contains("{\"id\":123}"))));
    }

    @Test
    public void pauseResumeAndReleaseEndTheConnection() throws Exception {
        ActivityController<AppActivity> controller = shop();
        // A pause and resume keeps billing ready; going on through stop and destroy ends it.
        controller.pause().resume();
        assertTrue(PlatformBridge.isBillingInitSuccess());
        controller.pause().stop().destroy();
        assertFalse(PlatformBridge.isBillingInitSuccess());
    }

    @Test
    public void priceLookUps() throws Exception {
        shop();
        assertEquals("Gems", BillingBridge.getTitle("gem_pack"));
        assertEquals(990000L, BillingBridge.getPriceAmountMicros("gem_pack"));
        assertEquals("USD", BillingBridge.getCurrencyCode("gem_pack"));
        // No vip purchase exists, so no entitlement is reported.
        assertFalse(BillingBridge.checkEntitlement("vip"));
    }
}
