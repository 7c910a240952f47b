/*
 * A condition is met when it is null or empty, or when ConfigManager enables the function it
 * names.
 */
package util;

import android.text.TextUtils;

import jalbeRex.ConfigManager;

public class ShowCondition {

    public static boolean isMet(String condition) {
        return TextUtils.isEmpty(condition) || ConfigManager.getInstance().getEnableFunc(condition);
    }
}
