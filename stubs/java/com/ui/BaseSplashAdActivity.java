package com.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the splash-ad SDK's base activity. It sets the layout and calls onInit; the ad
 * load only takes the ad codes, no ad is shown.
 */
public abstract class BaseSplashAdActivity extends FragmentActivity {

    public Handler handler = new Handler(Looper.getMainLooper());
    public String[] adCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        onInit();
    }

    public void onInit() {
    }

    public void loadAd() {
        adCodes = getAdCodes();
    }

    public void cancelAd() {
        adCodes = null;
    }

    public void runDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public abstract String[] getAdCodes();

    public abstract long getSplashDelay();

    public abstract boolean shouldSkipAd();

    public abstract int getLayoutId();
}
