package testutil;

import gameserver.GameServer;

import org.junit.rules.ExternalResource;

/** The game-server stand-in on 127.0.0.1:8765 (where the app looks by default) for the tests of one class. */
public class LocalServer extends ExternalResource {

    private GameServer server;

    @Override
    protected void before() throws Throwable {
        server = new GameServer();
        server.start(8765);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    public GameServer get() {
        return server;
    }
}
