package components;

/** The fallback report component: fetches the server's data lists. */
public class ReportComponent {

    private static final ReportComponent INSTANCE = new ReportComponent();

    public static ReportComponent getInstance() {
        return INSTANCE;
    }

    public void init() {
        belnotor.EventSender.getInstance().fetchAll();
    }
}
