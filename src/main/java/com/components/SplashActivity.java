/*
 * Runs the splash screen: onInit registers for events, starts a progress animation and an 8 second
 * loading timer, and then either an activation StrategyEvent or that timer's expiry drives the
 * rest. From there the privacy agreement is checked, splash config is fetched with short retries,
 * storage permission may be requested, and a splash ad is shown if its loader is ready. Then
 * checkWallpaper may open the system live-wallpaper chooser before goMain starts MainActivity and
 * finishes. The public boolean fields are flags shared between these asynchronous steps and the
 * lifecycle callbacks, notably paused, hiddenFromUser and the one-shot guards for the dialog and
 * SDK setup.
 */
package com.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.sdk.app.AAp;
import com.galrafen.bigprint.MyApplication;
import com.galrafen.bigprint.R;
import com.galrafen.bigprint.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.galrafen.bigprint.wallpaper.LiveWallpaperService;
import com.tencent.bugly.crashreport.CrashInstance;
import com.ui.BaseSplashAdActivity;
import com.ui.overlay.IFMI;
import com.ui.overlay.SAC;

import defaultpackage.ActiveStateHelper;
import defaultpackage.AdLoaderDefaults;
import defaultpackage.AppPreferences;
import defaultpackage.AppState;
import defaultpackage.ChannelUtils;
import defaultpackage.ConfigCenter;
import defaultpackage.DateUtils;
import defaultpackage.DelayedTask;
import defaultpackage.PackageUtil;
import defaultpackage.PageTracker;
import defaultpackage.PermissionUtils;
import defaultpackage.PreloadManager;
import defaultpackage.SceneChecker;
import defaultpackage.SplashAdLoader;
import defaultpackage.SplashCallback;
import defaultpackage.SplashConfigProvider;
import defaultpackage.StatsReporter;
import defaultpackage.StatusBarInfo;
import defaultpackage.StepTracker;
import defaultpackage.StrategyEvent;
import defaultpackage.UserAgreeEvent;
import defaultpackage.WallpaperHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseSplashAdActivity implements SplashCallback {

    /**
     * Set by onAdClick so the pause caused by leaving for the ad is not treated as the user hiding
     * the page; onPause clears it again.
     */
    public boolean adClicked;
    public boolean pageTracked;
    /**
     * Read from AppPreferences in onCreate and cleared there by onInit, so only this activity
     * instance keeps it true; it gates the NewSplash* statistics.
     */
    public boolean isNewFlow;
    /**
     * True between onPause and onResume; splashTimer uses it to defer ending the splash until the
     * page is visible again.
     */
    public boolean paused;
    /**
     * Fetched lazily in several places because intents and events may arrive before onInit assigns
     * it.
     */
    public ActiveStateHelper adHelper;
    /**
     * Captured just before the wallpaper counter is bumped, then reused for the ifFirst label of
     * the chooser result.
     */
    public boolean wallpaperFirstShow;
    public boolean initialized;
    /**
     * One-shot guard so the non-cancelable agreement dialog is shown at most once per activity,
     * whichever of checkPrivacy or handleActiveEvent reaches it first.
     */
    public boolean privacyDialogShown;
    /**
     * Becomes true when the page is paused for any reason other than a permission dialog, ad click
     * or wallpaper chooser; from then on the NewSplash* events are not sent.
     */
    public boolean hiddenFromUser;
    public boolean protectEnabled;
    /**
     * Like adClicked, marks the next pause as caused by the wallpaper chooser.
     */
    public boolean wallpaperLaunched;
    /**
     * Re-read from ConfigCenter with key 139 before most uses, since the config may become
     * available while the splash is running; null means not available yet.
     */
    public SplashConfigProvider.SplashConfig splashConfig;
    public long adLoadStartTime;
    /**
     * Set by splashTimer when it fires while paused, so onResume knows to start it again.
     */
    public boolean waitingForResume;
    public Disposable loadingDisposable;
    public boolean configFailed;
    /**
     * Counts handleActiveEvent calls and caps its delayed config retries.
     */
    public int configRetryCount;
    /**
     * Taken from the "Key_s_s_style" extra; the value 8 makes showAd skip the ad and
     * checkWallpaper go straight to goMain.
     */
    public int sourceStyle;
    /**
     * Marks the next pause as caused by the runtime permission dialog.
     */
    public boolean permissionRequested;
    /**
     * Created in onInit and destroyed in onDestroy; it is null before onInit, which is why showAd
     * checks it.
     */
    public SplashAdLoader mainLoader;
    public long loadingStartTime;
    public ObjectAnimator progressAnimator;
    /**
     * True while the chooser started for result is open; checkWallpaper returns early so a second
     * chooser is not launched on top of it.
     */
    public boolean wallpaperShowing;
    public ProgressBar progressBar;
    /**
     * Set in onAdShow; back presses are ignored until it is true, and goMain uses it to choose
     * newFlash over StartUp.
     */
    public boolean adShown;

    /**
     * 广告结束后，页面不在前台时等到 onResume 再继续
     */
    public DelayedTask splashTimer = new DelayedTask(500L, 1) {
        @Override
        public void run() {
            // Always marked pending first; if the page is visible the mark is cleared at once and
            // the ad is cancelled before onSplashEnd moves on, otherwise onResume restarts this
            // task.
            waitingForResume = true;
            if (!paused) {
                waitingForResume = false;
                cancelAd();
                onSplashEnd();
            }
        }
    };

    /**
     * Only hides the bar; the animator keeps running unless stopProgress is used.
     */
    public final void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
        }
    }

    @Override
    public void onAdShow(String source) {
        adShown = true;
        // Fill time is measured from the stamp taken in showAdDelayed, e.g. stamped at 1000 ms and
        // shown at 3500 ms gives "2500"; the consume* calls pick the firstin or UnFirstin labels.
        long fillTime = System.currentTimeMillis() - adLoadStartTime;
        StatsReporter.onEvent("OpenADShow",
                new String[]{"ifFirst", AppPreferences.consumeSplashAdShowFirst() ? "firstin" : "UnFirstin", "timeMill",
                        String.valueOf(fillTime)});
        StatsReporter.onEvent("newFlashShow",
                new String[]{"ifFirst", !AppPreferences.consumeSpFirstKey("newFlashShow") ? "UnFirstin" : "firstin"});
    }

    /**
     * The bar is looked up lazily because this can run before anything else touched it, so the
     * layout must contain that id.
     */
    public final void showProgress() {
        if (this.progressBar == null) {
            this.progressBar = findViewById(R.id.wallpaper_wefareama_splash_loading_progress);
        }
        progressBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
        // Stops just short of full over the same 8 seconds as the loading timer: a max of 100
        // gives (int) 99.0 = 99, a max of 1000 gives 990.
        int maxProgress = (int) (this.progressBar.getMax() * 0.99F);
        progressAnimator = ObjectAnimator.ofInt(this.progressBar, "progress", new int[]{0, maxProgress});
        progressAnimator.setDuration(8000L);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ObjectAnimator also delivers onAnimationEnd after cancel(), so step 2 is
                // recorded both on natural completion and when stopProgress cancels it.
                StepTracker.getInstance().record(2);
            }
        });
        progressAnimator.start();
    }

    @Override
    public String[] getAdCodes() {
        return new String[]{"tt_splash", "YOUR_TT_SPLASH_CODE_ID", "gdt_splash", "1", "topon_splash", "1"};
    }

    /**
     * Every end-of-splash path, whether splashTimer, the back key or a missing ad, funnels into
     * the wallpaper check.
     */
    @Override
    public void onSplashEnd() {
        checkWallpaper();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the one checkWallpaper uses for the chooser; the page leaves for
        // MainActivity before the outcome is reported.
        if (requestCode == 10) {
            IFMI.sCIF(false);
            wallpaperShowing = false;
            goMain();
            StepTracker.getInstance().record(22);
            // Counts as success when the result is RESULT_OK or when the live wallpaper is active
            // anyway, so a non-OK result with the wallpaper set still reports "true".
            if (resultCode != RESULT_OK && !WallpaperHelper.isWallpaperActive(this)) {
                StatsReporter.onEvent("wallpaperResult",
                        new String[]{"success", "false", "ifFirst", !wallpaperFirstShow ? "UnFirstin" : "firstin"});
                AppState.getInstance().setWallpaperResult(false);
            } else {
                StepTracker.getInstance().record(23);
                StatsReporter.onEvent("wallpaperResult",
                        new String[]{"success", "true", "ifFirst", !wallpaperFirstShow ? "UnFirstin" : "firstin"});
                AppState.getInstance().setWallpaperResult(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (adShown) {
            cancelAd();
            onSplashEnd();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both values are read before super.onCreate so they are in place before the base class's
        // creation work runs.
        isNewFlow = AppPreferences.isNewFlash();
        if (getIntent() != null) {
            sourceStyle = getIntent().getIntExtra("Key_s_s_style", 0);
            if (sourceStyle == 8) {
                StatsReporter.onEvent("AutoDrawinTouchSuccess");
                // Resets the flag that checkWallpaper sets when it launches the chooser.
                LiveWallpaperService.launchRequested = false;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Tears down in dependency order: loader first, then the event subscription so no handler
        // runs on a dead page, then the loading timer (reporting LoadingTime if still pending),
        // and finally the animator without touching visibility.
        if (mainLoader != null) {
            mainLoader.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cancelLoading();
        stopProgress(false);
        IFMI.sCIF(false);
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        boolean hiddenStart;
        if (intent != null) {
            // A missing intent is treated like a non-hidden start with sourceStyle left unchanged.
            hiddenStart = intent.getBooleanExtra("Key_n_s_s", false);
            sourceStyle = intent.getIntExtra("Key_s_s_style", 0);
            if (sourceStyle == 8) {
                StatsReporter.onEvent("AutoDrawinTouchSuccess");
                LiveWallpaperService.launchRequested = false;
            }
        } else {
            hiddenStart = false;
        }
        if (adHelper == null) {
            adHelper = ActiveStateHelper.getInstance(PackageUtil.getContext());
        }
        adHelper.refresh(false, true);
        // A visible start with a non-zero style leaves at once, e.g. style 8 goes to MainActivity;
        // a hidden start or style 0 only refreshes the active state and stays.
        if (!hiddenStart && sourceStyle != 0) {
            goMain();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Each flag excuses exactly one pause: it is cleared here, so a later pause without a new
        // flag marks the page as hidden.
        if (!permissionRequested && !adClicked && !wallpaperLaunched) {
            hiddenFromUser = true;
        } else {
            permissionRequested = false;
            adClicked = false;
            wallpaperLaunched = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 matches requestStoragePermission; the ad flow continues whether or not the user
        // granted anything.
        if (requestCode != 1000) {
            return;
        }
        showAd(true);
        StatsReporter.onEvent("RequestStoragePermissionResult",
                new String[]{"ifFirst", AppPreferences.consumePermissionResultFirst() ? "firstin" : "UnFirstin", "success",
                        PermissionUtils.checkPermission("android.permission.READ_EXTERNAL_STORAGE", this) ? "true" : "false"});
        // The first result belongs to READ_EXTERNAL_STORAGE, the first entry of the requested
        // list; an empty array, as after an interrupted request, counts as No.
        if (grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            StatsReporter.onEvent("RequestStoragePermissionYes");
        } else {
            StatsReporter.onEvent("RequestStoragePermissionNo");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Restarts the end-of-splash task deferred while paused; style 8 is left out here.
        if (waitingForResume && sourceStyle != 8) {
            splashTimer.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrategyAfterActiveEvent(StrategyEvent event) {
        // Events may still be delivered after destruction, and touching fragments or loaders then
        // must be avoided.
        if (isDestroyed()) {
            return;
        }
        // Cancelling first stops the 8 second fallback from triggering a second checkPrivacy after
        // this event.
        cancelLoading();
        if (event.activated) {
            initApplication(event);
            handleActiveEvent(event);
        } else {
            checkPrivacy(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(UserAgreeEvent event) {
        if (isDestroyed()) {
            return;
        }
        // On agreement only the active state is refreshed; declining ends the splash without going
        // to MainActivity.
        if (event.isAgreed()) {
            if (adHelper == null) {
                adHelper = ActiveStateHelper.getInstance(PackageUtil.getContext());
            }
            adHelper.refresh(false, true);
        } else {
            finish();
        }
    }

    public void goMain() {
        if (isNewFlow && !hiddenFromUser) {
            StatsReporter.onEvent("NewSplashState", new String[]{"splashState", "goMain"});
        }
        String openSource = null;
        if (AppPreferences.isKidPopupTry()) {
            openSource = "KidPopupTry";
        } else if (AppPreferences.isOldPopupTry()) {
            openSource = "OldPopupTry";
        }
        // By operator precedence this is (not initialized and a back scene) or splash count at
        // least 2 or wallpaper active or a non-zero active count; e.g. splash count 3 with no
        // popup flag and an ad shown opens with "newFlash", otherwise "newWallpaperSettings".
        if (!initialized && (SceneChecker.isBackScene() || SceneChecker.isBackSceneAlt())
                || AppPreferences.getSplashCount() >= 2
                || WallpaperHelper.isWallpaperActive(this) || WallpaperHelper.getInstance().getActiveCount() > 0) {
            if (TextUtils.isEmpty(openSource)) {
                if (adShown) {
                    openSource = "newFlash";
                } else {
                    openSource = "StartUp";
                }
            }
            MainActivity.start(this, openSource);
        } else {
            MainActivity.start(this, TextUtils.isEmpty(openSource) ? "newWallpaperSettings" : openSource);
        }
        // SDK setup is attempted on every exit, guarded inside initSdkIfNeeded so it runs at most
        // once per process.
        initSdkIfNeeded();
        finish();
    }

    public final void startPermissionFlow() {
        // Without config the permission step waits 2500 ms, giving the config a chance to arrive,
        // and hides the progress first; with config it proceeds at once.
        splashConfig = (SplashConfigProvider.SplashConfig) ConfigCenter.getInstance().getConfig(139, SplashConfigProvider.class);
        if (splashConfig == null) {
            ThreadPool.runUITask(() -> {
                stopProgress(true);
                requestStoragePermission(true);
                initSdkIfNeeded();
            }, 2500L);
        } else {
            requestStoragePermission(true);
            initSdkIfNeeded();
        }
    }

    public final boolean shouldShowWallpaper() {
        // A null config turns every switch off, so the result is false until config key 139 is
        // available.
        this.splashConfig = (SplashConfigProvider.SplashConfig) ConfigCenter.getInstance().getConfig(139, SplashConfigProvider.class);
        boolean splashMain = splashConfig != null && splashConfig.isSplashMain();
        boolean splashBack = splashConfig != null && splashConfig.isSplashBack();
        boolean splashFinalClose = splashConfig != null && splashConfig.isSplashFinalClose();
        boolean splashKeypad = splashConfig != null && splashConfig.isSplashKeypad();
        boolean splashFinalBack = splashConfig != null && splashConfig.isSplashFinalBack();
        int todayCount = AppPreferences.getWallpaperTimes();
        // Needs all of: not restricted, the splash-main switch, one scene matched with its own
        // switch (final-close and final-back also need Android Q or later), Android M or later,
        // our wallpaper not already active, and fewer than 3 recorded chooser launches.
        return !AppState.isRestricted() && splashMain && (SceneChecker.isBackScene() && splashBack
                || SceneChecker.isBackSceneAlt() && splashBack
                || SceneChecker.isKeypadScene() && splashKeypad
                || SceneChecker.isFinalCloseScene() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && splashFinalClose
                || SceneChecker.isFinalBackScene() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && splashFinalBack)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !WallpaperHelper.isWallpaperActive(getApplicationContext()) && todayCount < 3;
    }

    public final void checkWallpaper() {
        // Style 8 bypasses the wallpaper flow entirely.
        if (sourceStyle == 8) {
            goMain();
            return;
        }
        if (wallpaperShowing) {
            return;
        }
        if (isNewFlow && !hiddenFromUser) {
            StatsReporter.onEvent("NewSplashState", new String[]{"splashState", "checkWallpaper"});
        }
        if (isNewFlow) {
            if (adHelper == null) {
                adHelper = ActiveStateHelper.getInstance(this);
            }
            StatsReporter.onEvent("CheckWallpaper",
                    new String[]{"activeState", adHelper.isActive() ? "true" : "false"});
        }
        if (shouldShowWallpaper()) {
            // The wallpaper helper is configured with bar heights before launch so the service has
            // them when the chooser previews it.
            IFMI.sCIF(true);
            boolean hasStoragePermission = PermissionUtils.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            boolean hasPhonePermission = PermissionUtils.checkPermission("android.permission.READ_PHONE_STATE");
            WallpaperHelper.getInstance().setMode(1);
            WallpaperHelper.getInstance().setEnabled(true);
            WallpaperHelper.getInstance().setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));
            WallpaperHelper.getInstance().setStatusBarInfo(new StatusBarInfo(null, ImmersionBar.getStatusBarHeight(this)));
            Intent intent = new Intent();
            intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            // Targets this package's LiveWallpaperService so the chooser opens directly on it.
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(getPackageName(), LiveWallpaperService.class.getCanonicalName()));
            try {
                startActivityForResult(intent, 10);
                // Read before the increment below, so a counter of 0 yields firstin and then
                // becomes 1.
                wallpaperFirstShow = AppPreferences.getWallpaperTimes() == 0;
                StatsReporter.onEvent("wallpaperShow",
                        new String[]{"ifFirst", wallpaperFirstShow ? "firstin" : "UnFirstin", "hasPermission",
                                String.valueOf(hasStoragePermission), "IMEIPermission", String.valueOf(hasPhonePermission)});
                AppPreferences.setWallpaperTimes(AppPreferences.getWallpaperTimes() + 1);
                PageTracker.getInstance().track("page", new String[]{"page", "page_wallpaper"});
                LiveWallpaperService.launchRequested = true;
                LiveWallpaperService.prepare();
                LiveWallpaperService.notifyChooserShown();
                wallpaperShowing = true;
                // wallpaperLaunched keeps the pause caused by the chooser from marking the page
                // hidden.
                wallpaperLaunched = true;
                if (isNewFlow && !hiddenFromUser) {
                    StatsReporter.onEvent("NewSplashWallpaper", new String[]{"wallpaperState", "wallpaperOn"});
                }
                StepTracker.getInstance().record(20);
            } catch (Throwable throwable) {
                if (isNewFlow && !hiddenFromUser) {
                    StatsReporter.onEvent("NewSplashWallpaper", new String[]{"wallpaperState", "wallpaperException"});
                }
                goMain();
            }
        } else {
            if (isNewFlow && !hiddenFromUser) {
                StatsReporter.onEvent("NewSplashWallpaper",
                        new String[]{"wallpaperState", configFailed ? "wallpaperGetCfgFailed" : "wallpaperOff"});
            }
            goMain();
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        // Replaced on every onInit; the loader reports back through the SplashCallback methods of
        // this class.
        mainLoader = new SplashAdLoader(this, 192, 2L, AdLoaderDefaults.DEFAULT, null);
        mainLoader.attach(this);
        // Registration is conditional because registering the same subscriber twice makes EventBus
        // throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initialized = true;
        IFMI.sCIF(false);
        if (isNewFlow) {
            // The new-flow marker is consumed so only this launch counts as the new flow.
            AppPreferences.clearNewFlash();
        }
        // Timer and progress start together so both run on the same 8 second window.
        startLoading();
        adHelper = ActiveStateHelper.getInstance(PackageUtil.getContext());
        adHelper.refresh(false, true);
        showProgress();
        String todayStr = AppPreferences.getOpenDate();
        String currentStr = DateUtils.format("yyyyMMdd");
        // 跨天后重置当日计数
        if (!TextUtils.equals(currentStr, todayStr)) {
            AppPreferences.setOpenDate(currentStr);
            AppPreferences.setDailyShowCount(0);
            AppPreferences.setDailyClickCount(0);
            AppPreferences.setDailyOpenCount(0);
            AppPreferences.setDailyWallpaperCount(0);
        }
    }

    public final void startLoading() {
        // Any earlier timer is cancelled first so at most one fallback is pending.
        cancelLoading();
        loadingStartTime = System.currentTimeMillis();
        // 8秒内未收到激活事件时按当前激活状态继续
        loadingDisposable = Observable.just("").delay(8000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The error path does the same as the normal path, so the flow continues from
                    // the current active state whichever way the timer ends.
                    checkPrivacy(new StrategyEvent(adHelper.isActive()));
                    StatsReporter.onEvent("LoadingTime",
                            new String[]{"timeMill", String.valueOf(System.currentTimeMillis() - loadingStartTime), "ifFirst",
                                    String.valueOf(isNewFlow)});
                }, throwable -> {
                    checkPrivacy(new StrategyEvent(adHelper.isActive()));
                    StatsReporter.onEvent("LoadingTime",
                            new String[]{"timeMill", String.valueOf(System.currentTimeMillis() - loadingStartTime), "ifFirst",
                                    String.valueOf(isNewFlow)});
                });
    }

    public final void initSdkIfNeeded() {
        this.splashConfig = (SplashConfigProvider.SplashConfig) ConfigCenter.getInstance().getConfig(139, SplashConfigProvider.class);
        // The static flag makes this a once-per-process step even though many paths call it;
        // nothing happens until the config exists and enables it.
        if (splashConfig != null && splashConfig.isSdkInitEnabled() && !MyApplication.sdkInitialized) {
            AppPreferences.setSdkInitialized();
            MyApplication.sdkInitialized = true;
            // The SDK is given the application context in the order the Application lifecycle
            // uses: attachBaseContext before onCreate.
            AAp.getInstance().attachBaseContext(getApplication());
            AAp.getInstance().onCreate(getApplication());
            CrashInstance.it(getApplication(), "com.galrafen.bigprint", SplashActivity.class, ChannelUtils.getChannel(this));
            Application application = getApplication();
            if (application instanceof MyApplication) {
                ((MyApplication) application).initThirdParty();
            }
        }
    }

    public final void showAdDelayed() {
        // Protection is enabled before the 1 second delay, then the start time is stamped just
        // before show so onAdShow measures only the load.
        enableForegroundProtect();
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                StepTracker.getInstance().record(10);
                adLoadStartTime = System.currentTimeMillis();
                mainLoader.show(SplashActivity.this, splashTimer);
            }
        }, 1000L);
    }

    public final void cancelLoading() {
        // Reports only when a pending timer is cut short; a timer that already fired reported from
        // its own callback and is disposed by then.
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            this.loadingDisposable.dispose();
            StatsReporter.onEvent("LoadingTime",
                    new String[]{"timeMill", String.valueOf(System.currentTimeMillis() - loadingStartTime), "ifFirst",
                            String.valueOf(isNewFlow)});
        }
    }

    public final void enableForegroundProtect() {
        // Applied at most once per activity, and only if no result page has been shown and the
        // config switches it on.
        if (protectEnabled) {
            return;
        }
        if (!AppPreferences.isHasShowResultPage()) {
            if (splashConfig != null && splashConfig.isProtectEnabled()) {
                protectEnabled = true;
                SAC.sFPB(true);
            }
        }
    }

    @Override
    public void onAdClick(String source) {
        // Marks the coming pause as caused by the ad so the page is not treated as hidden.
        adClicked = true;
        StatsReporter.onEvent("OpenADBtn",
                new String[]{"ifFirst", AppPreferences.consumeSplashAdClickFirst() ? "firstin" : "UnFirstin"});
        if (isNewFlow) {
            StatsReporter.onEvent("SplashAdClick");
        }
    }

    /**
     * Called with false from onDestroy, where the view is going away and only the animation needs
     * stopping.
     */
    public final void stopProgress(boolean hide) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            this.progressAnimator = null;
        }
        if (progressBar != null && hide) {
            progressBar.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
        }
    }

    /**
     * Returns true while waiting on the agreement dialog; any stored agreement value counts as
     * agreed, after which it is rewritten as "Agree" and the app init and permission flow start.
     */
    public final boolean checkPrivacy(StrategyEvent event) {
        if (TextUtils.isEmpty(AppPreferences.getAgreePrivacyAndAgreement())) {
            if (!privacyDialogShown) {
                privacyDialogShown = true;
                UserAgreementPrivacyFragment fragment = UserAgreementPrivacyFragment.newInstance(isNewFlow);
                fragment.setCancelable(false);
                fragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
            }
            return true;
        }
        AppPreferences.setAgreePrivacyAndAgreement("Agree");
        initApplication(event);
        startPermissionFlow();
        initSdkIfNeeded();
        return false;
    }

    /**
     * Application init runs once per process, guarded by isInitialized; tags are copied only when
     * non-empty, so empty event fields keep earlier values.
     */
    public final void initApplication(StrategyEvent event) {
        Application application = getApplication();
        if (application instanceof MyApplication) {
            MyApplication myApplication = (MyApplication) application;
            if (!myApplication.isInitialized()) {
                myApplication.initialize();
                if (!TextUtils.isEmpty(event.primaryTag)) {
                    AppState.getInstance().setPrimaryTag(event.primaryTag);
                }
                if (!TextUtils.isEmpty(event.secondaryTag)) {
                    AppState.getInstance().setSecondaryTag(event.secondaryTag);
                }
                if (!TextUtils.isEmpty(event.extraTag)) {
                    AppState.getInstance().setExtraTag(event.extraTag);
                }
                PageTracker.getInstance().init();
                AppState.getInstance().setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));
                super.loadAd();
            }
            // The splash page view is tracked once per activity even if several events reach here.
            if (!pageTracked) {
                pageTracked = true;
                PageTracker.getInstance().track("page", new String[]{"page", "page_splash"});
            }
        }
    }

    public final void handleActiveEvent(StrategyEvent event) {
        hideProgress();
        if (isNewFlow && !hiddenFromUser) {
            StatsReporter.onEvent("NewSplashState", new String[]{"splashState", "privacyDialog"});
        }
        this.splashConfig = (SplashConfigProvider.SplashConfig) ConfigCenter.getInstance().getConfig(139, SplashConfigProvider.class);
        // Counts every call, including the re-entries from the delayed task below.
        configRetryCount++;
        // 配置未就绪时最多重试两次
        if (this.splashConfig == null && configRetryCount <= 2) {
            ThreadPool.runUITask(() -> {
                stopProgress(true);
                this.splashConfig = (SplashConfigProvider.SplashConfig) ConfigCenter.getInstance().getConfig(139, SplashConfigProvider.class);
                if (this.splashConfig == null && configRetryCount <= 2) {
                    handleActiveEvent(event);
                    return;
                }
                boolean strictMode;
                if (initialized) {
                    if (splashConfig == null || splashConfig.isStrictMode()) {
                        strictMode = true;
                    } else {
                        strictMode = false;
                    }
                } else {
                    strictMode = false;
                }
                AppState.getInstance().setShowAd(!strictMode);
                // By precedence this reads (config present and privacy not required) or an
                // agreement already stored; a null config with no agreement shows the dialog.
                if (splashConfig != null && !splashConfig.isPrivacyRequired() || !TextUtils.isEmpty(AppPreferences.getAgreePrivacyAndAgreement())) {
                    AppPreferences.setAgreePrivacyAndAgreement("Agree");
                    initApplication(event);
                    startPermissionFlow();
                    initSdkIfNeeded();
                } else if (!privacyDialogShown) {
                    privacyDialogShown = true;
                    UserAgreementPrivacyFragment fragment = UserAgreementPrivacyFragment.newInstance(isNewFlow);
                    fragment.setCancelable(false);
                    fragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
                }
                enableForegroundProtect();
            }, 1200L);
        } else {
            stopProgress(true);
            // With a null config an initialized page is treated as strict and privacy-required; an
            // uninitialized page is treated as neither, so it skips the dialog.
            boolean strictMode;
            if (initialized) {
                if (splashConfig == null || splashConfig.isStrictMode()) {
                    strictMode = true;
                } else {
                    strictMode = false;
                }
            } else {
                strictMode = false;
            }
            AppState.getInstance().setShowAd(!strictMode);
            boolean privacyRequired;
            if (initialized) {
                if (splashConfig == null || splashConfig.isPrivacyRequired()) {
                    privacyRequired = true;
                } else {
                    privacyRequired = false;
                }
            } else {
                privacyRequired = false;
            }
            if (privacyRequired && TextUtils.isEmpty(AppPreferences.getAgreePrivacyAndAgreement())) {
                if (!privacyDialogShown) {
                    privacyDialogShown = true;
                    UserAgreementPrivacyFragment fragment = UserAgreementPrivacyFragment.newInstance(isNewFlow);
                    fragment.setCancelable(false);
                    fragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
                }
            } else {
                AppPreferences.setAgreePrivacyAndAgreement("Agree");
                initApplication(event);
                startPermissionFlow();
                initSdkIfNeeded();
            }
        }
    }

    /**
     * The flag is accepted but does not change what this method does.
     */
    public final void showAd(boolean isSplashTimeout) {
        // Style 8 skips the ad and lets the timer end the splash, which checkWallpaper then turns
        // into goMain.
        if (sourceStyle == 8) {
            splashTimer.start();
            return;
        }
        if (isNewFlow && !hiddenFromUser) {
            StatsReporter.onEvent("NewSplashState", new String[]{"splashState", "ad"});
        }
        // A loader not yet ready gets one more check after 800 ms; if it is still not ready the ad
        // is skipped and the wallpaper check runs.
        if (mainLoader != null && mainLoader.isReady(this)) {
            showAdDelayed();
        } else {
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SplashActivity.this.mainLoader != null
                            && SplashActivity.this.mainLoader.isReady(SplashActivity.this)) {
                        showAdDelayed();
                    } else {
                        checkWallpaper();
                    }
                }
            }, 800L);
        }
    }

    public final void requestStoragePermission(boolean isSplashTimeout) {
        if (isNewFlow && !hiddenFromUser) {
            StatsReporter.onEvent("NewSplashState", new String[]{"splashState", "permission"});
        }
        // Preloading runs off the UI thread so it does not delay the permission or ad step.
        ThreadPool.runOnNonUIThread(() -> PreloadManager.getInstance().preload(false));
        // Storage permission is only requested when the wallpaper chooser would be shown;
        // otherwise the ad flow continues at once.
        if (!shouldShowWallpaper()) {
            showAd(isSplashTimeout);
            return;
        }
        List<String> permissionSet = new ArrayList<>();
        permissionSet.add("android.permission.READ_EXTERNAL_STORAGE");
        permissionSet.add("android.permission.WRITE_EXTERNAL_STORAGE");
        this.splashConfig = (SplashConfigProvider.SplashConfig) ConfigCenter.getInstance().getConfig(139, SplashConfigProvider.class);
        // The phone-state permission is requested only below Android Q and only when the config
        // enables it.
        boolean fetchPhoneId = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && splashConfig != null && splashConfig.isPhoneStateEnabled();
        if (fetchPhoneId) {
            permissionSet.add("android.permission.READ_PHONE_STATE");
        }
        String[] permissions = new String[permissionSet.size()];
        permissionSet.toArray(permissions);
        // Only the write permission decides whether to ask; if it is granted the whole request is
        // skipped, even if others are missing.
        if (ContextCompat.checkSelfPermission(PackageUtil.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            showAd(isSplashTimeout);
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, 1000);
        // Set after the request so the pause caused by the permission dialog is excused in
        // onPause.
        permissionRequested = true;
        boolean firstIn = AppPreferences.consumePermissionShowFirst();
        StatsReporter.onEvent("RequestStoragePermissionShow",
                new String[]{"ifFirst", firstIn ? "firstin" : "UnFirstin"});
        if (fetchPhoneId) {
            StatsReporter.onEvent("IMEIPermissionShow", new String[]{"ifFirst", !firstIn ? "UnFirstin" : "firstin"});
        }
        StepTracker.getInstance().record(5);
    }

    @Override
    public long getSplashDelay() {
        return 0L;
    }

    @Override
    public boolean shouldSkipAd() {
        return false;
    }

    @Override
    public void onAdSkip() {}

    @Override
    public void onAdLoad(String name) {}

    @Override
    public void onAdDismiss() {}

    /**
     * This layout must contain the progress bar id that showProgress looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_part_splash_ad_view;
    }
}
