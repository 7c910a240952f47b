/*
 * Singleton whose init only initializes the WeightCache singleton.
 */
package features;

public class LinkModule {

    private static final LinkModule INSTANCE = new LinkModule();

    public static LinkModule getInstance() {
        return INSTANCE;
    }

    public void init() {
        requests.WeightCache.getInstance().init();
    }
}
