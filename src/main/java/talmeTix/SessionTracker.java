/*
 * Tracks foreground sessions and time spent on each screen by hooking activity lifecycle callbacks
 * and reporting elapsed times to a SessionListener. init registers a broadcast receiver and the
 * callbacks, starts a session, and posts periodicTask on AppContext's handler, and each
 * reportPeriod reschedules it. Timestamps come from now(), which adds monotonic elapsed time to a
 * wall-clock base. The started-activity count ends the session when it reaches zero, and a resume
 * with tracking off or after a long silence refreshes it. Resume and pause also keep a timestamp
 * in preferences so a resume more than 30 seconds after the last pause records an extra event.
 */
package talmeTix;

import ixlevia.StatsAgent;
import sydanix.PreferenceUtils;
import Brarator.AppContext;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SessionTracker {
	private final String TAG = RenbeMex.StringDecoder.decode(new byte[]{}, "");
	
	private boolean DEBUG = false;
	/**
	 * Cleared by endSession and by the receiver's second action; while false, periodicTask and
	 * reportActivity do nothing and the next resume restarts the session.
	 */
	private boolean tracking = true;
	/**
	 * When true, refreshSession issues a new sessionId and sessionBaseTime; when false, the
	 * refreshed session keeps the previous id.
	 */
	private boolean newSession = true;
	private boolean pendingFlag = false;
	private boolean deferred = false;
	private long     sessionStartTime = 0;
	private long elapsedBase = SystemClock.elapsedRealtime();
	private long wallBase    = System.currentTimeMillis();
	private List<Activity> activityStack = null;
	/**
	 * Count of activities started but not yet stopped; a move between two activities starts the
	 * new one before stopping the old, so it stays above zero.
	 */
	private int  startedCount = 0;
	private String sessionId = RenbeMex.StringDecoder.decode(new byte[]{}, "");
	private long sessionBaseTime = 0;
	private ActionReceiver receiver;
	private final Random random = new Random();
	/**
	 * Static, so once any instance has run init, every later init call on any instance only logs
	 * and returns.
	 */
	private static boolean isInitialized = false;
	private Activity currentActivity;
	private long lastReportTime = 0;
	private SessionListener listener;
	
	/**
	 * Period of periodicTask; checkTimeout also allows this plus 10 seconds, 40000 ms at the
	 * default 30.
	 */
	private long intervalSeconds = 30;
	/**
	 * Keyed by class name, so two live activities of the same class share one entry and the later
	 * resume overwrites the earlier start time.
	 */
	private final Map<String, Long> activityStartTimes = new LinkedHashMap<>();
	private final Runnable periodicTask = new Runnable() {
		@Override
		public void run() {
			// Returns without rescheduling, so the periodic cycle stops until refreshSession calls
			// schedulePeriodic again.
			if (!tracking) {
				return;
			}
			
			reportPeriod();
		}
	};

    public void init(Context context, SessionListener listener) {
    	if (isInitialized) {
    		Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    		return;
    	}
    	
    	// Resets the clock base first so every now() value in this session is measured from init.
    	resetClock();
    	
    	receiver = new ActionReceiver();
    	IntentFilter filter = new IntentFilter();
    	filter.addAction(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    	filter.addAction(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    	filter.addAction(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    	// Registered on the application context so the receiver lives as long as the process, not
    	// one activity.
    	context.getApplicationContext().registerReceiver(receiver, filter);
    	
    	Application app = (Application)context.getApplicationContext();
    	DEBUG = isDebug(context);
    	
    	if (activityStack != null) {
    		activityStack.clear();
    	}
		activityStack = new LinkedList<>();
		
		this.listener = listener;
		// newSession starts true, so this first session always gets a fresh id and base time.
		startNewSession();
		
		registerLifecycle(app);
		AppContext.getHandler().postDelayed(periodicTask, intervalSeconds * 1000);
		
		isInitialized = true;
    }
    
    private void registerLifecycle(Application app) {
    	app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				logDebug(RenbeMex.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
			}

			@Override
			public void onActivityStarted(Activity activity) {
				logDebug(RenbeMex.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
				startedCount++;
			}

			@Override
			public void onActivityResumed(Activity activity) {
				try
				{
					if (listener != null)
						listener.onActivityResumed(activity);
					Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
					// Reads 0 when nothing is stored, so the very first resume yields a huge gap
					// and counts as a new visit.
					long lastRun = PreferenceUtils.getByKey(AppContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), 0L);
					long leftTime = System.currentTimeMillis() - lastRun;
					Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, "") + leftTime);
					// Cleared on every resume so that only a gap over 30 seconds sets it again
					// before startNewSession or checkTimeout reads it.
					newSession = false;
					// Example: paused at time 10000, resumed at 55000, gives leftTime 45000 >
					// 30000, so the event is recorded, the stored time advances, and the next
					// refresh issues a new id.
					if (leftTime > 30 * 1000) {
						StatsAgent.recordMap(RenbeMex.StringDecoder.decode(new byte[]{}, ""), null, true, false);
						PreferenceUtils.putAndCommitKey(AppContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
						try{
							MobclickAgent.onEvent(AppContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
							Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			            } catch (Exception ex) {
			                ex.printStackTrace();
			            }
						newSession = true;
					}
				}
				catch (Exception e)
				{   	
                   e.printStackTrace();
				}
				
								
				String cls = activity.getComponentName().getClassName();
				logDebug(RenbeMex.StringDecoder.decode(new byte[]{}, "") + cls);
				activityStartTimes.put(cls, now());
				
				// After endSession, resuming restarts tracking; with newSession false (gap of 30
				// seconds or less) the old sessionId continues.
				if (!tracking) {
					startNewSession();
				}
				
				// Forces a new session if no period has been reported for longer than the timeout.
				checkTimeout();
				
				if (startedCount < 0) {
					startedCount = 0;
				}
			}

			@Override
			public void onActivityPaused(Activity activity) {
				try
				{
					
					if (listener != null)
		                listener.onActivityPaused(activity);
					Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
					// This pause time is what the next resume subtracts to measure the gap.
					PreferenceUtils.putAndCommitKey(AppContext.getContext(), RenbeMex.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
				}
				catch (Exception e)
				{   	
					
				}
					
				String cls = activity.getComponentName().getClassName();
				logDebug(RenbeMex.StringDecoder.decode(new byte[]{}, "") + cls);
				finishActivity(cls);
				// Called on every pause, not only when the last activity leaves the foreground.
				if (listener != null)
					listener.onAppBackground();
			}

			@Override
			public void onActivityStopped(Activity activity) {
				logDebug(RenbeMex.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
				startedCount--;
				// Only the stop that brings the count to zero ends the session.
				if (startedCount == 0) {
					endSession(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
				}
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				logDebug(RenbeMex.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity,
					Bundle outState) {
				
			}
    	});
    }
    
    private boolean isDebug(Context context) {
    	ApplicationInfo appInfo = context.getApplicationInfo();
    	return (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
    
    private void logDebug(String log) {
    	if (!DEBUG) {
    		return;
    	}
    	Log.v(TAG, log);
    }
    
    private Activity topActivity() {
    	if (activityStack != null && activityStack.size() > 0) {
        	return activityStack.get(activityStack.size() - 1);
    	}
    	return null;
    }

	private boolean removeActivity(Activity activity) {
		if (activityStack != null && activityStack.size() > 0) {
			return activityStack.remove(activity);
		} else {
			return false;
		}
	}

    private void onAppReady(Application app) {
    	
    }
    
    private void onCleanup() {
    	
    }
	
	private void resetClock() {
		elapsedBase = SystemClock.elapsedRealtime();
		wallBase    = System.currentTimeMillis();
	}

	// Wall-clock time advanced by the monotonic clock since the last reset
	private long now() {
		return wallBase + (SystemClock.elapsedRealtime() - elapsedBase);
	}

	private void startNewSession() {
		logDebug(RenbeMex.StringDecoder.decode(new byte[]{}, "") + sessionStartTime);
		if (listener != null)
			listener.onAppForeground();
		
		refreshSession();
	}
	
	private void refreshSession() {
		sessionStartTime = now();
		// Reseeds from the current time so each refresh draws a different suffix.
		random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
		if (newSession) {
			// Concatenates the start millis and a number 0 to 999 as text, e.g. 1000000 and 42
			// give "100000042".
			sessionId = "" + sessionStartTime + random.nextInt(1000);
			sessionBaseTime = sessionStartTime;
		}
		// Resets the period baseline so the next reportPeriod measures from this start.
		lastReportTime = sessionStartTime;
		tracking = true;
		schedulePeriodic();
	}
	
	private void checkTimeout() {
		long now = now();
		// Example: with intervalSeconds 30, a resume 41000 ms after the last report exceeds 40000
		// and refreshes with a new id.
		if (now - lastReportTime > (intervalSeconds + 10) * 1000) {
			
			newSession = true;
			refreshSession();
		}
	}
    		
	private void endSession(String reason) {
		if (!tracking) {
			return;
		}
		
		long now = now();
		if (listener != null) {
			// Measured from sessionStartTime, which moves on each refresh, so a continued session
			// reports only the part since its latest refresh, while sessionBaseTime stays at the
			// first start.
			long d = now - sessionStartTime;
			logDebug(RenbeMex.StringDecoder.decode(new byte[]{}, "") + reason + RenbeMex.StringDecoder.decode(new byte[]{}, "") + d);
			listener.onDuration(sessionId, sessionBaseTime, d);
		}
		tracking = false;
	}
	
	private void finishActivity(String cls) {
		try {
			if (!TextUtils.isEmpty(cls)) {
				// remove returns null when the class never resumed; unboxing it throws, the catch
				// skips the page report, and reportPeriod still runs.
				long startTime = activityStartTimes.remove(cls);
				long now = now();
				long d = now - startTime;
				
				if (listener != null) {
					reportActivity(sessionId, sessionBaseTime, cls, startTime, d);
				}
			}
		} catch (Exception e) {
			// ignore
		}
		// Runs even when tracking is false, unlike periodicTask.
		reportPeriod();
	}
	
	private void reportActivity(String sessionId, long sessionTime, String className, long startTime, long duration) {
		if (!tracking) {
			return;
		}
		
		listener.onPageDuration(sessionId, sessionTime, className, startTime, duration);
	}
	
	private void reportPeriod() {
		Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
		try {
			long now = now();
			if (listener != null) {
				// Duration since the previous report; lastReportTime then moves to now so
				// consecutive reports never overlap. Nothing advances when listener is null.
				long duration = now - lastReportTime;
				listener.onDurationDetail(sessionId, sessionBaseTime, lastReportTime, duration);
				
				lastReportTime = now;
				Log.v(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, "") + duration);
			}
		} catch (Exception e) {
			Log.e(TAG, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			e.printStackTrace();
		}
		
		// Reschedules whether or not the report succeeded, keeping the periodic cycle alive.
		schedulePeriodic();
	}
	
	private void schedulePeriodic() {
		try {
			// Removing first means this path never leaves more than one pending copy of
			// periodicTask.
			AppContext.getHandler().removeCallbacks(periodicTask);
		} catch (Exception e) {
			// ignore
		}
		
		try {
			AppContext.getHandler().postDelayed(periodicTask, intervalSeconds * 1000);
		} catch (Exception e) {
			// ignore
		}
	}
	
    /**
     * Handles three actions: the first only logs, the second flushes a final period if tracking
     * and then stops tracking, the third does nothing.
     */
    private class ActionReceiver extends BroadcastReceiver {
    	private String action = null;
    	
		@Override
		public void onReceive(Context context, Intent intent) {
			action = intent.getAction();
			if (RenbeMex.StringDecoder.decode(new byte[]{}, "").equals(action)) {
				Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
			} else if (RenbeMex.StringDecoder.decode(new byte[]{}, "").equals(action)) {
				Log.v(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
				if (tracking) {
					reportPeriod();
				}
				tracking = false;
			} else if (RenbeMex.StringDecoder.decode(new byte[]{}, "").equals(action)) {
				
			}
		}
    }
}
