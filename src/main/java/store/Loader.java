package store;

import model.Config;

/** The billing config the server sent last (see {@link Store}). */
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
