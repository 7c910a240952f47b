package attribution;

import android.app.Application;
import android.text.TextUtils;

import jalbeRex.InstallManager;
import zenleVan.InstallReferrerHelper;

/**
 * Install attribution: the install referrer is the install's campaign (the stored one now, a new one when it is
 * read), and the game is told the organic flag again whenever the attribution changes.
 */
public class AttributionManager {

    private static final AttributionManager INSTANCE = new AttributionManager();

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        InstallReferrerHelper helper = InstallReferrerHelper.getInstance();
        helper.setCallback(referrer -> InstallManager.getInstance().setCampaign(referrer));
        helper.processStoredReferrer();
        String stored = helper.getInstallReferrer();
        if (!TextUtils.isEmpty(stored)) {
            InstallManager.getInstance().setCampaign(stored);
        }
        refresh();
    }

    public void refresh() {
        InstallManager.getInstance().refresh();
    }
}
