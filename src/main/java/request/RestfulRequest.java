/*
 * Data holder for a request id, an action name and string parameters.
 */
package request;

import java.util.Map;

public class RestfulRequest {
    public int requestId;
    public String action;
    public Map<String, String> params;
}
