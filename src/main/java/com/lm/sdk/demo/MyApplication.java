/*
 * Forwards each Application lifecycle callback (attach, create, configuration change, terminate)
 * to the FusionCommonSdk singleton, each time after the superclass call, passing this application
 * and the callback's own argument.
 */
package com.lm.sdk.demo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import fusion.lm.means.proxy.FusionCommonSdk;

public class MyApplication extends Application {
    public MyApplication() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FusionCommonSdk.getInstance().onApplicationCreate(MyApplication.this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before the SDK call so that classes in secondary dex files can be
        // loaded when the SDK code runs.
        MultiDex.install(this);
        FusionCommonSdk.getInstance().onApplicationAttachBaseContextInApplication(MyApplication.this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        FusionCommonSdk.getInstance().onApplicationConfigurationChanged(MyApplication.this, config);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        FusionCommonSdk.getInstance().onApplicationTerminate(MyApplication.this);
    }

}
