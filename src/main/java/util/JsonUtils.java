package util;

/** JSON getters with defaults: {@link sydanix.JsonUtils}. */
public class JsonUtils extends sydanix.JsonUtils {
}
