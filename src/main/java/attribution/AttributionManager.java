package attribution;

import android.app.Application;

import jalbeRex.InstallManager;

/** Install attribution: tells the game the install's organic flag again whenever the attribution changes. */
public class AttributionManager {

    private static final AttributionManager INSTANCE = new AttributionManager();

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        refresh();
    }

    public void refresh() {
        InstallManager.getInstance().refresh();
    }
}
