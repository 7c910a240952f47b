/*
 * Blank-string test.
 */
package sydanix;

public class StringUtils {

	/**
	 * Null, empty and whitespace-only strings all count as blank.
	 */
	public static boolean isBlank(String string) {
		return string == null || "".equals(string.trim());
	}
}
