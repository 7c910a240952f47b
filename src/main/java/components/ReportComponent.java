/*
 * Singleton whose init asks EventSender to fetch all, after EventComponent has already started
 * EventSender in the same startup sequence.
 */
package components;

public class ReportComponent {

    private static final ReportComponent INSTANCE = new ReportComponent();

    public static ReportComponent getInstance() {
        return INSTANCE;
    }

    public void init() {
        belnotor.EventSender.getInstance().fetchAll();
    }
}
