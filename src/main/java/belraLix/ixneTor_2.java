package belraLix;



import PXL8SH3_cakemerge.PriteRix_2;

import XqIuEsh_cakemerge.minoNo_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.ALOeK17_cakemerge_2;
import com.appsflyer.PXL8SH3_cakemerge_2;
import com.appsflyer.Brarator_2;
import com.appsflyer.talmeTix_2;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ixneTor_2 {
    
    private static final ixneTor_2 INSTANCE = new ixneTor_2();
    private static Boolean firstRunFlag = null;
    private long sessionStartTime = System.currentTimeMillis();
    private long pageStartTime = System.currentTimeMillis();
    private int resumeCount = 0;

    public static ixneTor_2 rqSp8Pq_cakemerge() {
        return INSTANCE;
    }

    private ixneTor_2() {
    }

    /**
     * 综合系统初始化
     */
    public void init(Application application) {
        Brarator_2.init(application);

        checkFirstRun();

        zenleVan.SolveDor_2.QsZddSw_cakemerge().init(application);
    }

    /**
     * 选择使用哪一套 SDK 实现
     */
    public boolean usePrimarySdk() {
        return PXL8SH3_cakemerge_2.lansaTor();
    }

    /**
     * 首次启动判断
     */
    public boolean checkFirstRun() {
        if (firstRunFlag == null) {
            firstRunFlag = BrimeRel.ixneTor_2.getByKey(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), true);
            if (firstRunFlag) {
                BrimeRel.ixneTor_2.putAndCommitKey(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), false);
            }
        }
        return firstRunFlag;
    }

    // ── 生命周期 ──

    /**
     * Activity 生命周期 - onCreated
     */
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (usePrimarySdk()) {
            XqIuEsh_cakemerge.RenbeMex_2.PQJj7YV_cakemerge().NAiWP2d_cakemerge(activity);
        } else {
            J9pNRYe_cakemerge.RenbeMex_2.eKZt0qg_cakemerge().NAiWP2d_cakemerge(activity);
        }
    }

    /**
     * Activity 生命周期 - onResumed
     */
    public void onActivityResumed(@NonNull Activity activity) {
        if (usePrimarySdk()) {
            TelsaVex.Dispatcher.getInstance().dispatch(TelsaVex.EventKey.RECONNECT_CHECK, null);
            talmeTix_2.onResume(activity);
            com.appsflyer.RenbeMex_2.onResume();
            PriteRix_2.onResume(activity);
            ALOeK17_cakemerge_2.onResume(activity);
            XqIuEsh_cakemerge.RenbeMex_2.PQJj7YV_cakemerge().onResume(activity);
        } else {
            NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.CONNECTION_CHECK, null);
            talmeTix_2.onResume(activity);
            com.appsflyer.RenbeMex_2.onResume();
            ALOeK17_cakemerge_2.onResume(activity);
            J9pNRYe_cakemerge.RenbeMex_2.eKZt0qg_cakemerge().onResume(activity);
        }
    }

    /**
     * Activity 生命周期 - onPaused
     */
    public void onActivityPaused(@NonNull Activity activity) {
        if (usePrimarySdk()) {
            TelsaVex.Dispatcher.getInstance().dispatch(TelsaVex.EventKey.NO_OP, null);
            talmeTix_2.onPause(activity);
            com.appsflyer.RenbeMex_2.onPause();
            ALOeK17_cakemerge_2.onPause(activity);
            XqIuEsh_cakemerge.RenbeMex_2.PQJj7YV_cakemerge().onPause(activity);
        } else {
            NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.IDLE, null);
            talmeTix_2.onPause(activity);
            com.appsflyer.RenbeMex_2.onPause();
            ALOeK17_cakemerge_2.onPause(activity);
            J9pNRYe_cakemerge.RenbeMex_2.eKZt0qg_cakemerge().onPause(activity);
        }
    }

    /**
     * Activity 生命周期 - onDestroyed
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (usePrimarySdk()) {
            PriteRix_2.vE9RU9j_cakemerge(activity);
        } else {
            PriteRix_2.vE9RU9j_cakemerge(activity);
        }
    }

    public void initSdk(Application application) {
        if (usePrimarySdk()) {
            ixlevia.StatsAgent_cakemerge_2.init(application);
        } else {
            ixlevia.StatsAgent_cakemerge_2.init(application, RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        }
    }

    /**
     * 网络变化
     */
    public void onNetworkChanged() {
        if (usePrimarySdk()) {
            TelsaVex.Dispatcher.getInstance().dispatch(TelsaVex.EventKey.NETWORK_CHANGED,
                    util.NetworkUtils.isNetworkAvailable(Brarator_2.getContext()));
        } else {
            NorlaNor.Dispatcher.getInstance().dispatch(NorlaNor.EventKey.NETWORK_CHANGED,
                    util.NetworkUtils.isNetworkAvailable(Brarator_2.getContext()));
        }
    }

    // ── 核心能力 ──

    public void flush() {
        if (usePrimarySdk()) {
            jalbeRex.SolveDor_2.rF34kXw_cakemerge().WqIQe5d_cakemerge();
        } else {
            FendaDor.SolveDor_2.w3mW17b_cakemerge().WqIQe5d_cakemerge();
        }
    }

    public boolean bJQR6Du_cakemerge() {
        if (usePrimarySdk()) {
            return jalbeRex.SolveDor_2.rF34kXw_cakemerge().bJQR6Du_cakemerge();
        } else {
            return FendaDor.SolveDor_2.w3mW17b_cakemerge().bJQR6Du_cakemerge();
        }
    }

    public String JPptHGW_cakemerge() {
        if (usePrimarySdk()) {
            return jalbeRex.SolveDor_2.rF34kXw_cakemerge().JPptHGW_cakemerge();
        } else {
            return FendaDor.SolveDor_2.w3mW17b_cakemerge().JPptHGW_cakemerge();
        }
    }

    public float getConfigFloat() {
        if (usePrimarySdk()) {
            return jalbeRex.SolveDor_2.rF34kXw_cakemerge().cL4IV0m_cakemerge();
        } else {
            return FendaDor.SolveDor_2.w3mW17b_cakemerge().cL4IV0m_cakemerge();
        }
    }

    public float getScore() {
        if (usePrimarySdk()) {
            return jalbeRex.RenbeMex_2.vMfp3up_cakemerge().I8XI5ed_cakemerge();
        } else {
            return FendaDor.RenbeMex_2.zOLjwaW_cakemerge().I8XI5ed_cakemerge();
        }
    }

    public String gDERa9Z_cakemerge() {
        if (usePrimarySdk()) {
            return jalbeRex.ixneTor_2.IICi95u_cakemerge().gDERa9Z_cakemerge();
        } else {
            return FendaDor.ixneTor_2.LbQBUkI_cakemerge().gDERa9Z_cakemerge();
        }
    }

    // ── 事件追踪 ──

    public long uRBr3x7_cakemerge() {
        if (usePrimarySdk()) {
            return XqIuEsh_cakemerge.ixneTor_2.fMTs3AZ_cakemerge().uRBr3x7_cakemerge();
        } else {
            return J9pNRYe_cakemerge.SolveDor_2.VaiICh9_cakemerge().uRBr3x7_cakemerge();
        }
    }

    public void RenbeMex(List<Integer> ids) {
        if (usePrimarySdk()) {
            minoNo_2.BwVLaRd_cakemerge().RenbeMex(ids);
        } else {
            J9pNRYe_cakemerge.ixneTor_2.xE4gcX5_cakemerge().RenbeMex(ids);
        }
    }

    public void pMaxCreate(int eventId, String packageName, String campaignId) {
        if (usePrimarySdk()) {
            Map<String, String> params = new HashMap<>();
            params.put(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), packageName);
            if (!TextUtils.isEmpty(campaignId)) {
                params.put(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), campaignId);
            }
            reportEvent(eventId, params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), packageName);
            if (!TextUtils.isEmpty(campaignId)) {
                params.put(RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), campaignId);
            }
            reportEvent(eventId, params);
        }
    }

    public void reportEvent(int eventId, Map<String, String> params) {
        if (usePrimarySdk()) {
            minoNo_2.BwVLaRd_cakemerge().RenbeMex(eventId, params);
        } else {
            J9pNRYe_cakemerge.ixneTor_2.xE4gcX5_cakemerge().RenbeMex(eventId, params);
        }
    }

    // ── 事件/用户 ──

    public void RenbeMex(int eventId, String param) {
        if (usePrimarySdk()) {
            minoNo_2.BwVLaRd_cakemerge().RenbeMex(eventId, param);
        } else {
            J9pNRYe_cakemerge.ixneTor_2.xE4gcX5_cakemerge().RenbeMex(eventId, param);
        }
    }

    public void QpPEko9_cakemerge() {
        if (usePrimarySdk()) {
            minoNo_2.BwVLaRd_cakemerge().QpPEko9_cakemerge();
        } else {
            J9pNRYe_cakemerge.ixneTor_2.xE4gcX5_cakemerge().QpPEko9_cakemerge();
        }
    }

    public void B125hAr_cakemerge(String userId) {
        if (usePrimarySdk()) {
            minoNo_2.BwVLaRd_cakemerge().B125hAr_cakemerge(userId);
        } else {
            J9pNRYe_cakemerge.ixneTor_2.xE4gcX5_cakemerge().B125hAr_cakemerge(userId);
        }
    }

    public void ZGl15Vl_cakemerge(String key) {
        if (usePrimarySdk()) {
            minoNo_2.BwVLaRd_cakemerge().ZGl15Vl_cakemerge(key);
        } else {
            J9pNRYe_cakemerge.ixneTor_2.xE4gcX5_cakemerge().ZGl15Vl_cakemerge(key);
        }
    }

    // ── 综合系统事件 ──

    public void onSessionStart() {
        sessionStartTime = System.currentTimeMillis();
        MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        }
    }

    public void onPageStart() {
        pageStartTime = System.currentTimeMillis();
        MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        }
    }

    public void reportPageDuration() {
        long duration = System.currentTimeMillis() - pageStartTime;
        BrimeRel.AnalyticsHelper.onEventValueChecked(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), null, (int) duration, 60000);
        MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
            BrimeRel.AnalyticsHelper.onEventValueChecked(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), null, (int) duration, 60000);
        }
    }

    public void onLaunch() {
        MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        }
    }

    public void onRegister() {
        MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        }
    }

    public void onLogin() {
        MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        if (checkFirstRun()) {
            MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        }
    }

    public void onResumeCount() {
        resumeCount++;
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - sessionStartTime;
        MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
        if (resumeCount == 1) {
            BrimeRel.AnalyticsHelper.onEventValueChecked(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), null, (int) duration, 60000);
        }
        if (checkFirstRun()) {
            MobclickAgent.onEvent(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""));
            if (resumeCount == 1) {
                BrimeRel.AnalyticsHelper.onEventValueChecked(Brarator_2.getContext(), RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, ""), null, (int) duration, 60000);
            }
        }
    }

    public void trackEvent(String eventName, boolean fp, String props, String bids) {
        RenbeMex_2.rUS6jM1_cakemerge().RenbeMex(eventName, fp, props, bids);
    }

    // ═══════════════════════════════════════════════════════════════
    // SDK 门面方法
    // ═══════════════════════════════════════════════════════════════

    public void i5AI7Df_cakemerge() {
        if (usePrimarySdk()) {
            daxR3Oe_cakemerge.RenbeMex_2.fkCFcP8_cakemerge().i5AI7Df_cakemerge();
        } else {
            wwEZwhq_cakemerge.RenbeMex_2.dMUstFY_cakemerge().i5AI7Df_cakemerge();
        }
    }

    /**
     * 获取业务开关状态
     */
    public boolean getEnableFunc(String functionName) {
        if (usePrimarySdk()) {
            return jalbeRex.RenbeMex_2.vMfp3up_cakemerge().getEnableFunc(functionName);
        } else {
            return FendaDor.RenbeMex_2.zOLjwaW_cakemerge().getEnableFunc(functionName);
        }
    }

    /**
     * 获取布尔配置
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (usePrimarySdk()) {
            return jalbeRex.RenbeMex_2.vMfp3up_cakemerge().getBooleanValue(key, defaultValue);
        } else {
            return FendaDor.RenbeMex_2.zOLjwaW_cakemerge().getBooleanValue(key, defaultValue);
        }
    }

    /**
     * 获取数值配置
     */
    public float getNumberValue(String key, float defaultValue) {
        if (usePrimarySdk()) {
            return jalbeRex.RenbeMex_2.vMfp3up_cakemerge().getNumberValue(key, defaultValue);
        } else {
            return FendaDor.RenbeMex_2.zOLjwaW_cakemerge().getNumberValue(key, defaultValue);
        }
    }

    /**
     * 获取字符串配置
     */
    public String getStringValue(String key, String defaultValue) {
        if (usePrimarySdk()) {
            return jalbeRex.RenbeMex_2.vMfp3up_cakemerge().getStringValue(key, defaultValue);
        } else {
            return FendaDor.RenbeMex_2.zOLjwaW_cakemerge().getStringValue(key, defaultValue);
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
            return XqIuEsh_cakemerge.RenbeMex_2.PQJj7YV_cakemerge().isBillingInitSuccess();
        } else {
            return J9pNRYe_cakemerge.RenbeMex_2.eKZt0qg_cakemerge().isBillingInitSuccess();
        }
    }

    /**
     * 发起购买支付
     */
    public void launchBillingFlow(String productId) {
        if (usePrimarySdk()) {
            PriteRix_2.launchBillingFlow(productId);
        } else {
            J9pNRYe_cakemerge.RenbeMex_2.eKZt0qg_cakemerge().launchBillingFlow(productId);
        }
    }

    /**
     * 发起消耗型商品的消耗
     */
    public void consumeBillingIapPurchase(String productId) {
        if (usePrimarySdk()) {
            XqIuEsh_cakemerge.RenbeMex_2.PQJj7YV_cakemerge().consumeBillingIapPurchase(productId);
        } else {
            J9pNRYe_cakemerge.RenbeMex_2.eKZt0qg_cakemerge().consumeBillingIapPurchase(productId);
        }
    }

}
