/*
 * Writes a name and, when present, a JSONObject payload nested under a second key in a new
 * JSONObject.
 */
package TallaNo;

import org.json.JSONObject;

public class NamedObjectItem extends JsonSerializable{
	String name;
	JSONObject payload = null;
	
	public NamedObjectItem(String name, JSONObject payload){
		this.name = name;
		this.payload = payload;
	}
	
	@Override
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), name);
			// Without a payload the result holds only the name key.
			if (payload != null) {
				json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), payload);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
