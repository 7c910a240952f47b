package request;

import java.util.Map;

/** A numbered request with an action and its parameters. */
public class RestfulRequest {
    public int requestId;
    public String action;
    public Map<String, String> params;
}
