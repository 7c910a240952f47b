// Stand-in for the Cocos2d-x script engine: records and prints each script it is asked to evaluate.
package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> evaluated = new CopyOnWriteArrayList<>();

    public static int evalString(String script) {
        evaluated.add(script);
        System.out.println("[engine] evalString " + script);
        return 1;
    }
}
