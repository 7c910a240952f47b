package modules;

/** The report module: reports go out as they happen, so there is nothing to start. */
public class ReportModule {

    private static final ReportModule INSTANCE = new ReportModule();

    public static ReportModule getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
