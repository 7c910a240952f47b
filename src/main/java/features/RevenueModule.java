package features;

/** The revenue module: ad and purchase revenue is reported as it happens, so there is nothing to start. */
public class RevenueModule {

    private static final RevenueModule INSTANCE = new RevenueModule();

    public static RevenueModule getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
