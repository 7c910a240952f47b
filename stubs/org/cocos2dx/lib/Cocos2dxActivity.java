// Stand-in for the Cocos2d-x engine's Activity (the engine can't be had): a plain Activity whose GL thread is the caller's thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
