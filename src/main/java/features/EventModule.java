/*
 * Singleton whose init only initializes the DataManager singleton.
 */
package features;

public class EventModule {

    private static final EventModule INSTANCE = new EventModule();

    public static EventModule getInstance() {
        return INSTANCE;
    }

    public void init() {
        manager.DataManager.getInstance().init();
    }
}
