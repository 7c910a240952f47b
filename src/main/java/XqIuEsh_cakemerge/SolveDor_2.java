package XqIuEsh_cakemerge;

public class SolveDor_2 {

    private static final SolveDor_2 INSTANCE = new SolveDor_2();

    public static SolveDor_2 bLTOzZJ_cakemerge() {
        return INSTANCE;
    }

    public boolean Xdrrcq1_cakemerge() {
        return !belraLix.AnalyticsHelper.getInstance().checkFirstRun();
    }
}
