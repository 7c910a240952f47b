/*
 * Puts the name and value strings into a new JSONObject under keys from StringDecoder.decode.
 * Either one being null drops its key from the result.
 */
package TallaNo;

import org.json.JSONException;
import org.json.JSONObject;

public class NamedValueItem extends JsonSerializable{
	String name;
	String value;
	
	public NamedValueItem(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		
		try {
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), name);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json;
	}

}
