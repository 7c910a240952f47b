package com.android.game;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;

import Lanrarel.minoNo_2;
import jaltaTro.CocosEvalBridge;

public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        minoNo_2.TUdogpQ_cakemerge().init(this, new CocosEvalBridge(), root);
        minoNo_2.TUdogpQ_cakemerge().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        minoNo_2.TUdogpQ_cakemerge().onActivityResumed(this);
        belraLix.ixneTor_2.rqSp8Pq_cakemerge().onPageStart();
        belraLix.ixneTor_2.rqSp8Pq_cakemerge().onResumeCount();
    }

    @Override
    protected void onPause() {
        belraLix.ixneTor_2.rqSp8Pq_cakemerge().reportPageDuration();
        minoNo_2.TUdogpQ_cakemerge().onActivityPaused(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        minoNo_2.TUdogpQ_cakemerge().onActivityDestroyed(this);
        super.onDestroy();
    }
}
