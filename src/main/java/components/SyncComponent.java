/*
 * Singleton whose init starts the SyncManager singleton, as the last step of the non-primary
 * module set.
 */
package components;

public class SyncComponent {

    private static final SyncComponent INSTANCE = new SyncComponent();

    public static SyncComponent getInstance() {
        return INSTANCE;
    }

    public void init() {
        sync.SyncManager.getInstance().init();
    }
}
