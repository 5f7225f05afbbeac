package com.tencent.bugly.crashreport;

import android.app.Application;

/**
 * Stand-in for the Bugly crash report start-up. Crash reporting is not part of this build, so
 * this does nothing.
 */
public class CrashInstance {

    public static void it(Application application, String appId, Class<?> launcher, String channel) {
    }
}
