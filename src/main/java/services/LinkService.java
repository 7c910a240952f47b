/*
 * Singleton whose init starts requests.WeightCache by calling that cache's own init on its shared
 * instance.
 */
package services;

public class LinkService {

    private static final LinkService INSTANCE = new LinkService();

    public static LinkService getInstance() {
        return INSTANCE;
    }

    public void init() {
        requests.WeightCache.getInstance().init();
    }
}
