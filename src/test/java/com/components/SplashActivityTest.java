/*
 * Drives SplashActivity through launches from the launcher intent. It covers the first-run privacy
 * dialog, the splash ad and its timers, the back key, the fallback timer when no active-state
 * event arrives, the live wallpaper offer with its storage request and chooser, new-intent styles
 * and the daily counter reset. RxJava's computation scheduler is replaced by rxTime, which moves
 * only when a test advances it, and io work runs inline. Main-looper time moves through idle.
 * tearDown puts back every static field a test may change.
 */
package com.components;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galrafen.bigprint.MyApplication;
import com.galrafen.bigprint.R;
import com.galrafen.bigprint.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.galrafen.bigprint.wallpaper.LiveWallpaperService;
import com.ui.overlay.SAC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import defaultpackage.ActiveStateHelper;
import defaultpackage.AppPreferences;
import defaultpackage.AppState;
import defaultpackage.DateUtils;
import defaultpackage.SceneChecker;
import defaultpackage.SharedPrefs;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The storage permissions the wallpaper offer asks for before it opens the chooser.
     */
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final TestScheduler rxTime = new TestScheduler();
    private ActivityController<SplashActivity> controller;

    @Before
    public void setUp() {
        // The handlers run on every scheduler lookup, so timers the splash starts on the
        // computation scheduler wait for rxTime.advanceTimeBy. Trampoline runs io tasks at once on
        // the calling thread, so their results land before the next assertion.
        RxJavaPlugins.setComputationSchedulerHandler(s -> rxTime);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Every test calls launch at least once, so controller is set here.
        controller.destroy();
        RxJavaPlugins.reset();
        SceneChecker.scene = null;
        AppState.instance = new AppState();
        ActiveStateHelper.instance = null;
        LiveWallpaperService.launchRequested = false;
        MyApplication.sdkInitialized = false;
        SAC.enabled = false;
    }

    /** Launches the app from its launcher, as Android does. */
    private SplashActivity launch() {
        // Destroys the previous splash before a relaunch, so tests that launch several times keep
        // only one splash alive.
        if (controller != null) {
            controller.destroy();
        }
        Context app = RuntimeEnvironment.getApplication();
        // Building from the package's launch intent gives the splash the same intent it gets from
        // the home screen.
        controller = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        return controller.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Asserts that MainActivity was started and the splash is finishing, then returns openSource.
     * That value is newWallpaperSettings on a normal run and newFlash once this app's wallpaper is
     * active.
     */
    private static String mainSource(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next.getStringExtra("openSource");
    }

    private static View privacyButton(SplashActivity splash, int id) {
        UserAgreementPrivacyFragment privacy = (UserAgreementPrivacyFragment)
                splash.getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment");
        // A non-cancelable dialog fragment ignores back and outside taps, so the user must pick a
        // button.
        assertFalse(privacy.isCancelable());
        return privacy.getView().findViewById(id);
    }

    private static boolean reported(String event) {
        // Stats events show up as log lines under the StatsReporter tag, matched by the start of
        // the message.
        return ShadowLog.getLogsForTag("StatsReporter").stream().anyMatch(l -> l.msg.startsWith(event));
    }

    @Test
    public void freshInstallAgreesToPrivacyAndOpensMain() {
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.wallpaper_wefareama_splash_loading_progress).getVisibility());
        // idle(0) runs the posted work that attaches the privacy dialog.
        idle(0);
        privacyButton(splash, R.id.tv_privacy_agree).performClick();
        assertEquals("Agree", AppPreferences.getAgreePrivacyAndAgreement());
        idle(3000);
        assertEquals("newWallpaperSettings", mainSource(splash));
    }

    @Test
    public void refusingPrivacyClosesSplash() {
        SplashActivity splash = launch();
        idle(0);
        privacyButton(splash, R.id.tv_privacy_refuse).performClick();
        idle(3000);
        assertTrue(splash.isFinishing());
        // Refusing finishes the splash without starting anything and leaves the stored answer
        // empty.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", AppPreferences.getAgreePrivacyAndAgreement());
    }

    @Test
    public void secondLaunchShowsSplashAdAndItsTimerOpensMain() {
        AppPreferences.setAgreePrivacyAndAgreement("Agree");
        SplashActivity splash = launch();
        // The ad is reported exactly at 1000 ms, not at 999. Main opens 500 ms later, at 1500 ms.
        idle(999);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment"));
        assertNotNull(splash.splashConfig);
        assertFalse(reported("OpenADShow"));
        idle(1);
        assertTrue(reported("OpenADShow"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(500);
        assertEquals("newWallpaperSettings", mainSource(splash));
    }

    @Test
    public void backEndsSplashOnlyOnceAdIsShown() {
        AppPreferences.setAgreePrivacyAndAgreement("Agree");
        SplashActivity splash = launch();
        idle(0);
        splash.onBackPressed();
        // Back at 0 ms is ignored. After the 1000 ms mark the ad is shown, and back then goes on
        // to main at once.
        assertFalse(splash.isFinishing());
        idle(1000);
        splash.onBackPressed();
        assertEquals("newWallpaperSettings", mainSource(splash));
    }

    @Test
    public void withoutActiveStateEventFallbackGoesOnAfter8s() {
        AppPreferences.setAgreePrivacyAndAgreement("Agree");
        // A refresh that does nothing means no active-state event ever arrives, so only the
        // fallback timer moves the splash on.
        ActiveStateHelper.instance = new ActiveStateHelper() {
            @Override
            public void refresh(boolean force, boolean notify) {
            }
        };
        SplashActivity splash = launch();
        rxTime.advanceTimeBy(7999, TimeUnit.MILLISECONDS);
        // Each idle(0) lets main-looper work posted by the rxTime timer run. The fallback fires at
        // exactly 8000 ms, and main follows 1500 ms later.
        idle(0);
        assertFalse(reported("LoadingTime"));
        rxTime.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        idle(0);
        assertTrue(reported("LoadingTime"));
        idle(1500);
        assertEquals("newWallpaperSettings", mainSource(splash));
    }

    @Test
    public void wallpaperOfferAsksStorageFirstAndCancelledChooserLeadsToMain() {
        AppPreferences.setAgreePrivacyAndAgreement("Agree");
        // SCENE_BACK is the scene in which the splash offers the live wallpaper.
        SceneChecker.scene = SceneChecker.SCENE_BACK;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ, WRITE);
        SplashActivity splash = launch();
        idle(1500);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // With storage denied, the splash asks for it with request code 1000 and holds the ad back
        // until the answer comes.
        assertEquals(1000, request.requestCode);
        assertFalse(splash.adShown);
        // -1 is PackageManager.PERMISSION_DENIED for both permissions. The offer still goes on to
        // the chooser, and one offer is counted.
        splash.onRequestPermissionsResult(1000, request.requestedPermissions, new int[]{-1, -1});
        idle(1500);
        assertTrue(splash.adShown);
        ShadowActivity.IntentForResult chooser = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(10, chooser.requestCode);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.intent.getAction());
        ComponentName service = chooser.intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(LiveWallpaperService.class.getName(), service.getClassName());
        assertEquals(1, AppPreferences.getWallpaperTimes());
        // A cancelled chooser sets wallpaperResult to false and leads to main.
        shadowOf(splash).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertFalse(AppState.getInstance().wallpaperResult);
        assertEquals("newWallpaperSettings", mainSource(splash));
    }

    @Test
    public void grantedStorageGoesToChooserAndThirdShowOrOurWallpaperStopsOffer() {
        AppPreferences.setAgreePrivacyAndAgreement("Agree");
        // Starting at 2 with storage granted, the chooser opens without a permission request and
        // the count reaches 3.
        AppPreferences.setWallpaperTimes(2);
        SceneChecker.scene = SceneChecker.SCENE_BACK;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        SplashActivity splash = launch();
        idle(1500);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        ShadowActivity.IntentForResult chooser = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(10, chooser.requestCode);
        assertEquals(3, AppPreferences.getWallpaperTimes());
        shadowOf(splash).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertTrue(AppState.getInstance().wallpaperResult);
        assertEquals("newWallpaperSettings", mainSource(splash));

        // At a count of 3 the offer is skipped, and the count stays 3.
        splash = launch();
        idle(1500);
        assertEquals("newWallpaperSettings", mainSource(splash));
        assertEquals(3, AppPreferences.getWallpaperTimes());

        AppPreferences.setWallpaperTimes(0);
        // setWallpaperComponent needs this permission. Making this app's service the live
        // wallpaper skips the offer even at a count of 0, and main gets openSource newFlash.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(splash).setWallpaperComponent(
                new ComponentName(splash, LiveWallpaperService.class));
        splash = launch();
        idle(1500);
        assertEquals("newFlash", mainSource(splash));
        assertEquals(0, AppPreferences.getWallpaperTimes());
    }

    @Test
    public void newIntentStyle8ClearsChooserRequestAndVisibleStyleOpensMain() {
        SplashActivity splash = launch();
        LiveWallpaperService.launchRequested = true;
        // Style 3 with Key_n_s_s set starts nothing and leaves launchRequested set. Style 8 clears
        // it and opens main.
        controller.newIntent(new Intent().putExtra("Key_s_s_style", 3).putExtra("Key_n_s_s", true));
        assertTrue(LiveWallpaperService.launchRequested);
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.newIntent(new Intent().putExtra("Key_s_s_style", 8));
        assertFalse(LiveWallpaperService.launchRequested);
        assertEquals("newWallpaperSettings", mainSource(splash));
    }

    @Test
    public void newDayResetsDailyCounters() {
        String[] counters = {"daily_show_count", "daily_click_count", "daily_open_count", "daily_wallpaper_count"};
        // An old opening date differs from today's yyyyMMdd, so the launch zeroes the four daily
        // counters and stores today.
        AppPreferences.setOpenDate("20000101");
        for (String key : counters) {
            SharedPrefs.getInstance().putInt(key, 5);
        }
        launch();
        assertEquals(DateUtils.format("yyyyMMdd"), AppPreferences.getOpenDate());
        for (String key : counters) {
            // The default of -1 makes a missing key fail the check instead of passing as 0.
            assertEquals(key, 0, SharedPrefs.getInstance().getInt(key, -1));
            SharedPrefs.getInstance().putInt(key, 5);
        }
        // A second launch on the same day leaves the counters at 5.
        launch();
        for (String key : counters) {
            assertEquals(key, 5, SharedPrefs.getInstance().getInt(key, -1));
        }
    }
}
