/*
 * Writes a name and an optional map, copying the map's entries into a nested JSONObject.
 */
package TallaNo;

import java.util.Map;

import org.json.JSONObject;

public class NamedMapItem extends JsonSerializable{
	String name;
	Map<String, Object> map = null;
	
	public NamedMapItem(String name, Map<String, Object> map){
		this.name = name;
		this.map = map;
	}
	
	@Override
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), name);
			// A null map adds no nested object, so only the name key remains.
			if (map != null) {
				JSONObject vals = new JSONObject();
				for (Map.Entry<String, Object> entry : map.entrySet()) {
					// Each entry has its own try, so one rejected value, such as a NaN Double, is
					// skipped while the rest are kept.
					try {
						vals.put(entry.getKey(), entry.getValue());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				json.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), vals);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
