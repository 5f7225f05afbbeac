package com.sdk.app;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the ad SDK's application hooks. The SDK's start-up is not part of this build, so
 * the hooks only keep what they are given.
 */
public class AAp {

    private static final AAp INSTANCE = new AAp();

    public Context baseContext;
    public Application application;

    public static AAp getInstance() {
        return INSTANCE;
    }

    public void attachBaseContext(Context context) {
        baseContext = context;
    }

    public void onCreate(Application application) {
        this.application = application;
    }
}
