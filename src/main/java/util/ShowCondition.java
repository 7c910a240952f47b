package util;

import android.text.TextUtils;

import jalbeRex.ConfigManager;

/** Whether a show condition holds: none, or a feature the remote config has on. */
public class ShowCondition {

    public static boolean isMet(String condition) {
        return TextUtils.isEmpty(condition) || ConfigManager.getInstance().getEnableFunc(condition);
    }
}
