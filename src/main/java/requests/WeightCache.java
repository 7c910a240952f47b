/*
 * Keeps per-key lists of integer weights, stored in preferences as a JSON object of arrays, and
 * chooses which request strategy serves each start call. start installs a new strategy as current.
 * That strategy reports back through onStrategySucceeded or onStrategyFailed, and only reports
 * from the current strategy reach the Listener. Strategies create entries with addEntry, set their
 * weights and call saveWeights to persist them.
 */
package requests;

import network.HttpResponseInfo;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.appsflyer.SdkLog;
import com.appsflyer.SdkContext;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightCache {
	private Listener listener;
	/**
	 * Five minutes. Once this much time has passed since the last reset, start runs a full
	 * PrimaryRequest race instead of WeightedRequest.
	 */
	private final static long RESET_INTERVAL_MS = 5 * 60 * 1000;
	private static WeightCache instance;
	private static String TAG = codec.StringCodec.decode(new byte[]{},""); 
	
	private long lastResetTime = 0;
	private boolean firstRun = true;
	private requests.RequestStrategy current;
	String[] urls;
	public static class WeightEntry{
		public int weight;
		public void setWeight(int weight){
			this.weight = weight;
		}
	}
	private static final int MAX_ENTRIES = 10;
	
	/**
	 * Maps each key to at most MAX_ENTRIES entries, with the oldest first.
	 */
	private final Map<String, List<WeightEntry>> weightsByKey = new ArrayMap<>();


	protected WeightCache(){
		lastResetTime = System.currentTimeMillis();
		loadWeights();
	}
	
	/**
	 * A missing key or a null list counts as 0, and null entries are skipped.
	 */
	public int getTotalWeight(String key){
		if ( !weightsByKey.containsKey(key)){
			return 0;
		}
		List<WeightEntry> raw = weightsByKey.get(key);
		if ( raw == null){
			return 0;
		}
		int weight = 0;
		for(WeightEntry entry: raw){
			if ( entry == null) continue;
			weight += entry.weight;
		}
		return weight;
	}
	
	public void init() {
	}
	
	public static WeightCache getInstance(){
		if ( instance == null){
			instance = new WeightCache();
		}
		return instance;
	}
	/**
	 * An empty stored value loads nothing. A key whose value is not an array gets an empty list,
	 * and elements that are not numbers load as 0. A parse error is printed and keeps whatever was
	 * read before it.
	 */
	private void loadWeights(){
		String jsonStr = prefs.PrefsUtil.getByKey(SdkContext.getContext(), codec.StringCodec.decode(new byte[]{},""),"");
		try{
			if ( TextUtils.isEmpty(jsonStr)){
				return;
			}
			JSONObject obj = new JSONObject(jsonStr);
			Iterator<String> it = obj.keys();
			while(it.hasNext()){
				String key = it.next();
				List<WeightEntry> raw = new LinkedList<WeightEntry>();
				weightsByKey.put(key, raw);
				JSONArray arr = obj.optJSONArray(key);
				if ( arr == null){
					 continue;
				 }
				for(int i = 0 ; i < arr.length() ; i++) {
					 WeightEntry resp = new WeightEntry();
					 resp.weight = arr.optInt(i,0);
					 raw.add(resp);
				 }
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void saveWeights(){
		try{
			JSONObject obj = new JSONObject();
			for(Map.Entry<String, List<WeightEntry>> entry: weightsByKey.entrySet()){
				final String key = entry.getKey();
				final JSONArray arr = new JSONArray();
				// Each list becomes a JSON array of its weights, in list order, so loadWeights
				// restores the same order.
				for(WeightEntry weights : entry.getValue()){
					arr.put(weights.weight);
				}
				obj.put(key, arr);
			}
			prefs.PrefsUtil.putAndCommitKey(SdkContext.getContext(), codec.StringCodec.decode(new byte[]{},""), obj.toString());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	WeightEntry addEntry(String key){
		 WeightEntry resp = new WeightEntry();
		 List<WeightEntry> raw;
		 if ( !weightsByKey.containsKey(key)){
			 raw = new LinkedList<WeightEntry>();
			 weightsByKey.put(key, raw);
		 }else{
			 raw = weightsByKey.get(key);
		 }
		 raw.add(resp);
		 
		 // Caps the list at ten by dropping the oldest entry. For example, the eleventh add
		 // removes the first.
		 if(raw.size() > MAX_ENTRIES){
			 raw.remove(0);
		 }
		 return resp;
	}
	
	public void start(String[] urls,Listener listener){
		this.listener = listener;
		this.urls = urls;
		// The first call always uses PrimaryRequest. lastResetTime is not updated here, so it
		// still dates from construction.
		if ( firstRun){
			firstRun = false;
			current = new PrimaryRequest(this);			
		}else{
			// Example: 4 minutes after the last reset, start picks WeightedRequest. At 6 minutes
			// it picks PrimaryRequest and restarts the timer.
			if ( System.currentTimeMillis() - lastResetTime > RESET_INTERVAL_MS){
				current = new PrimaryRequest(this);
				lastResetTime = System.currentTimeMillis();
			}else{
				current = new requests.WeightedRequest(this);				
			}
		}
		current.start();
	}

	public void onStrategySucceeded(requests.RequestStrategy current, UrlRequest resp,HttpResponseInfo info){
		// Ignores results from a strategy that a later start call has replaced.
		if ( this.current != current) {
			return;
		}
		SdkLog.d(TAG, current.getName() + codec.StringCodec.decode(new byte[]{},"") + current.winner.url);	
		if ( listener != null){
			listener.onSuccess(resp, info);
		}
	}

	public void onStrategyFailed(requests.RequestStrategy current){
		// A failure from a strategy that has been replaced is ignored in the same way as a
		// success.
		if ( this.current != current) {
			return;
		}
		if ( listener != null){
			listener.onFailure();
		}
	}
	public interface Listener{
		void onSuccess(UrlRequest resp, HttpResponseInfo info);
		void onFailure();
	}
}
