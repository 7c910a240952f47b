package jaltaTro;

import Lanrarel.PriteRix_2;
import Lanrarel.minoNo_2;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class CocosEvalBridge extends PriteRix_2 {

    private final String logTag = RenbeMex.RenbeMex_2.SolveDor(new byte[0], "");



    // Builds a script from method and arg and evaluates it on the game thread.
    @Override
    protected boolean J9pNRYe_cakemerge(final String method, final String arg) {
        if (!minoNo_2.TUdogpQ_cakemerge().GCd8PGk_cakemerge) {
            Log.e(RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""), RenbeMex.RenbeMex_2.SolveDor(new byte[0], ""));
            return false;
        }

        final String script = RenbeMex.RenbeMex_2.SolveDor(new byte[0], "") + method + RenbeMex.RenbeMex_2.SolveDor(new byte[0], "") + arg + RenbeMex.RenbeMex_2.SolveDor(new byte[0], "");
        if (minoNo_2.TUdogpQ_cakemerge().activity instanceof CocosActivity) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }
}
