/*
 * Routes the app's analytics, remote-config, attribution, event-reporting and billing calls
 * through one singleton. On each call it picks one of two parallel backends through usePrimarySdk.
 * init must run first: it sets up SdkContext, whose context most other methods read, and caches
 * the first-run flag. Lifecycle methods forward to tracking and billing components. The session,
 * page, launch, register and login methods send counter events, plus a second event while the
 * first-run flag is true. Instance timestamps and a resume counter supply the durations that some
 * of these events report.
 */
package belraLix;



import billing.BillingBridge;

import manager.DataManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppLovinHelper;
import com.appsflyer.BuildFlags;
import com.appsflyer.SdkContext;
import com.appsflyer.UmengHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsHelper {
    
    /**
     * Eagerly created single instance; the private constructor leaves getInstance as the only way
     * to reach it.
     */
    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();
    /**
     * Static and lazily filled by checkFirstRun; null means not read yet. Once set, it is never
     * cleared, so the first-run answer stays fixed for the rest of the process.
     */
    private static Boolean firstRunFlag = null;
    /**
     * Starts at object creation and is reset by onSessionStart; onResumeCount measures its
     * duration from this value.
     */
    private long sessionStartTime = System.currentTimeMillis();
    /**
     * Starts at object creation and is reset by onPageStart; reportPageDuration measures from it.
     */
    private long pageStartTime = System.currentTimeMillis();
    /**
     * Counts onResumeCount calls and is never reset, so only the first call in the process reports
     * a session duration.
     */
    private int resumeCount = 0;

    public static AnalyticsHelper getInstance() {
        return INSTANCE;
    }

    private AnalyticsHelper() {
    }

    /**
     * 综合系统初始化
     */
    public void init(Application application) {
        // Must come before checkFirstRun, which reads and writes preferences through
        // SdkContext.getContext().
        SdkContext.init(application);

        // Reads and persists the flag now, so every later call in this process sees the value from
        // this launch.
        checkFirstRun();

        zenleVan.InstallReferrerHelper.getInstance().init(application);
    }

    /**
     * 选择使用哪一套 SDK 实现
     */
    public boolean usePrimarySdk() {
        // Evaluated on every call rather than stored, so each facade method chooses its backend
        // independently.
        return BuildFlags.isPrimaryBuild();
    }

    /**
     * 首次启动判断
     */
    public boolean checkFirstRun() {
        // The stored flag defaults to true, so an install with no stored value counts as a first
        // run. On a first run, false is written and committed at once, so the next process start
        // reads false. This process keeps returning the cached true, e.g. launch one returns true
        // for every call and launch two returns false.
        if (firstRunFlag == null) {
            firstRunFlag = BrimeRel.CommonUtils.getByKey(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), true);
            if (firstRunFlag) {
                BrimeRel.CommonUtils.putAndCommitKey(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), false);
            }
        }
        return firstRunFlag;
    }

    // ── 生命周期 ──

    /**
     * Activity 生命周期 - onCreated
     */
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The primary build binds the activity to the billing manager; the other build registers
        // it instead.
        if (usePrimarySdk()) {
            billing.BillingManager.getInstance().bind(activity);
        } else {
            billing.BillingManager.getInstance().registerActivity(activity);
        }
    }

    /**
     * Activity 生命周期 - onResumed
     */
    public void onActivityResumed(@NonNull Activity activity) {
        if (usePrimarySdk()) {
            // Each branch fires its own dispatcher event first, then resumes trackers and billing,
            // with the billing manager last. Only the primary branch also resumes BillingBridge.
            TelsaVex.Dispatcher.getInstance().dispatch(TelsaVex.EventKey.RECONNECT_CHECK, null);
            UmengHelper.onResume(activity);
            com.appsflyer.AdjustTracker.onResume();
            BillingBridge.onResume(activity);
            AppLovinHelper.onResume(activity);
            billing.BillingManager.getInstance().onResume(activity);
        } else {
            NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.CONNECTION_CHECK, null);
            UmengHelper.onResume(activity);
            com.appsflyer.AdjustTracker.onResume();
            AppLovinHelper.onResume(activity);
            billing.BillingManager.getInstance().onResume(activity);
        }
    }

    /**
     * Activity 生命周期 - onPaused
     */
    public void onActivityPaused(@NonNull Activity activity) {
        if (usePrimarySdk()) {
            // Mirrors onActivityResumed with each build's own dispatcher key, but calls no
            // BillingBridge pause.
            TelsaVex.Dispatcher.getInstance().dispatch(TelsaVex.EventKey.NO_OP, null);
            UmengHelper.onPause(activity);
            com.appsflyer.AdjustTracker.onPause();
            AppLovinHelper.onPause(activity);
            billing.BillingManager.getInstance().onPause(activity);
        } else {
            NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.IDLE, null);
            UmengHelper.onPause(activity);
            com.appsflyer.AdjustTracker.onPause();
            AppLovinHelper.onPause(activity);
            billing.BillingManager.getInstance().onPause(activity);
        }
    }

    /**
     * Activity 生命周期 - onDestroyed
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Both builds release the activity through BillingBridge.
        if (usePrimarySdk()) {
            BillingBridge.release(activity);
        } else {
            BillingBridge.release(activity);
        }
    }

    public void initSdk(Application application) {
        if (usePrimarySdk()) {
            // The non-primary build passes one extra decoded string argument to the same stats
            // initialiser.
            ixlevia.StatsAgent.init(application);
        } else {
            ixlevia.StatsAgent.init(application, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * 网络变化
     */
    public void onNetworkChanged() {
        if (usePrimarySdk()) {
            // Network availability is sampled at dispatch time and sent as the event payload, so
            // listeners get the state at the moment of the change.
            TelsaVex.Dispatcher.getInstance().dispatch(TelsaVex.EventKey.NETWORK_CHANGED,
                    util.NetworkUtils.isNetworkAvailable(SdkContext.getContext()));
        } else {
            NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.NETWORK_CHANGED,
                    util.NetworkUtils.isNetworkAvailable(SdkContext.getContext()));
        }
    }

    // ── 核心能力 ──

    public void flush() {
        if (usePrimarySdk()) {
            // Performs the same refresh as refresh(); either name may be called.
            jalbeRex.InstallManager.getInstance().refresh();
        } else {
            FendaDor.RemoteConfigManager.getInstance().refresh();
        }
    }

    public boolean isOrganic() {
        if (usePrimarySdk()) {
            // The primary build asks the install manager; the other build answers from the
            // remote-config manager's enabled state.
            return jalbeRex.InstallManager.getInstance().checkOrganic();
        } else {
            return FendaDor.RemoteConfigManager.getInstance().isEnabled();
        }
    }

    public String getCampaign() {
        if (usePrimarySdk()) {
            // The primary build returns the install manager's campaign; the other build returns
            // the remote-config manager's cached value.
            return jalbeRex.InstallManager.getInstance().getCampaign();
        } else {
            return FendaDor.RemoteConfigManager.getInstance().getCachedValue();
        }
    }

    public float getConfigFloat() {
        if (usePrimarySdk()) {
            // Both builds return a percent value, from the install manager or from the
            // remote-config manager.
            return jalbeRex.InstallManager.getInstance().getPercent();
        } else {
            return FendaDor.RemoteConfigManager.getInstance().getPercent();
        }
    }

    public float getScore() {
        if (usePrimarySdk()) {
            // The primary build reads a float from the config manager; the other build returns the
            // remote-config manager's ratio.
            return jalbeRex.ConfigManager.getInstance().getFloatConfig();
        } else {
            return FendaDor.RemoteConfigManager.getInstance().getRatio();
        }
    }

    public String getIpCountryCode() {
        if (usePrimarySdk()) {
            // Each build returns the stored value of its own holder or store.
            return jalbeRex.InstallHolder.getInstance().getStoredValue();
        } else {
            return FendaDor.ConfigStore.getInstance().getStoredValue();
        }
    }

    // ── 事件追踪 ──

    public long getServerTime() {
        if (usePrimarySdk()) {
            // The primary build reads the time manager; the other build reads the tracker's time.
            return manager.TimeManager.getInstance().getCurrentTime();
        } else {
            return belnotor.Tracker.getInstance().getTime();
        }
    }

    public void reportIds(List<Integer> ids) {
        if (usePrimarySdk()) {
            // The list is passed straight to the chosen backend.
            DataManager.getInstance().sendIds(ids);
        } else {
            sync.SyncManager.getInstance().requestSyncIds(ids);
        }
    }

    public void pMaxCreate(int eventId, String packageName, String campaignId) {
        if (usePrimarySdk()) {
            // packageName is always put, even when null, because HashMap accepts null values.
            // campaignId is added only when it is non-null and non-empty, since TextUtils.isEmpty
            // covers both cases.
            Map<String, String> params = new HashMap<>();
            params.put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), packageName);
            if (!TextUtils.isEmpty(campaignId)) {
                params.put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), campaignId);
            }
            // Both branches build the same map, and reportEvent chooses the backend again, so the
            // outer branch does not affect where the event goes.
            reportEvent(eventId, params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), packageName);
            if (!TextUtils.isEmpty(campaignId)) {
                params.put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), campaignId);
            }
            reportEvent(eventId, params);
        }
    }

    public void reportEvent(int eventId, Map<String, String> params) {
        if (usePrimarySdk()) {
            // This overload sends a map of parameters; the overload below sends a single string.
            DataManager.getInstance().sendLog(eventId, params);
        } else {
            sync.SyncManager.getInstance().requestWithParams(eventId, params);
        }
    }

    // ── 事件/用户 ──

    public void reportEvent(int eventId, String param) {
        if (usePrimarySdk()) {
            // Single-parameter form of reportEvent, routed to each backend's single-param method.
            DataManager.getInstance().sendLog(eventId, param);
        } else {
            sync.SyncManager.getInstance().requestWithParam(eventId, param);
        }
    }

    public void restorePurchases() {
        if (usePrimarySdk()) {
            // Takes no arguments; the primary build sends an action and the other build requests a
            // list.
            DataManager.getInstance().sendAction();
        } else {
            sync.SyncManager.getInstance().requestList();
        }
    }

    public void orderHistory(String iapOrders) {
        if (usePrimarySdk()) {
            // The order string is handed unchanged to the chosen backend.
            DataManager.getInstance().sendActionData(iapOrders);
        } else {
            sync.SyncManager.getInstance().handleItem(iapOrders);
        }
    }

    public void updateOrderState(String iapOrder) {
        if (usePrimarySdk()) {
            // The primary build parses the string as items; the other build passes it to
            // onRefresh.
            DataManager.getInstance().parseItems(iapOrder);
        } else {
            sync.SyncManager.getInstance().onRefresh(iapOrder);
        }
    }

    // ── 综合系统事件 ──

    public void onSessionStart() {
        // The session clock is reset before any event is sent, so a later onResumeCount measures
        // from this call.
        sessionStartTime = System.currentTimeMillis();
        MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        // After init, checkFirstRun returns the cached flag. First-run companion events therefore
        // fire on every call during the first process, not only on the first call.
        if (checkFirstRun()) {
            MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void onPageStart() {
        pageStartTime = System.currentTimeMillis();
        MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void reportPageDuration() {
        // The duration is measured from the last onPageStart, or from object creation if none ran.
        // E.g. a page start at 1000 and a call at 46000 give 45000.
        long duration = System.currentTimeMillis() - pageStartTime;
        // The long-to-int cast keeps the low 32 bits, so durations above Integer.MAX_VALUE
        // milliseconds (about 24.8 days) wrap. The value is passed with a 60000 argument.
        BrimeRel.AnalyticsHelper.onEventValueChecked(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), null, (int) duration, 60000);
        MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            BrimeRel.AnalyticsHelper.onEventValueChecked(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), null, (int) duration, 60000);
        }
    }

    public void onLaunch() {
        // Sends one counter event, plus a first-run event while the cached flag is true.
        MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void onRegister() {
        // Same pattern as onLaunch: one counter event, then a first-run event when flagged.
        MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void onLogin() {
        // Same pattern again for login.
        MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void onResumeCount() {
        // Incremented before the checks, so the first call sees 1.
        resumeCount++;
        long currentTime = System.currentTimeMillis();
        // E.g. a session start at 10000 and a first call at 25000 give a duration of 15000.
        long duration = currentTime - sessionStartTime;
        MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        // Later calls still send the counter event but no duration.
        if (resumeCount == 1) {
            BrimeRel.AnalyticsHelper.onEventValueChecked(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), null, (int) duration, 60000);
        }
        if (checkFirstRun()) {
            MobclickAgent.onEvent(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            // The first-run duration is also limited to the first call.
            if (resumeCount == 1) {
                BrimeRel.AnalyticsHelper.onEventValueChecked(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), null, (int) duration, 60000);
            }
        }
    }

    public void trackEvent(String eventName, boolean fp, String props, String bids) {
        // Goes directly to StatsAgent with no backend branch, passing eventName, props, then fp.
        ixlevia.StatsAgent.recordJsonString(eventName, props, fp);
    }

    // ═══════════════════════════════════════════════════════════════
    // SDK 门面方法
    // ═══════════════════════════════════════════════════════════════

    public void refresh() {
        if (usePrimarySdk()) {
            // Same target as flush() for each build.
            jalbeRex.InstallManager.getInstance().refresh();
        } else {
            FendaDor.RemoteConfigManager.getInstance().refresh();
        }
    }

    /**
     * 获取业务开关状态
     */
    public boolean getEnableFunc(String functionName) {
        if (usePrimarySdk()) {
            // The switch name is passed unchanged to the chosen backend.
            return jalbeRex.ConfigManager.getInstance().getEnableFunc(functionName);
        } else {
            return FendaDor.RemoteConfigManager.getInstance().getEnableFunc(functionName);
        }
    }

    /**
     * 获取布尔配置
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (usePrimarySdk()) {
            // The caller's default goes to the backend, which decides when to return it.
            return jalbeRex.ConfigManager.getInstance().getBooleanValue(key, defaultValue);
        } else {
            return FendaDor.RemoteConfigManager.getInstance().getBooleanValue(key, defaultValue);
        }
    }

    /**
     * 获取数值配置
     */
    public float getNumberValue(String key, float defaultValue) {
        if (usePrimarySdk()) {
            // Same pattern as getBooleanValue for float values.
            return jalbeRex.ConfigManager.getInstance().getNumberValue(key, defaultValue);
        } else {
            return FendaDor.RemoteConfigManager.getInstance().getNumberValue(key, defaultValue);
        }
    }

    /**
     * 获取字符串配置
     */
    public String getStringValue(String key, String defaultValue) {
        if (usePrimarySdk()) {
            // Same pattern for string values.
            return jalbeRex.ConfigManager.getInstance().getStringValue(key, defaultValue);
        } else {
            return FendaDor.RemoteConfigManager.getInstance().getStringValue(key, defaultValue);
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // Billing 门面方法
    // ═══════════════════════════════════════════════════════════════

    /**
     * 判断 IAP 内购查询接口是否初始化成功
     */
    public boolean isBillingInitSuccess() {
        if (usePrimarySdk()) {
            // Both builds ask the same billing manager.
            return billing.BillingManager.getInstance().isBillingInitSuccess();
        } else {
            return billing.BillingManager.getInstance().isBillingInitSuccess();
        }
    }

    /**
     * 发起购买支付
     */
    public void launchBillingFlow(String productId) {
        if (usePrimarySdk()) {
            // The primary build launches purchases through BillingBridge; the other build calls
            // the billing manager directly.
            BillingBridge.launchBillingFlow(productId);
        } else {
            billing.BillingManager.getInstance().launchBillingFlow(productId);
        }
    }

    /**
     * 发起消耗型商品的消耗
     */
    public void consumeBillingIapPurchase(String productId) {
        if (usePrimarySdk()) {
            // Both builds consume through the same billing manager.
            billing.BillingManager.getInstance().consumeBillingIapPurchase(productId);
        } else {
            billing.BillingManager.getInstance().consumeBillingIapPurchase(productId);
        }
    }

}
