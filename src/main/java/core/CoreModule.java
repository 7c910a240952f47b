/*
 * Singleton whose init creates a new EventBatcher and starts it; calling init again replaces the
 * reference with a fresh batcher.
 */
package core;

public class CoreModule {

    private static final CoreModule INSTANCE = new CoreModule();

    private EventBatcher batcher;

    public static CoreModule getInstance() {
        return INSTANCE;
    }

    public void init() {
        batcher = new EventBatcher();
        batcher.init();
    }
}
