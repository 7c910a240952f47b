/*
 * Sets up process-wide state when the app starts. The context holders in Brarator and solsaVo come
 * first, then the AnalyticsHelper facade, then SdkInitializer with the build's debug flag. After
 * that, session start and launch are reported. A receiver for connectivity broadcasts passes each
 * network change to AnalyticsHelper.
 */
package com.android.game;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Brarator.AppContext.init(this);
        solsaVo.AppContext.init(this);
        solsaVo.ContextHolder.init(this);

        belraLix.AnalyticsHelper facade = belraLix.AnalyticsHelper.getInstance();
        facade.init(this);
        facade.initSdk(this);
        com.appsflyer.SdkInitializer.init(this, BuildConfig.DEBUG);
        facade.onSessionStart();
        facade.onLaunch();

        // Registered on the Application rather than an activity, so it stays registered while the
        // process lives.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                belraLix.AnalyticsHelper.getInstance().onNetworkChanged();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
