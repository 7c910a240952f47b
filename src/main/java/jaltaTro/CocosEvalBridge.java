/*
 * Evaluates JavaScript in a com.cocos.lib engine, using the same EvalBridge contract as the
 * Cocos2d-x bridge but checking for a CocosActivity and queueing work on the game thread.
 */
package jaltaTro;

import Lanrarel.EvalBridge;
import Lanrarel.ActivityTracker;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class CocosEvalBridge extends EvalBridge {

    private final String logTag = RenbeMex.StringDecoder.decode(new byte[0], "");



    // Builds a script from method and arg and evaluates it on the game thread.
    @Override
    protected boolean evalScript(final String method, final String arg) {
        // An unready engine yields an error log and false, with nothing queued.
        if (!ActivityTracker.getInstance().jsReady) {
            Log.e(RenbeMex.StringDecoder.decode(new byte[0], ""), RenbeMex.StringDecoder.decode(new byte[0], ""));
            return false;
        }

        final String script = RenbeMex.StringDecoder.decode(new byte[0], "") + method + RenbeMex.StringDecoder.decode(new byte[0], "") + arg + RenbeMex.StringDecoder.decode(new byte[0], "");
        // The activity is only type-checked here; the game thread is reached through the static
        // CocosHelper, not through the activity.
        if (ActivityTracker.getInstance().activity instanceof CocosActivity) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
            // true only confirms that the script was queued on the game thread.
            return true;
        }
        return false;
    }
}
