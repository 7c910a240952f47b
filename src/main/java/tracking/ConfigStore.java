package tracking;

/** The queue's prefs: the upload URLs stored at login, and the request key. */
public class ConfigStore extends solsaVo.PrefsHelper {

    public static int getRequestKey() {
        return getByKey(Brarator.AppContext.getContext(), core.Keys.MSG_ID, 0);
    }
}
