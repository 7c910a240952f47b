/*
 * Static helpers that report events through the Umeng MobclickAgent and also time events.
 * markEventStart stores the current time for a label in a shared map. A later endEvent for that
 * label works out the elapsed milliseconds, reports them through onEventValue when they are within
 * a limit, and clears the entry.
 */
package BrimeRel;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {
    
    /**
     * 事件开始时间（markEventStart时赋值为当前时间）
     */
    private static final Map<String, Long> eventStartTimes = new HashMap<String, Long> ();

    public static void onEvent(Context context, String eventId,  String label ) {
    	MobclickAgent.onEvent(context, eventId, label);  
    }  

    public static void onEvent(Context context, String eventId) {
    	MobclickAgent.onEvent(context, eventId);
    }
    /**
     * 该方法可以统计具有多个属性的事件发生的次数。
     * @param kvp 属性map
     */
    public static void onEvent(Context context, String eventId, Map<String, String> kvp) {
    	MobclickAgent.onEvent(context, eventId, kvp);
    }
    /**
     * 该方法可以统计数值型event 的取值情况和发生次数。
     * @param kvp 属性map，可以为null
     * @param themeId 表现event取值
     */
    public static void onEventValue(Context context,String eventId,Map<String,String> kvp,int themeId){
    	MobclickAgent.onEventValue(context, eventId, kvp, themeId);
    }
    /**
     * 该方法统计数值型event，参数正确时才会发送到服务器，否则输出错误日志。
     * @param kvp 属性map，可以为null
     * @param themeId 表现event取值
     * @param maxid 取值上限（不含）
     */
    public static void onEventValueChecked(Context context,String eventId,Map<String,String> kvp,int themeId,int maxid){
        // Both bounds are exclusive. With maxid 10, a themeId from 1 to 9 is sent, while 0,
        // negatives and 10 only write the error log.
        if(themeId > 0 && themeId < maxid){
        	MobclickAgent.onEventValue(context, eventId, kvp, themeId);
        }else{
        	Log.e(RenbeMex.StringDecoder.decode(new byte[] {}, ""), RenbeMex.StringDecoder.decode(new byte[] {}, "")+eventId+RenbeMex.StringDecoder.decode(new byte[] {}, "")+ themeId);
        }
    }
    public static void markEventStart(Context context, String eventLabel) {
        synchronized(eventStartTimes) {
            // A second start for the same label overwrites the first, so timing runs from the
            // latest call.
            eventStartTimes.put(eventLabel, System.currentTimeMillis()); 
        }
    }
    public static long endEvent(Context context, String eventLabel ) {
    	// An int duration divided by 1000 is at most 2147483, so this cap lets through every
    	// positive duration under 2147483000 ms.
    	return endEvent(context,eventLabel,2147483);
    }
    /**
     * 该方法可以统计需要记录持续时间的事件。返回该事件所耗时间（毫秒），未开始的事件返回0
     * @param eventLabel 事件名
     * @param allowmaxTime 最长允许的执行时间（秒）
     */
    public static long endEvent(Context context, String eventLabel,int allowmaxTime) {
    	
    	try{
	        synchronized(eventStartTimes) {
	    		Long startTime = eventStartTimes.get(eventLabel);
	    		if(startTime != null) {
	    			int duration = (int) (System.currentTimeMillis() - startTime);
	                // Example: a start 1500 ms ago with allowmaxTime 1 gives 1500/1000 = 1, which
	                // is not below 1. Nothing is sent, but the entry is still removed and 1500 is
	                // returned.
	                if(duration > 0 && duration/1000 < allowmaxTime){
	                   onEventValue(context, eventLabel,null, duration);
	                }
	                eventStartTimes.remove(eventLabel);
	                return duration;
	    		}
	        }
    	}catch(Exception e){
    		
    	}
    	
    	// Reached when no start is recorded for the label, including after an earlier endEvent
    	// removed it, or after an exception was caught.
    	return 0;
    	
    }


}
