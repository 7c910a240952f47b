/*
 * Provides one shared instance whose init call starts the shared time manager.
 */
package modules;

public class SyncModule {

    private static final SyncModule INSTANCE = new SyncModule();

    public static SyncModule getInstance() {
        return INSTANCE;
    }

    public void init() {
        manager.TimeManager.getInstance().init();
    }
}
