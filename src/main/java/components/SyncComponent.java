package components;

/** The fallback sync component: starts syncing the server's lists into the database. */
public class SyncComponent {

    private static final SyncComponent INSTANCE = new SyncComponent();

    public static SyncComponent getInstance() {
        return INSTANCE;
    }

    public void init() {
        sync.SyncManager.getInstance().init();
    }
}
