/*
 * Singleton that feeds install-referrer results into InstallManager. init registers a callback
 * that passes any received referrer on as the campaign, and processes the stored referrer. It also
 * passes a non-empty stored referrer directly, then refreshes InstallManager.
 */
package attribution;

import android.app.Application;
import android.text.TextUtils;

import jalbeRex.InstallManager;
import zenleVan.InstallReferrerHelper;

public class AttributionManager {

    private static final AttributionManager INSTANCE = new AttributionManager();

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        InstallReferrerHelper helper = InstallReferrerHelper.getInstance();
        // The callback is registered first, so any referrer delivered while processStoredReferrer
        // runs is forwarded too.
        helper.setCallback(new zenleVan.ReferrerCallback() {
            @Override
            public void onReferrerReceived(String referrer) {
                InstallManager.getInstance().setCampaign(referrer);
            }
        });
        helper.processStoredReferrer();
        String stored = helper.getInstallReferrer();
        if (!TextUtils.isEmpty(stored)) {
            InstallManager.getInstance().setCampaign(stored);
        }
        // Refresh runs last, after any campaign above has been set.
        refresh();
    }

    public void refresh() {
        InstallManager.getInstance().refresh();
    }
}
