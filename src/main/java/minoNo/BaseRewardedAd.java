package minoNo;

import android.content.Context;
import android.util.Log;

/**
 * Rewarded ad abstract.
 * <p>
 * What it does:
 * - Manages ad state with play count limitation
 * - Gets play count for the ad
 * - Sets play count for the ad
 * - Checks if it can show ad with current states
 * - Shows the ad
 * <p>
 * How it works:
 * 1. Declare required abstract functions to be implemented by other classes that extends this class
 * 2. Call addShowCount to increment both the daily and the session count
 * 3. Daily count is saved to local storage
 * 4. The ad is limited once either the session limit or the daily limit is reached
 */
public abstract class BaseRewardedAd {
    private final String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    private Context context;

    private int dailyLimit = -1; // No daily limit
    private int sessionLimit = -1; // No session limit
    private int sessionCount = 0; // No session count
    private int dailyCount = 0; // No daily count
    private String adUnitId = "";
    private RewardedAdCallback callback;

    private String extra = "";
    private static String storagePrefix = RenbeMex.StringDecoder.decode(new byte[]{}, "");


    public BaseRewardedAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        dailyCount = BrimeRel.CommonUtils.getByKey(context, getStorageKey(), 0);
    }

    /**
     * Sets callback for this rewarded ad
     */
    public void setCallback(RewardedAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Gets the callback for this rewarded ad
     *
     * @return null if no callback exists
     */
    public RewardedAdCallback getCallback() {
        return callback;
    }

    /**
     * Sets extra data passed to rewarded ad
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Gets the extra data passed to rewarded ad
     */
    public String getExtra() {
        return extra;
    }

    /**
     * Return rewarded ad callback
     */
    public RewardedAdCallback getRewardedCallback() {
        return callback;
    }

    /**
     * Generates storage key using storage prefix and ad unit ID
     */
    private String getStorageKey() {
        return storagePrefix + adUnitId;
    }

    /**
     * Saves current daily count to local storage
     */
    private void saveCounts() {
        BrimeRel.CommonUtils.putAndCommitKey(context, getStorageKey(), dailyCount);
    }

    /**
     * Checks if this rewarded ad is limited
     *
     * @return whether ad is limited.
     */
    public boolean isLimited() {
        boolean hitSessionLimit = false;
        boolean hitDailyLimit = false;

        // Checks if it hits the session limit
        if (sessionLimit > 0) {
            hitSessionLimit = (sessionCount >= sessionLimit);
        }

        // Checks if it hits the daily limit
        if (dailyLimit > 0) {
            hitDailyLimit = (dailyCount >= dailyLimit);
        }

        // Checks if any of the limit has been hit
        boolean isLimited = hitSessionLimit || hitDailyLimit;

        // Log
        Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + adUnitId
                + RenbeMex.StringDecoder.decode(new byte[]{}, "") + isLimited
                + RenbeMex.StringDecoder.decode(new byte[]{}, "") + sessionCount
                + RenbeMex.StringDecoder.decode(new byte[]{}, "") + sessionLimit
                + RenbeMex.StringDecoder.decode(new byte[]{}, "") + dailyCount
                + RenbeMex.StringDecoder.decode(new byte[]{}, "") + dailyLimit);

        return isLimited;
    }

    /**
     * Returns if this rewarded ad is already near it's limit.
     * <p>
     * E.g. Given limit is 5
     * 0, 1, 2, 3 = false
     * 4 = true
     * 5 = true
     * 5+ = true
     *
     * @return if this rewarded ad is near its limit.
     */
    public boolean isNearLimit() {
        boolean nearSessionLimit = false;
        boolean nearDailyLimit = false;

        // Checks if it is near the session limit
        if (sessionLimit > 0) {
            nearSessionLimit = (sessionCount >= sessionLimit - 1);
        }

        // Checks if it is near the daily limit
        if (dailyLimit > 0) {
            nearDailyLimit = (dailyCount >= dailyLimit - 1);
        }

        // Checks if any of the limit has been near
        boolean isNearLimit = nearSessionLimit || nearDailyLimit;

        // Log
        Log.v(TAG, adUnitId + RenbeMex.StringDecoder.decode(new byte[]{}, "") + isNearLimit);

        return isNearLimit;
    }

    /**
     * Catches a new day here. Resets session count and daily count to 0.
     */
    public void onNewDay() {
        sessionCount = 0;
        dailyCount = 0;
        saveCounts();
    }

    /**
     * Resets current session count to 0 for next new session
     */
    public void resetSessionCount() {
        sessionCount = 0;
    }

    /**
     * Sets daily limit for this rewarded ad
     * Set to -1 = No limit
     *
     * @param dailyLimit the limit to set
     */
    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    /**
     * Sets session limit for this instance
     * Set to -1 = No limit
     *
     * @param sessionLimit the limit to set
     */
    public void setSessionLimit(int sessionLimit) {
        this.sessionLimit = sessionLimit;
    }

    /**
     * Adds 1 show count to session count and daily count
     */
    protected void addShowCount() {
        sessionCount++;
        dailyCount++;
        saveCounts();
    }

    /**
     * Determines if this rewarded ad can be shown.
     *
     * @return whether ad is able to show.
     */
    public boolean canShowAd() {
        return isVideoReady() && !isLimited();
    }

    /**
     * Determines if this rewarded ad is prepared to show ad.
     *
     * @return if ad is prepared
     */
    public abstract boolean isVideoReady();

    /**
     * Request for ad to be displayed
     *
     * @param placement the placement to show the ad for
     */
    public abstract void showVideoAd(String placement);
}
