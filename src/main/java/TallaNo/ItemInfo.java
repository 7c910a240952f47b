/*
 * Holds twelve item attributes and writes them into one flat JSONObject to meet the
 * JsonSerializable contract. The shorter constructors leave the trailing fields null. Because
 * org.json's put removes a key whose value is null, those keys do not appear in the output.
 */
package TallaNo;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemInfo extends JsonSerializable{
	String channel;
	String type;
	String id;
	String name;
	String label;
	double amount;
	String code;
	String detail;
	String network;
	String region;
	String tag;
	String extra;
	
	public ItemInfo(String channel, String type, String id, String name,
			String label, double amount, String code, String detail,
			String network, String region, String tag, String extra) {
		super();
		this.channel = channel;
		this.type = type;
		this.id = id;
		this.name = name;
		this.label = label;
		this.amount = amount;
		this.code = code;
		this.detail = detail;
		this.network = network;
		this.region = region;
		this.tag = tag;
		this.extra = extra;
	}
	/**
	 * Leaves tag and extra null.
	 */
	public ItemInfo(String channel, String type, String id, String name,
			String label, double amount, String code, String detail,
			String network, String region) {
		super();
		this.channel = channel;
		this.type = type;
		this.id = id;
		this.name = name;
		this.label = label;
		this.amount = amount;
		this.code = code;
		this.detail = detail;
		this.network = network;
		this.region = region;
	}
	/**
	 * Leaves code, detail, network, region, tag and extra null, so at most six keys appear.
	 */
	public ItemInfo(String channel, String type, String id, String name,
			String label, double amount) {
		super();
		this.channel = channel;
		this.type = type;
		this.id = id;
		this.name = name;
		this.label = label;
		this.amount = amount;
	}
	@Override
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), channel);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), type);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), id);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), name);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), label);
			// org.json rejects a NaN or infinite double with a JSONException. The catch then skips
			// every later put.
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), amount);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), code);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), detail);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), network);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), region);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), tag);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Never null. After an error it holds only the values put before the one that failed.
		return json;
	}

}
