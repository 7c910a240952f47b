package com.android.game;

import android.app.Application;

/** The app's start: sets the context holders going before the first Activity. */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Brarator.AppContext.init(this);
        solsaVo.AppContext.init(this);
        solsaVo.ContextHolder.init(this);
    }
}
