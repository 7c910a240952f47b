/*
 * Writes a text and a count into a JSONObject. The count goes in as an int, and a null text leaves
 * its key out.
 */
package TallaNo;

import org.json.JSONException;
import org.json.JSONObject;

public class StringIntItem extends JsonSerializable{
	String text;
	int count;
	
	public StringIntItem(String text, int count) {
		super();
		this.text = text;
		this.count = count;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), this.text);
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), this.count);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

}
