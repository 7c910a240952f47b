/*
 * Singleton that sends requests through the client held by Tracker and wraps each response body in
 * an EventData tagged with the requesting key. Fetched responses are broadcast through Dispatcher,
 * while posted events report back only to the caller's observer. Public entry points first check
 * that Tracker has a client, so calls made before Tracker.start do nothing or return false.
 */
package belnotor;

import callback_cakemerge.ResponseCallback;

import com.appsflyer.SdkInitializer;

import crypt_cakemerge.StringDecoder;

import NorlaNor.Dispatcher;
import NorlaNor.EventKey;
import NorlaNor.Listener;

import http_cakemerge.HttpRequest;

import model_cakemerge.EventData;
import model_cakemerge.TrackEvent;

import net_cakemerge.ResponseObserver;

public class EventSender implements Listener {
	
	
	private static EventSender instance;
	
	
	public static EventSender getInstance() {
		if (instance == null) {
			instance = new EventSender();
		}
		return instance;
	}
	
	
	/**
	 * True once Tracker.start has created a client; whether that client is connected is not
	 * checked here.
	 */
	private boolean isAvailable() {
		return Tracker.getInstance().getClient() != null;
	}
	
	
	@Override
	public void onEvent(EventKey event_code, Object obj) {
		
	}
	
	
	private void request(String url, ResponseCallback handler) {
		if (!isAvailable()) {
			return;
		}
		Tracker.getInstance().getClient().request(url, handler);
	}
	
	
	// requests the given key and dispatches the response body as event data
	private void fetch(final String key) {
		ResponseCallback result = new ResponseCallback() {

			@Override
			public void onResult(HttpRequest.Response response) {
				try {
					// A null response or body dispatches nothing; otherwise the same EventData
					// object goes out twice, RECEIVED first and then PROCESSED.
					if (response == null || response.getBody() == null) {
						return;
					}
					String json = response.getBody().toString();
					EventData data = new EventData();
					data.content = json;
					data.key = key;
					Dispatcher.getInstance().dispatch(EventKey.RESPONSE_RECEIVED, data);
					Dispatcher.getInstance().dispatch(EventKey.RESPONSE_PROCESSED, data);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
		};
		// This calls the client without the availability check, so it relies on the caller having
		// made it, as fetchAll does.
		Tracker.getInstance().getClient().request(key, result);
	}
	
	
	public void fetchAll() {
		if (!isAvailable()) {
			return;
		}
		// Four fetches are issued one after another, each with its own callback remembering its
		// key.
		fetch(StringDecoder.decode(new byte[]{},""));
		fetch(StringDecoder.decode(new byte[]{},""));
		fetch(StringDecoder.decode(new byte[]{},""));
		fetch(StringDecoder.decode(new byte[]{},""));
	}
	
	
	public void init() {
	}
	
	
	public boolean send(final String key, TrackEvent ev, final ResponseObserver observer) {
		if (!isAvailable()) {
			return false;
		}
		// The event is serialized with the SDK's shared Gson instance; the return value is what
		// the client's post reports, and the observer is called later only when a non-null body
		// arrives.
		return Tracker.getInstance().getClient().post(key, SdkInitializer.getGson().toJson(ev), new ResponseCallback() {

			@Override
			public void onResult(HttpRequest.Response result) {
				try {
					if (result == null || result.getBody() == null) {
						return;
					}
					String json = result.getBody().toString();
					EventData data = new EventData();
					data.content = json;
					data.key = key;
					if (observer != null) {
						observer.onResponse(data);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
		});
	}
	
}
