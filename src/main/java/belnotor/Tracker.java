/*
 * Singleton that owns the NetClient for the package: start builds and connects it, and send, log
 * and setParam forward to it once it exists. Client events and incoming messages are rebroadcast
 * through Dispatcher. Before connecting, start also triggers EventSender's fetches and
 * SyncManager's start hook.
 */
package belnotor;

import callback_cakemerge.MessageListener;

import config_cakemerge.AppConfig;

import crypt_cakemerge.StringDecoder;

import android.util.Log;

import NorlaNor.Dispatcher;
import NorlaNor.EventKey;

import model_cakemerge.EventData;

import net_cakemerge.ClientListener;
import net_cakemerge.NetClient;

import proto_cakemerge.RequestMessage;

import sync.SyncManager;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public class Tracker {
	
	
	private static final String TAG = StringDecoder.decode(new byte[]{},"");
	
	private static Tracker instance;
	
	/**
	 * Only positive values take effect; zero or a negative value makes getTime fall back to the
	 * system clock.
	 */
	private long fixedTime = 0;
	
	private NetClient client;

	

	public static Tracker getInstance() {
		if (instance == null) {
			instance = new Tracker();
		}
		return instance;
	}

	public void init() {
		EventSender.getInstance().init();
	}
	public NetClient getClient() {
		return client;
	}

	// returns the fixed time if one is set, otherwise the current time
	public long getTime() {
		if (fixedTime > 0) {
			return fixedTime;
		} else {
			return System.currentTimeMillis();
		}
	}
	


	// replaces any existing client with a new one, registers its listeners and connects it
	public void start() {
		// Recycling and dropping the old client first means repeated start calls leave a single
		// live client.
		if (client != null) {
			client.recycle();
			client = null;
		}
		
		client = new NetClient();
		client.setVerboseLogging(AppConfig.getDebug());
		
		client.setListener(new ClientListener() {
			@Override
			public void onEvent(NetClient sender, JSONObject param) {
				Log.v(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
				// SyncManager is notified before the CLIENT_EVENT dispatch, which carries no data.
				SyncManager.getInstance().onClientEvent();
				Dispatcher.getInstance().dispatch(EventKey.CLIENT_EVENT,null);
			}
		});
		
		client.setMessageListener(new MessageListener() {

			@Override
			public void onMessage(String msg) {
				try {
					// Only content is set, so the key of a message event stays unset.
					EventData data = new EventData();
					data.content = msg;
					Dispatcher.getInstance().dispatch(EventKey.MESSAGE_RECEIVED, data);
				} catch (Exception ex){
					ex.printStackTrace();
				}
			}
			
		});
		
	
		
		// fetchAll sees the new client because it was assigned above, and runs before connect is
		// called.
		EventSender.getInstance().fetchAll();
		
		SyncManager.getInstance().onStart();
		
		client.connect();
		
	}
	
	/**
	 * Like log and setParam, this silently drops the call when start has not run yet.
	 */
	public void send(RequestMessage request) {
		if (client != null) {
			client.send(ByteBuffer.wrap(request.toByteArray()));
		}
	}
	public void log(int level, String message) {
		if (client != null) {
			client.log(level, message);
		}
	}
	public void setParam(String key) {
		if (client != null) {
			client.setParam(key);
		}
	}
	
}
