/*
 * Singleton whose init starts the solralia SocketClient and then its ReconnectManager, in that
 * order.
 */
package fallback;

public class FallbackModule {

    private static final FallbackModule INSTANCE = new FallbackModule();

    public static FallbackModule getInstance() {
        return INSTANCE;
    }

    public void init() {
        solralia.SocketClient.getInstance().init();
        solralia.ReconnectManager.getInstance().init();
    }
}
