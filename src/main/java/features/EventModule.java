package features;

/** The event module: starts taking the game server's data messages. */
public class EventModule {

    private static final EventModule INSTANCE = new EventModule();

    public static EventModule getInstance() {
        return INSTANCE;
    }

    public void init() {
        manager.DataManager.getInstance().init();
    }
}
