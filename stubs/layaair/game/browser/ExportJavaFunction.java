// Stand-in for the LayaAir runtime's Java-to-JS return channel: records and prints each value handed back to a JS callback.
package layaair.game.browser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExportJavaFunction {
    public static final List<String> callbacks = new CopyOnWriteArrayList<>();

    public static void CallBackToJS(Object callback, String method, Object result) {
        String line = callback + " " + method + " " + result;
        callbacks.add(line);
        System.out.println("[engine] CallBackToJS " + line);
    }
}
