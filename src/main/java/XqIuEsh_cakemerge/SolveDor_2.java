package XqIuEsh_cakemerge;

/** Whether the flags cached on an earlier run may stand in until the server answers. */
public class SolveDor_2 {

    private static final SolveDor_2 INSTANCE = new SolveDor_2();

    public static SolveDor_2 bLTOzZJ_cakemerge() {
        return INSTANCE;
    }

    /** True once the app has run before, so a cached flag exists to stand in. */
    public boolean Xdrrcq1_cakemerge() {
        return !belraLix.ixneTor_2.rqSp8Pq_cakemerge().checkFirstRun();
    }
}
