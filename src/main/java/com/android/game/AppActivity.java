package com.android.game;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;

/** The launcher Activity: the engine's Activity, with a root view for the native views. */
public class AppActivity extends CocosActivity {

    private FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        setContentView(root);
    }
}
