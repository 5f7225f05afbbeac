/*
 * Runs the app from its launcher entry in 100 ms steps of main-looper time, for start.seconds
 * seconds with 15 as the default. After each step it prints the screen only when describe's text
 * has changed, taps agree when asked to and the button is shown, and moves to any activity the
 * current one started. That way a chain such as splash to main is followed. An activity that is
 * left behind is not destroyed.
 */
package com.galrafen.bigprint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android would (README's start command): the launcher activity of the app's own manifest, then
 * every activity the app itself starts, while time passes. Prints each screen reached. With -Dstart.agree=true it taps
 * "agree" on the privacy dialog as a user would. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Animation frames follow the clock, as on a device.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity current = launch(intent);
        String last = "";
        int seconds = Integer.getInteger("start.seconds", 15);
        // Ten steps per second: 15 seconds gives 150 steps, and the last stamp is 149 × 100 =
        // 14900 ms.
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Adds 10 ms of real time per step, so a 15 s run takes at least 1.5 s of wall time.
            Thread.sleep(10);
            String screen = describe(current);
            if (!screen.equals(last)) {
                System.out.println("[" + step * 100 + " ms] " + screen);
                last = screen;
            }
            // This is checked on every step, so a dialog that appears late still gets its tap.
            if (Boolean.getBoolean("start.agree")) {
                View agree = current.getWindow() == null ? null : findInDialogs(current, R.id.tv_privacy_agree);
                if (agree != null && agree.isShown()) {
                    System.out.println("  (user taps " + ((android.widget.TextView) agree).getText() + ")");
                    agree.performClick();
                }
            }
            // getNextStartedActivity takes the recorded intent off the queue, so each start is
            // followed once. An intent with no component cannot be built by class name and is
            // skipped.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = launch(next);
            }
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the started class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View findInDialogs(Activity activity, int id) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only support-library dialog fragments with a view are searched, and the first one
            // holding the id wins.
            if (f instanceof android.support.v4.app.DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private static String describe(Activity activity) {
        // Builds text such as "Name (finishing) + FragA + FragB [progress bar] [toast: …]", and
        // start prints it only when it changes.
        StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName());
        sb.append(activity.isFinishing() ? " (finishing)" : "");
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                sb.append(" + ").append(f.getClass().getSimpleName());
            }
        }
        View progress = activity.findViewById(R.id.wallpaper_wefareama_splash_loading_progress);
        if (progress != null && progress.getVisibility() == View.VISIBLE) {
            sb.append(" [progress bar]");
        }
        // The latest toast stays the latest until another is shown, so once one appears it is
        // named on every later line.
        if (ShadowToast.getLatestToast() != null) {
            sb.append(" [toast: ").append(ShadowToast.getTextOfLatestToast()).append("]");
        }
        return sb.toString();
    }
}
