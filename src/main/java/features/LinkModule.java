package features;

/** The link module: loads the server URLs' weights for the connect race. */
public class LinkModule {

    private static final LinkModule INSTANCE = new LinkModule();

    public static LinkModule getInstance() {
        return INSTANCE;
    }

    public void init() {
        requests.WeightCache.getInstance().init();
    }
}
