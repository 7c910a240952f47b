/*
 * Obtains the Play install referrer through a lazily created singleton. When the referrer is
 * non-empty, it turns selected query parameters into an analytics event, records the referrer
 * through StatsAgent, stores it in local key storage and notifies an optional ReferrerCallback.
 * init opens an InstallReferrerClient connection, and the setup listener reads the details, then
 * ends the connection. When the service disconnects, init reconnects at once for the first 100
 * attempts. After that it retries every three minutes on a Handler, until a referrer has been
 * handled or the attempt count reaches 120. getInstallReferrer and processStoredReferrer read the
 * stored value back so it can be recorded again later.
 */
package zenleVan;

import BrimeRel.CommonUtils;
import BrimeRel.AnalyticsHelper;

import ixlevia.StatsAgent;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.SdkContext;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerHelper {
    public static String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");

    /**
     * Static and shared by every init call; installed becomes true only after a non-empty referrer
     * has been handled, and it stops all retries.
     */
    private static boolean installed = false;
    private static int retryCount = 0;
    private InstallReferrerClient referrerClient;
    private ReferrerCallback callback;
    /**
     * Built during class initialization with the no-argument constructor, so it binds to the
     * Looper of the thread that first loads this class, and construction throws if that thread has
     * none.
     */
    private static final Handler handler = new Handler();
    /**
     * Created once and reused, so removeCallbacks can cancel the pending delayed retry.
     */
    private Runnable runnable = null;

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first getInstance
     * call.
     */
    private static class InstanceHolder {
        private static final InstallReferrerHelper INSTANCE = new InstallReferrerHelper();
    }

    public static InstallReferrerHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private InstallReferrerHelper() {

    }

    public void init(final Context context) {
        // A restricted context returns without connecting, and no retry is scheduled.
        if (context.isRestricted()) {
            return;
        }
        // The application context keeps the client from holding on to an Activity across retries.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                                RenbeMex.StringDecoder.decode(new byte[]{}, ""));
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            // Details count only if either timestamp is positive; if both are
                            // zero, nothing is handled and installed stays false.
                            if(response.getInstallBeginTimestampSeconds() > 0L || response.getReferrerClickTimestampSeconds() > 0L) {
                                String referrer = response.getInstallReferrer();
                                Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                                        RenbeMex.StringDecoder.decode(new byte[]{}, "") + referrer);
                                if (!TextUtils.isEmpty(referrer)) {
                                    handleReferrer(context.getApplicationContext(), referrer);
                                    // Set only after handleReferrer returns; an exception thrown
                                    // while storing or calling back lands in the catch below and
                                    // leaves installed false.
                                    installed = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                                RenbeMex.StringDecoder.decode(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                                RenbeMex.StringDecoder.decode(new byte[]{}, ""));
                        break;
                }
                // The connection is ended after every response code, including codes the switch
                // does not list.
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                        RenbeMex.StringDecoder.decode(new byte[]{}, ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
                // Trace: retryCount 0 through 99 reconnects at once. At 100 the else branch raises
                // it to 101 and posts a delayed retry, and this continues until the increment
                // reaches 120. At that point any pending retry is removed and no further attempt
                // is made.
                if(!installed && retryCount < 100) {
                    retryCount ++;
                    init(context.getApplicationContext());
                } else {
                    retryCount ++;
                    if (installed || retryCount >= 120) {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }

                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());
                            }
                        };
                    }
                    // 3 * 60 * 1000 = 180000 ms, a three-minute delay; the same runnable is posted
                    // on each pass.
                    handler.postDelayed(runnable, 3 * 60 * 1000);
                }
            }
        });
    }

    /**
     * The callback is read when a referrer arrives and a stored referrer is not replayed to it, so
     * it must be set before the referrer is handled.
     */
    public void setCallback(ReferrerCallback callback) {
        this.callback = callback;
    }

    public String getInstallReferrer() {
        return CommonUtils.getByKey(SdkContext.getContext(),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Hands a previously stored referrer to the SDK again.
     */
    public void processStoredReferrer() {
        // An empty or absent stored referrer is skipped, so nothing is recorded.
        String referrer = getInstallReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            saveReferrerToSdk(referrer);
        }
    }

    private void saveReferrerToSdk(String referrer) {
        // StatsAgent failures are caught and printed, so handleReferrer still stores the referrer
        // and notifies the callback.
        try {
            StatsAgent.recordPair(RenbeMex.StringDecoder.decode(new byte[]{}, ""), referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleReferrer(Context context, String referrer) {
        // Tracking failures are caught, so a referrer that fails to parse is still recorded,
        // stored and passed to the callback.
        try {
            trackReferrerParams(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 记录到 SDK
        saveReferrerToSdk(referrer);

        // 记录到本地缓存
        CommonUtils.putAndCommitKey(context, RenbeMex.StringDecoder.decode(new byte[]{}, ""), referrer);

        // Runs last, after the SDK record and the local store, so a callback may read the stored
        // value through getInstallReferrer.
        if (callback != null) {
            callback.onReferrerReceived(referrer);
        }
    }

    /**
     * The package name and the referrer are joined with fixed text pieces and parsed as a Uri, so
     * getQueryParameter can extract named values.
     */
    private void trackReferrerParams(Context context, String referrer) {
        String queryString = RenbeMex.StringDecoder.decode(new byte[]{}, "") + context.getPackageName()
                + RenbeMex.StringDecoder.decode(new byte[]{}, "") + referrer;
        Uri uri = Uri.parse(queryString);

        List<String> queryParams = Arrays.asList(RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""));

        // LinkedHashMap keeps the keys in list order for both the log lines and the event; keys
        // without a value are left out.
        Map<String, String> eventParams = new LinkedHashMap<String, String>();
        for (String key : queryParams) {
            putQueryParam(uri, key, eventParams);
        }

        for (Map.Entry<String, String> entry : eventParams.entrySet()) {
            Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + entry.getKey()
                    + RenbeMex.StringDecoder.decode(new byte[]{}, "") + entry.getValue());
        }

        // The event is sent even if no listed key matched, in which case the map is empty.
        AnalyticsHelper.onEvent(context, RenbeMex.StringDecoder.decode(new byte[]{}, ""), eventParams);
    }

    private void putQueryParam(Uri uri, String paramKey, Map<String, String> map) {
        // getQueryParameter returns the decoded first value or null; null and empty values are
        // both skipped.
        String value = uri.getQueryParameter(paramKey);
        if (!TextUtils.isEmpty(value)) {
            map.put(paramKey, value);
        }
    }
}
