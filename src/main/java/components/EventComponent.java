package components;

/** The fallback event component: starts taking the third transport's events. */
public class EventComponent {

    private static final EventComponent INSTANCE = new EventComponent();

    public static EventComponent getInstance() {
        return INSTANCE;
    }

    public void init() {
        belnotor.EventSender.getInstance().init();
    }
}
