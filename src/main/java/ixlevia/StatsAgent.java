/*
 * Static front end for analytics. init installs one StatsDelegate, and each record, log and login
 * method then wraps its arguments in a TallaNo item and hands it, with a channel string and an
 * immediate flag, to that delegate through dispatch. Calls made while delegate is still null log
 * an error and are dropped. init also registers a SessionTracker whose callbacks forward
 * foreground and background changes to the delegate and report durations to MobclickAgent and
 * recordMap. Login details are saved to Prefs on AppEnv's handler, after which the delegate's
 * onLoginSaved is called.
 */
package ixlevia;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsAgent {
	/**
	 * Log tag produced by the string decoder and used by every Log and SdkLog call in this class.
	 */
	private static String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");
	
	/**
	 * The active delegate; init assigns it and is the only place that does, and while it is null
	 * most public methods do nothing.
	 */
	private static StatsDelegate delegate;



	/**
	 * Forwards the name to AdjustTracker.trackEvent; exceptions are printed and swallowed so a
	 * tracker failure does not interrupt the caller.
	 */
	private static void trackEvent(String bizId) {
		try {
			com.appsflyer.AdjustTracker.trackEvent(bizId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Overload that supplies a decoded origin string.
	 */
	public static void init(Application app) {
		init(app, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
	}
	/**
	 * Initializes the agent once and picks the delegate that matches the given origin.
	 *
	 * @param app
	 * @param ori origin that selects the delegate
	 */
	public static void init(Application app, String ori) {
		// AppEnv.init runs on every call before the guard; the rest of init runs only while
		// delegate is still null.
		AppEnv.init(app);
		if(delegate != null)return;
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		// Stores the current wall-clock time in milliseconds under a decoded preference key before
		// the tracker and delegate are set up.
		long now = System.currentTimeMillis();
		Prefs.putAndCommitKey(
				AppEnv.getContext()
				, RenbeMex.StringDecoder.decode(new byte[]{}, "")
				, now
		);
		// Exceptions while registering the session tracker are swallowed, so delegate setup below
		// still runs.
		try {
			new talmeTix.SessionTracker().init(app,new talmeTix.SessionListener() {


				@Override
				public void onActivityResumed(Activity activity) {

				}

				@Override
				public void onActivityPaused(Activity activity) {

				}


				// The null check is needed because the tracker is registered before delegate is
				// assigned further down.
				@Override
				public void onAppForeground() {
					if(delegate != null) {
						delegate.onForeground();
					}
				}

				// Background goes through onPause, which logs an error rather than touching a null
				// delegate.
				@Override
				public void onAppBackground() {
					onPause();
				}

				// Reports end, cast to int, as a MobclickAgent event value under a decoded event
				// id with an empty attribute map.
				@Override
				public void onDuration(String eventname, long start, long end) {
					try {
						MobclickAgent.onEventValue(AppEnv.getContext(),
								RenbeMex.StringDecoder.decode(new byte[]{}, ""),
								new HashMap<>(), (int) end
						);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Reports the duration three ways, each in its own try so one failure does not
				// stop the others: as a MobclickAgent value, as a plain MobclickAgent event, and
				// as a map event through recordMap.
				@Override
				public void onDurationDetail(String eventname, long start, long end, long duration) {
					try {
						MobclickAgent.onEventValue(AppEnv.getContext(),
								RenbeMex.StringDecoder.decode(new byte[]{}, ""),
								new HashMap<>(),
								(int) duration
						);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						MobclickAgent.onEvent(AppEnv.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
					} catch (Exception e) {
					}
					try {
						// duration is reported in seconds
						double seconds =  duration/1000.0;
						// The JSON object bundles the name, start, end and seconds, and is nested
						// under a single map key; for example duration 2500 gives seconds 2.5.
						Map<String,Object> pair = new HashMap<>();
						JSONObject val = new JSONObject();
						val.put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), eventname);
						val.put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), start);
						val.put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), end);
						val.put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), seconds);
						pair.put(RenbeMex.StringDecoder.decode(new byte[]{}, ""), val);
						// Sent with immediately true and filter false, so EventFilter is bypassed
						// and the delegate receives immediate true.
						recordMap(RenbeMex.StringDecoder.decode(new byte[]{}, ""),pair, true, false);
						Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + seconds);
					} catch (Exception e) {
					}
				}

				@Override
				public void onPageDuration(String eventname, long start, String eventname2, long end, long duration) {

				}
			});
		} catch (Exception e) {
		}
		// Assigns delegate as a tracking.EventQueue; if this throws, delegate stays null, later
		// record calls are dropped, and a later init call tries again.
		try {
			if(TextUtils.equals(ori, RenbeMex.StringDecoder.decode(new byte[]{}, ""))) {
				delegate = new tracking.EventQueue();
				Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + ori);
			} else{
				delegate = new tracking.EventQueue();
				Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + ori);
			}
		}catch (Exception e){
		}
		try {
			// Double-brace initialization builds an anonymous HashMap subclass holding two decoded
			// key/value pairs; filter false bypasses EventFilter.
			Map<String, Object> extras = new HashMap<String, Object>(){
				{
					put(RenbeMex.StringDecoder.decode(new byte[]{}, "")
							, RenbeMex.StringDecoder.decode(new byte[]{}, "")
					);
					put(RenbeMex.StringDecoder.decode(new byte[]{}, "")
							, RenbeMex.StringDecoder.decode(new byte[]{}, "")
					);
				}
			};
			recordMap(RenbeMex.StringDecoder.decode(new byte[]{}, ""),extras, false, false);
		} catch (Exception e){
			e.printStackTrace();
		}
		// Sends a map event with null params immediately, also bypassing the filter; this call
		// sits outside any try, so a delegate exception propagates out of init.
		recordMap(RenbeMex.StringDecoder.decode(new byte[]{}, ""), null,true, false);
		try {
			// The final step records a plain MobclickAgent event; a failure is printed and
			// swallowed.
			MobclickAgent.onEvent(AppEnv.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes null for code, detail, network and region.
	 */
	public static void logEvent(
			String eventName,
			String eventType,
			String eventId,
			String contentType,
			String contentId,
			double currency
	) {
		logEvent(eventName, eventType, eventId, contentType, contentId, currency,null,null,null,null);
	}

	/**
	 * The float currency widens to double when forwarded, so 0.1f arrives as about 0.10000000149.
	 */
	public static void logEvent(
			String eventName,
			String eventType,
			String eventId,
			String contentType,
			String contentId,
			float currency
	) {
		logEvent(eventName, eventType, eventId, contentType, contentId, currency,null,null,null,null);
	}
	/**
	 * Wraps all ten fields in a TallaNo.ItemInfo and uses the two-argument dispatch, so the
	 * delegate receives immediate true.
	 */
	public static void logEvent(
			String eventName,
			String eventType,
			String eventId,
			String contentType,
			String contentId,
			double currency,
			String code,
			String detail,
			String network,
			String region
	) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		// Only the name, type, content id and currency are logged; the other fields go only into
		// the item.
		Log.v(TAG
				, RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ eventName 
						+ RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ eventType
						+ RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ contentId
						+ RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ currency
		);
		dispatch(RenbeMex.StringDecoder.decode(new byte[]{}, ""), new TallaNo.ItemInfo(eventName, eventType, eventId, contentType, contentId, currency, code, detail, network, region));

	}	
	/**
	 * Like the ten-argument form, but tag and extra are added to the item, code and tag are logged
	 * as well, and dispatch again uses immediate true.
	 */
	public static void logEvent(
			String eventName,
			String eventType,
			String eventId,
			String contentType,
			String contentId,
			double currency,
			String code,
			String detail,
			String network,
			String region,
			String tag,
			String extra
	) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG
				, RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ eventName
						+ RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ eventType
						+ RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ contentId
						+ RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ currency
						+ RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ code
						+ RenbeMex.StringDecoder.decode(new byte[]{}, "")
						+ tag
		);
		dispatch(RenbeMex.StringDecoder.decode(new byte[]{}, "")
				, new TallaNo.ItemInfo(eventName, eventType, eventId, contentType, contentId, currency, code, detail, network, region, tag, extra)
		);
	}


	/**
	 * Defaults immediately to false.
	 */
	public static void recordValue(final String eventName, final int value) {
		recordValue(eventName, value, false);
	}

	/**
	 * The delegate check and log run before the empty-name check, so an empty name is logged and
	 * then dropped; a non-empty name is sent as a TallaNo.StringIntItem and then passed to
	 * AdjustTracker.
	 */
	public static void recordValue(final String eventName, final int value, final boolean immediately) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + eventName);
			if(TextUtils.isEmpty(eventName)) return;
			dispatch(RenbeMex.StringDecoder.decode(new byte[]{}, ""), new TallaNo.StringIntItem(eventName, value), immediately);
			trackEvent(eventName);
	}
	/**
	 * Defaults immediately to false.
	 */
	public static void recordPair(final String eventName, final String value) {
		recordPair(eventName, value, false);
	}

	/**
	 * Every non-empty pair reaches the delegate as a TallaNo.NameValueItem, but only names that
	 * end in a decoded suffix are also passed to AdjustTracker.
	 */
	public static void recordPair(final String eventName, final String value, final boolean immediately) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + eventName);
		if(TextUtils.isEmpty(eventName)) return;
		dispatch(RenbeMex.StringDecoder.decode(new byte[]{}, ""), new TallaNo.NameValueItem(eventName,value), immediately);
		if(eventName.endsWith(RenbeMex.StringDecoder.decode(new byte[]{}, ""))) {
			trackEvent(eventName);
		}
	}
	/**
	 * Defaults immediately to false; the three-argument form then defaults filter to true, so only
	 * the four-argument form can skip EventFilter.
	 */
	public static void recordMap(final String eventName, final Map<String, Object> params) {
		recordMap(eventName, params, false);
	}
	public static void recordMap(final String eventName, final Map<String, Object> params, final boolean immediately) {
		recordMap(eventName, params, immediately, true);
	}
	/**
	 * With filter true, EventFilter.allowMap can drop the event; params may be null and are passed
	 * unchanged to TallaNo.NamedMapItem.
	 */
	public static void recordMap(final String eventName, final Map<String, Object> params, final boolean immediately, boolean filter) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
        Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		if(TextUtils.isEmpty(eventName)) return;
		if(filter) {
			if (!filter_cakemerge.EventFilter.getInstance().allowMap(eventName, params)) {
				Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + eventName);
				return;
			}
		}
		dispatch(RenbeMex.StringDecoder.decode(new byte[]{}, ""), new TallaNo.NamedMapItem(eventName, params), immediately);
    }

	public static void recordJson(final String eventName,final JSONObject json) {
		recordJson(eventName, json, false);
	}

	/**
	 * Unlike recordMap, no empty-name check or filter is applied; the JSONObject is wrapped in a
	 * TallaNo.NamedObjectItem as given.
	 */
	public static void recordJson(final String eventName,final JSONObject json, final boolean immediately) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		dispatch(RenbeMex.StringDecoder.decode(new byte[]{}, ""), new TallaNo.NamedObjectItem(eventName, json), immediately);
	}
	public static void record(final String eventName,final String json) {
		record(eventName, json, false);
	}

	/**
	 * Applies the empty-name check and EventFilter.allowPair on every call, then sends a
	 * TallaNo.NamedValueItem.
	 */
	public static void record(final String eventName,final String json, final boolean immediately) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		if(TextUtils.isEmpty(eventName)) return;
		if(!filter_cakemerge.EventFilter.getInstance().allowPair(eventName, json)) {
			Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + eventName);
			return;
		}
		dispatch(RenbeMex.StringDecoder.decode(new byte[]{}, ""), new TallaNo.NamedValueItem(eventName,json), immediately);
	}

	public static void recordJsonString(final String eventName, final String json) {
		recordJsonString(eventName, json, false);
	}

	/**
	 * Parses the string and hands the JSONObject to recordJson, which repeats the delegate check;
	 * malformed JSON is printed and the event dropped.
	 */
	public static void recordJsonString(final String eventName, final String json, final boolean immediately) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		try {

			recordJson(eventName, new JSONObject(json), immediately);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Has no immediately parameter and always dispatches a TallaNo.TypeValueItem with immediate
	 * true.
	 */
	public static void recordRaw(final String eventName,final String json) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
			Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + eventName);
			if(TextUtils.isEmpty(eventName)) return;
            dispatch(RenbeMex.StringDecoder.decode(new byte[]{}, ""), new TallaNo.TypeValueItem(eventName, json), true);
	}

	/**
	 * Has an empty body and does not set up a delegate; only init(Application) does that.
	 */
	public static void init() {

	}

	/**
	 * Defaults immediate to true, unlike the short forms of the public record methods, which
	 * default to false.
	 */
	private static void dispatch(final String channel, final TallaNo.JsonSerializable item) {
		dispatch(channel, item, true);
	}

	/**
	 * Every submission ends here; the null check repeats the callers' guard before
	 * delegate.submit.
	 */
	private static void dispatch(final String channel, final TallaNo.JsonSerializable item, boolean immediate) {
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		delegate.submit(channel, item, immediate);
	}

	public static void flush() {
		// Returns without logging when there is no delegate, unlike the record methods, which log
		// an error.
		if(delegate == null) return;
		delegate.flush();
	}
	public static void setLogDebug(boolean bool) {
	}

	/**
	 * 用于登录统计
	 * @param userID		用户ID
	 * @param gameServerURL	游戏服url
	 */
	public static void onLoginSuccess(final String userID, final String gameServerURL){
		// Validation runs on the calling thread, while trimming and saving run later on AppEnv's
		// handler, which reads delegate again when the runnable runs.
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		if(TextUtils.isEmpty(userID) || TextUtils.isEmpty(gameServerURL)) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		AppEnv.getHandler().post(new Runnable() {
			@Override
			public void run() {
				SdkLog.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + userID + RenbeMex.StringDecoder.decode(new byte[]{}, "") + gameServerURL);
				String deal_url = gameServerURL;
				// The earlier isEmpty check keeps charAt(length-1) in range; only one trailing
				// slash is removed, so a value ending in two slashes keeps one.
				if(deal_url.charAt(deal_url.length()-1) == '/') deal_url = deal_url.substring(0,deal_url.length()-1);
				Prefs.putAndCommitKey(AppEnv.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), deal_url);
				// A decoded substring replacement yields a second form of the URL, saved under its
				// own key after the user id.
				String replace1 = deal_url.replace(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
				SdkLog.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + replace1);
				Prefs.putAndCommitKey(AppEnv.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), userID);
				Prefs.putAndCommitKey(AppEnv.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), replace1);
				// The delegate is told only after all three values have been committed.
				delegate.onLoginSaved();

			}
		});
	}

	/**
	 * Requires a positive id and a non-empty token and URL, then saves on AppEnv's handler in the
	 * same way as onLoginSuccess.
	 */
	public static void saveLogin(final long id, final String token, final String server_url){
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		if(id <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(server_url)) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		AppEnv.getHandler().post(new Runnable() {
			@Override
			public void run() {
				SdkLog.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + id + RenbeMex.StringDecoder.decode(new byte[]{}, "") + RenbeMex.StringDecoder.decode(new byte[]{}, "") + server_url);
				String deal_url = server_url;
				// Trims one trailing slash, then applies two decoded replacements in order, the
				// first removing its match entirely.
				String replace1 = (deal_url.charAt(deal_url.length()-1) == '/' ? deal_url.substring(0,deal_url.length()-1) : deal_url)
						.replace(RenbeMex.StringDecoder.decode(new byte[]{}, ""), "")
						.replace(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
				SdkLog.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + replace1);
				Prefs.putAndCommitKey(AppEnv.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), replace1);
				// The id is stored twice under different keys, as a long and as its decimal
				// string, for example 42 and "42".
				Prefs.putAndCommitKey(AppEnv.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), id);
				Prefs.putAndCommitKey(AppEnv.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), id+"");
				Prefs.putAndCommitKey(AppEnv.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), token);
				// The delegate is told only after all four values have been committed.
				delegate.onLoginSaved();
			}
		});
	}	public static void setEnabled(boolean switchOn) {
		// Logs the requested state before the delegate check, then forwards it to the delegate.
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + switchOn);
		if (delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		delegate.setEnabled(switchOn);
	}

	/**
	 * Unlike onPause, a null delegate is skipped without an error log.
	 */
	private static void onResume() {
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		if(delegate != null) delegate.onResume();
	}

	/**
	 * Reached from the session tracker's background callback.
	 */
	private static void onPause() {
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		if(delegate == null) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		delegate.onPause();
	}
}
