/*
 * Chooses among rewarded-video ad providers through one process-wide manager. A priority list,
 * given as JSON or as a list of maps, becomes an ordered list of provider adapters that all share
 * one internal callback. Showing a video walks that list in order and picks the first provider
 * allowed to show. If none is allowed, it shows the first ready provider, and failing that it
 * hands the request to RewardedAdManager. The internal callback relays events to the listener set
 * from outside, and on a close it resets session counts if the last show flagged a reload.
 */
package ixneTor;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import minoNo.BaseRewardedAd;
import minoNo.RewardedAdCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no lock; instance, adList and reloadPending are plain fields that every method reads or
 * writes directly.
 */
public class RewardedVideoManager {
    private static RewardedVideoManager instance;

    private final String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");

    /**
     * Set through setVideoAdList and may stay null, in which case relayed events are dropped but
     * closes still run reloadAds.
     */
    private RewardedAdCallback videoAdListener;
    // forwards provider callbacks to the outer listener and reloads after a close
    private RewardedAdCallback internalListener;
    /**
     * Index order is the priority order, and each entry gets internalListener as its callback;
     * init and both setSdkPriority overloads clear it before rebuilding.
     */
    private List<BaseRewardedAd> adList = null;
    /**
     * Set by showRewardedVideo when its pass decides a reload is needed and cleared at the start
     * of the next pass; reloadAds acts only while it is true.
     */
    private boolean reloadPending;

    private RewardedVideoManager(){
        adList = new ArrayList<>();
        reloadPending = false;
        internalListener = new RewardedAdCallback() {
            @Override
            public void onRewardedAdShowed(BaseRewardedAd adProvider) {
                if(getOutVideoAdListener()!=null){
                    getOutVideoAdListener().onRewardedAdShowed(adProvider);
                }
            }

            @Override
            public void onRewardedAdCompleted(BaseRewardedAd adProvider) {
                if(getOutVideoAdListener()!=null){
                    getOutVideoAdListener().onRewardedAdCompleted(adProvider);
                }
            }

            @Override
            public void onRewardedAdClick(BaseRewardedAd adProvider) {
                if(getOutVideoAdListener()!=null){
                    getOutVideoAdListener().onRewardedAdClick(adProvider);
                }
            }

            @Override
            public void onRewardedAdClosed(BaseRewardedAd adProvider) {
                if(getOutVideoAdListener()!=null){
                    getOutVideoAdListener().onRewardedAdClosed(adProvider);
                }
                // Runs after the outer listener, so the host sees the close before session counts
                // are reset, and it runs even when no outer listener is set.
                reloadAds();
            }
        };
    }

    /**
     * Creates the manager on the first call; later calls return the same object, so the provider
     * list and flags persist across callers.
     */
    public static RewardedVideoManager getInstance(){
        if(instance==null){
            instance = new RewardedVideoManager();
        }
        return instance;
    }

    /**
     * Replaces any existing providers with a single default RewardedAdAdapter wired to
     * internalListener; unlike setSdkPriority, it sets no limits and skips the new-day check.
     */
    public void init(){
        adList.clear();
        BaseRewardedAd defaultAdProvider = new lansaTor.RewardedAdAdapter(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{},""));
        defaultAdProvider.setCallback(this.internalListener);
        adList.add(defaultAdProvider);
    }

    //外部设置回调
    public void setVideoAdList(RewardedAdCallback listener) {
        // Replaces any previous listener; passing null stops forwarding, while a close still
        // triggers reloadAds.
        videoAdListener = listener;
    }

    public  RewardedAdCallback getOutVideoAdListener(){
        return videoAdListener;
    }

    /**
     * Delegates to SdkContext, which decides when a day boundary has passed; this class keeps no
     * date of its own.
     */
    private boolean checkNewDay(){
        return SdkContext.getIsNewDay();
    }

    /**
     * Builds adList from a JSON array of objects, each giving an id, a daily limit and a session
     * limit; null or empty input, or an exception escaping the loop, leaves a single default
     * provider instead.
     */
    public void setSdkPriority(JSONArray sdkPriority){
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{},""));
        int i = 0;
        try{
            if (sdkPriority != null && sdkPriority.length()>0){
                adList.clear();
                // build the providers in the configured order
                for (i=0; i < sdkPriority.length(); i++){
                    // optJSONObject returns null for a non-object entry, so item.opt throws inside
                    // the inner try; the catch keeps sdkId at its initial value and both limits at
                    // -1, and a provider is still added.
                    JSONObject item = sdkPriority.optJSONObject(i);
                    String sdkId = RenbeMex.StringDecoder.decode(new byte[]{},"");
                    int mindex = -1;
                    int mpri = -1;
                    try{
                        // A non-String id makes the cast throw, and because both limits are read
                        // after it they also keep -1.
                        sdkId = (String) item.opt(RenbeMex.StringDecoder.decode(new byte[]{},""));
                        Object mObj = item.opt(RenbeMex.StringDecoder.decode(new byte[]{},""));
                        if (mObj != null){
                            String mStr = mObj.toString();
                            try{
                                // Parsing through double accepts integer and decimal text and the
                                // cast truncates toward zero, e.g. "3" and "3.9" both give 3 and
                                // "-1.5" gives -1.
                                mindex = (int)Double.parseDouble(mStr);
                            }catch (Exception ignored){
                                // a non-numeric value keeps the default
                            }
                        }
                        mObj = item.opt(RenbeMex.StringDecoder.decode(new byte[]{},""));
                        if (mObj != null){
                            String mStr = mObj.toString();
                            try{
                                mpri = (int)Double.parseDouble(mStr);
                            }catch (Exception ignored){
                                // a non-numeric value keeps the default
                            }
                        }
                        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{},"")+sdkId+RenbeMex.StringDecoder.decode(new byte[]{},"")+mindex+RenbeMex.StringDecoder.decode(new byte[]{},"")+mpri);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    // Ids are matched against fixed strings in order; one match gets
                    // RewardedMiscAdapter, and every other id, including one matching neither,
                    // gets RewardedAdAdapter with the same limits and callback.
                    if (TextUtils.equals(sdkId,RenbeMex.StringDecoder.decode(new byte[]{},""))){
                        BaseRewardedAd adProvider = new lansaTor.RewardedAdAdapter(SdkContext.getContext(),sdkId);
                        // mindex feeds the daily limit and mpri the session limit, and -1 reaches
                        // the adapter unchanged when a field was absent or unparsable.
                        adProvider.setDailyLimit(mindex);
                        adProvider.setSessionLimit(mpri);
                        adProvider.setCallback(this.internalListener);
                        adList.add(adProvider);
                    } else if (TextUtils.equals(sdkId,RenbeMex.StringDecoder.decode(new byte[]{},""))) {
                        BaseRewardedAd adProvider = new lansaTor.RewardedMiscAdapter(SdkContext.getContext(),sdkId);
                        adProvider.setDailyLimit(mindex);
                        adProvider.setSessionLimit(mpri);
                        adProvider.setCallback(this.internalListener);
                        adList.add(adProvider);
                    }
                   else {
                        BaseRewardedAd adProvider = new lansaTor.RewardedAdAdapter(SdkContext.getContext(),sdkId);
                        adProvider.setDailyLimit(mindex);
                        adProvider.setSessionLimit(mpri);
                        adProvider.setCallback(this.internalListener);
                        adList.add(adProvider);
                    }
                }
            }else {
                adList.clear();
                BaseRewardedAd defaultAdProvider = new lansaTor.RewardedAdAdapter(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{},""));
                defaultAdProvider.setCallback(this.internalListener);
                adList.add(defaultAdProvider);
            }
        }catch (Exception ex){
            // Reached when an exception escapes the loop, for example from an adapter constructor;
            // entries already added are discarded rather than kept as a partial set.
            adList.clear();
            BaseRewardedAd defaultAdProvider = new lansaTor.RewardedAdAdapter(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{},""));
            defaultAdProvider.setCallback(this.internalListener);
            adList.add(defaultAdProvider);
        }

        // Runs after the list is rebuilt, so the new-day reset reaches the providers now in use,
        // including a default fallback.
        if(checkNewDay()){
            if(adList != null && adList.size()>0){
                for(i=0;i<adList.size();i++){
                    BaseRewardedAd provider = adList.get(i);
                    provider.onNewDay();
                }
            }
        }
    }

    /**
     * Same flow as the JSONArray overload; here an absent key gives null and keeps the matching
     * default, and a null map entry throws inside the inner try with the same result.
     */
    public void setSdkPriority(List<Map<String, Object>> sdkPriority){
        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{},""));
        int i = 0;
        try{
            if (sdkPriority != null && sdkPriority.size() > 0){
                adList.clear();
                // build the providers in the configured order
                for (i=0; i < sdkPriority.size(); i++){
                    Map<String, Object> item = sdkPriority.get(i);
                    String sdkId = RenbeMex.StringDecoder.decode(new byte[]{},"");
                    int mindex = -1;
                    int mpri = -1;
                    try{
                        sdkId = (String) item.get(RenbeMex.StringDecoder.decode(new byte[]{},""));
                        Object mObj = item.get(RenbeMex.StringDecoder.decode(new byte[]{},""));
                        if (mObj != null){
                            String mStr = mObj.toString();
                            try{
                                mindex = (int)Double.parseDouble(mStr);
                            }catch (Exception ignored){
                                // a non-numeric value keeps the default
                            }
                        }
                        mObj = item.get(RenbeMex.StringDecoder.decode(new byte[]{},""));
                        if (mObj != null){
                            String mStr = mObj.toString();
                            try{
                                mpri = (int)Double.parseDouble(mStr);
                            }catch (Exception ignored){
                                // a non-numeric value keeps the default
                            }
                        }
                        Log.v(TAG,RenbeMex.StringDecoder.decode(new byte[]{},"")+sdkId+RenbeMex.StringDecoder.decode(new byte[]{},"")+mindex+RenbeMex.StringDecoder.decode(new byte[]{},"")+mpri);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    if (TextUtils.equals(sdkId,RenbeMex.StringDecoder.decode(new byte[]{},""))){
                        BaseRewardedAd adProvider = new lansaTor.RewardedAdAdapter(SdkContext.getContext(),sdkId);
                        adProvider.setDailyLimit(mindex);
                        adProvider.setSessionLimit(mpri);
                        adProvider.setCallback(this.internalListener);
                        adList.add(adProvider);
                    }else  if (TextUtils.equals(sdkId,RenbeMex.StringDecoder.decode(new byte[]{},""))) {
                        BaseRewardedAd adProvider = new lansaTor.RewardedMiscAdapter(SdkContext.getContext(),sdkId);
                        adProvider.setDailyLimit(mindex);
                        adProvider.setSessionLimit(mpri);
                        adProvider.setCallback(this.internalListener);
                        adList.add(adProvider);
                    } else {
                        BaseRewardedAd adProvider = new lansaTor.RewardedAdAdapter(SdkContext.getContext(),sdkId);
                        adProvider.setDailyLimit(mindex);
                        adProvider.setSessionLimit(mpri);
                        adProvider.setCallback(this.internalListener);
                        adList.add(adProvider);
                    }

                }
            }else {
                adList.clear();
                BaseRewardedAd defaultAdProvider = new lansaTor.RewardedAdAdapter(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{},""));
                defaultAdProvider.setCallback(this.internalListener);
                adList.add(defaultAdProvider);
            }
        }catch (Exception ex){
            adList.clear();
            BaseRewardedAd defaultAdProvider = new lansaTor.RewardedAdAdapter(SdkContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{},""));
            defaultAdProvider.setCallback(this.internalListener);
            adList.add(defaultAdProvider);
        }

        if(checkNewDay()){
            if(adList != null && adList.size()>0){
                for(i=0;i<adList.size();i++){
                    BaseRewardedAd provider = adList.get(i);
                    provider.onNewDay();
                }
            }
        }
    }


    /**
     * Every provider's isVideoReady is called, even after one has answered true, and the result is
     * true if any is ready; placementId is used only when the list is empty and the question goes
     * to RewardedAdManager.
     */
    public boolean hasRewardedVideo(String placementId){
        boolean bRet = false;
        if(adList != null && adList.size()>0){
            for(int i = 0;i<adList.size();i++){
                BaseRewardedAd provider = adList.get(i);
                if (provider.isVideoReady() || bRet) {
                        bRet = true;
                }
            }
        }else{
            bRet = RewardedAdManager.getInstance().hasRewardedVideo(placementId);
        }
        return bRet;
    }

    /**
     * Used when the ordered pass showed nothing: ignores limits, shows the first provider whose
     * video is ready, and otherwise passes the placement to RewardedAdManager.
     */
    private void showFirstReadyOrFallback(String placementId){
        boolean bShown = false;

        if(adList != null && adList.size()>0){
            for(int i = 0;i<adList.size();i++){
                BaseRewardedAd provider = adList.get(i);
                if(provider.isVideoReady()){
                    provider.showVideoAd(placementId);
                    bShown = true;
                    break;
                }
            }
        }
        if(!bShown){
            RewardedAdManager frameworkAdProvider = RewardedAdManager.getInstance();
            frameworkAdProvider.showRewardedVideo(placementId);
        }
    }

    /**
     * When the previous show flagged a reload, resets each provider's session count, and otherwise
     * does nothing; reloadPending is not cleared here, so repeated closes reset again until the
     * next showRewardedVideo.
     */
    private void reloadAds(){
        if(reloadPending){
            if(adList != null && adList.size()>0){
                for(int i = 0;i<adList.size();i++){
                    BaseRewardedAd provider = adList.get(i);
                    provider.resetSessionCount();
                }
            }
        }
    }

    /**
     * With one provider, readiness alone decides and a reload is always flagged. With several, the
     * first provider whose canShowAd is true is shown, and a reload is flagged if an earlier
     * provider was skipped without being limited, if the last is skipped, or if the shown one is
     * last and near its limit.
     */
    public void showRewardedVideo(String placementId){

        if(adList != null && adList.size()>0){
            boolean bShown = false;
            boolean bNeedReload = false;
            int adSize = adList.size();
            if (adSize == 1){
                BaseRewardedAd provider = adList.get(0);
                if(provider.isVideoReady()){
                    provider.showVideoAd(placementId);
                    bShown = true;
                }
                bNeedReload = true;
            }else {
                for(int i = 0;i<adSize;i++){
                    BaseRewardedAd provider = adList.get(i);
                    if(provider.canShowAd()){
                        // Example with three providers: if the first two cannot show and report
                        // isLimited, and the third can show but is near its limit, the third is
                        // shown and a reload is flagged; if it were not near its limit, no reload
                        // would be flagged.
                        if(provider.isNearLimit() && i==(adSize-1)){
                            bNeedReload = true;
                        }
                        provider.showVideoAd(placementId);
                        bShown = true;
                        break;
                    }
                    // a provider that cannot show and is not limited, or the last one, triggers a reload
                    if(!provider.isLimited()){
                        bNeedReload = true;
                    }else{
                        if(i==(adSize-1)){
                            bNeedReload = true;
                        }
                    }
                }
            }
            // Nothing passed canShowAd, so this falls back to readiness alone, then to
            // RewardedAdManager.
            if(!bShown){
                showFirstReadyOrFallback(placementId);
            }
            // Cleared on every pass before it may be set again, so it reflects only the latest
            // show; the reset below happens at once, and the close callback repeats it through
            // reloadAds.
            reloadPending = false;
            if(bNeedReload){
                reloadPending = true;
                for(int i = 0;i<adList.size();i++){
                    BaseRewardedAd provider = adList.get(i);
                    provider.resetSessionCount();// reload all
                }
            }

        }else{
            // With no providers configured, every show goes to RewardedAdManager and reloadPending
            // keeps its previous value.
            RewardedAdManager frameworkAdProvider = RewardedAdManager.getInstance();
            frameworkAdProvider.showRewardedVideo(placementId);
        }
    }
}
