package com.gallenix.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the application context for code without one at hand.
 */
public class BaseApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
