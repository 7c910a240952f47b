/*
 * Singleton whose init method has an empty body.
 */
package features;

public class RevenueModule {

    private static final RevenueModule INSTANCE = new RevenueModule();

    public static RevenueModule getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
