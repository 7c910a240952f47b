/*
 * Singleton holding the last Config.Response, which Store writes straight into the package-visible
 * field; it is null until then.
 */
package store;

import model.Config;

public class Loader {

    private static final Loader INSTANCE = new Loader();

    Config.Response response;

    public static Loader getInstance() {
        return INSTANCE;
    }

    public Config.Response getResponse() {
        return response;
    }
}
