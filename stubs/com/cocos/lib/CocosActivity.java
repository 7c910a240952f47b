// Stand-in for the Cocos Creator engine's Activity (the engine can't be had): a plain Activity.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
