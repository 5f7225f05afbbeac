/*
 * Process start-up: onCreate prepares PackageUtil, starts MMKV storage and then records the
 * install time, so MMKV is up before AppPreferences is first used here.
 */
package com.galrafen.bigprint;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import defaultpackage.AppPreferences;
import defaultpackage.PackageUtil;

public class MyApplication extends Application {

    /**
     * Set by the splash once the SDKs have been started, so they start at most once per process.
     */
    public static boolean sdkInitialized;

    /**
     * Raised by initialize and read by isInitialized; nothing in this class lowers it again.
     */
    public boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        PackageUtil.init(this);
        MMKV.initialize(this);
        AppPreferences.recordInstallTime();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }

    /**
     * Third-party SDKs have nothing more to set up in this build.
     */
    public void initThirdParty() {
    }
}
