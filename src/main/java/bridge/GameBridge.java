/*
 * Sends a named call with a JSON payload into the game's script engine. It builds the text
 * name(payload) and evaluates it on the engine's own thread. It uses the newer Cocos bridge or the
 * older Cocos2dx one, depending on the host activity's type.
 */
package bridge;

import android.app.Activity;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class GameBridge {

    public static void sendMessage(String name, JSONObject payload) {
        Lanrarel.ActivityTracker host = Lanrarel.ActivityTracker.getInstance();
        // While the script side is not ready the message is dropped, not queued.
        if (!host.jsReady) {
            return;
        }
        // For example, name onReward with payload {"a":1} becomes onReward({"a":1}); a null
        // payload becomes onReward(null).
        final String script = name + "(" + payload + ")";
        Activity activity = host.activity;
        // Any other activity type, including a null activity, drops the message silently.
        if (activity instanceof CocosActivity) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
        } else if (activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
    }
}
