package tracking;

/** The app's context and main-thread handler: {@link Brarator.AppContext}. */
public class AppContext extends Brarator.AppContext {
}
