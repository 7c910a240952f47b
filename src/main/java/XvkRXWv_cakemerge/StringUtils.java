/*
 * Passes isBlank straight to sydanix.StringUtils and returns its answer.
 */
package XvkRXWv_cakemerge;

public class StringUtils {

    public static boolean isBlank(String text) {
        return sydanix.StringUtils.isBlank(text);
    }
}
