package response;

import java.util.Map;

/** The server's game config. */
public class ConfigResponse extends api.BaseResponse<Map<String, Object>> {
}
