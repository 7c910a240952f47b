// Stand-in for the Cocos Creator script engine: records and prints each script it is asked to evaluate.
package com.cocos.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CocosJavascriptJavaBridge {
    public static final List<String> evaluated = new CopyOnWriteArrayList<>();

    public static int evalString(String script) {
        evaluated.add(script);
        System.out.println("[engine] evalString " + script);
        return 1;
    }
}
