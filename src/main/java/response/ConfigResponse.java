/*
 * Config response whose payload maps string keys to arbitrary values.
 */
package response;

import java.util.Map;

public class ConfigResponse extends api.BaseResponse<Map<String, Object>> {
}
