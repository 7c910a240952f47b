/*
 * Reads the integer stored under core.Keys.MSG_ID, defaulting to 0 when it is unset.
 */
package tracking;

public class ConfigStore extends solsaVo.PrefsHelper {

    public static int getRequestKey() {
        return getByKey(Brarator.AppContext.getContext(), core.Keys.MSG_ID, 0);
    }
}
