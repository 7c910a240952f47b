/*
 * Hosts the game in a Cocos activity. On creation it makes a FrameLayout, sets it as the content
 * view, and passes the activity, a CocosEvalBridge and that root to the ActivityTracker singleton.
 * Afterwards it forwards each lifecycle step to the tracker, and sends page timing calls to
 * AnalyticsHelper on resume and pause.
 */
package com.android.game;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;

import Lanrarel.ActivityTracker;
import jaltaTro.CocosEvalBridge;

public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        // init comes before onActivityCreated, so the tracker already holds its bridge and root
        // when the created event arrives.
        ActivityTracker.getInstance().init(this, new CocosEvalBridge(), root);
        ActivityTracker.getInstance().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.getInstance().onActivityResumed(this);
        belraLix.AnalyticsHelper.getInstance().onPageStart();
        belraLix.AnalyticsHelper.getInstance().onResumeCount();
    }

    @Override
    protected void onPause() {
        // Page duration is reported before the tracker pause and before super.onPause, closing the
        // timing that onPageStart opened in onResume.
        belraLix.AnalyticsHelper.getInstance().reportPageDuration();
        ActivityTracker.getInstance().onActivityPaused(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ActivityTracker.getInstance().onActivityDestroyed(this);
        super.onDestroy();
    }
}
