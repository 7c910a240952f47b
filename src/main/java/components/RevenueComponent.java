/*
 * Singleton that keeps a place in SdkInitializer's non-primary startup sequence; its init does
 * nothing.
 */
package components;

public class RevenueComponent {

    private static final RevenueComponent INSTANCE = new RevenueComponent();

    public static RevenueComponent getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
