package components;

/** The fallback revenue component: revenue is reported as it happens, so there is nothing to start. */
public class RevenueComponent {

    private static final RevenueComponent INSTANCE = new RevenueComponent();

    public static RevenueComponent getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
