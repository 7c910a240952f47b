/*
 * Contract for items that can turn themselves into a JSONObject.
 */
package TallaNo;

import org.json.JSONObject;

public abstract class JsonSerializable {
    public abstract JSONObject toJSONObject();
}
