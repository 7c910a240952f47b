/*
 * Writes a type string and a value string into a new JSONObject under keys from
 * StringDecoder.decode. If either is null, its key is dropped.
 */
package TallaNo;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeValueItem extends JsonSerializable{
	String type;
	String value;
	
	public TypeValueItem(String type, String value) {
		this.type = type;
		this.value = value;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), type);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
