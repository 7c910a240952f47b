/*
 * Provides one shared ReportModule through getInstance, and its init method has an empty body.
 */
package modules;

public class ReportModule {

    private static final ReportModule INSTANCE = new ReportModule();

    public static ReportModule getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
