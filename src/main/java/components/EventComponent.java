/*
 * Singleton whose init starts the EventSender singleton, as part of SdkInitializer's non-primary
 * module set.
 */
package components;

public class EventComponent {

    private static final EventComponent INSTANCE = new EventComponent();

    public static EventComponent getInstance() {
        return INSTANCE;
    }

    public void init() {
        belnotor.EventSender.getInstance().init();
    }
}
