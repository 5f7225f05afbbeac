/*
 * Tests the first-open font-size guide on MainActivity: a seek bar whose progress falls into
 * small, normal and big bands at 250 and 750, an automatic sweep, and the OK and overlay paths.
 * Both paths store a size, show a loading dialog and then an ad result. The banner close buttons
 * are checked too. Tests that watch the animated sweep pause the Choreographer so frames move only
 * with the looper clock, and reset() unpauses it and destroys the activity.
 */
package com.galrafen.bigprint.mvp.view.fragment;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.components.MainActivity;
import com.galrafen.bigprint.R;
import com.galrafen.bigprint.mvp.view.dialog.NewsLoadingDialog;

import defaultpackage.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontSizeGuideFragmentTest {
    private ActivityController<MainActivity> main;

    @After
    public void reset() {
        idle(0); // lets Butter Knife take clicks again
        ShadowChoreographer.setPaused(false);
        main.destroy();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MainActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return main.get();
    }

    private static FontSizeGuideFragment guide(MainActivity activity) {
        return (FontSizeGuideFragment) activity.getSupportFragmentManager().findFragmentByTag("font_size");
    }

    private static void touch(SeekBar bar, int action, float at) {
        long now = SystemClock.uptimeMillis();
        // Maps a 0–1 fraction onto the track between the paddings; 0.5 lands in the middle. The
        // event is sent at half the bar's height.
        float x = bar.getPaddingLeft() + at * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void firstOpenShowsGuideOnceAndOkStoresTheSizeForTheTabs() {
        ShadowChoreographer.setPaused(true);
        MainActivity activity = open();
        FontSizeGuideFragment guide = guide(activity);
        // The guide opens on the first MainActivity start with progress at 500, the normal band.
        assertEquals(500, guide.seekBar.getProgress());
        guide.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        guide.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Advances 2.5 s in 100 ms steps while frames are paused. By then the sweep has moved
        // progress below 250, into the small band, and back has not closed the guide.
        for (int i = 0; i < 25; i++) {
            idle(100);
        }
        assertTrue(guide.getDialog().isShowing());
        assertTrue(guide.seekBar.getProgress() < 250);

        guide.getView().findViewById(R.id.tv_ok).performClick();
        // 1250 ms after OK the guide is gone, and size 0 (small, where the sweep stood) is stored
        // and applied to the tabs as 11.2.
        idle(1250);
        assertNull(guide(activity));
        assertEquals(0, AppPreferences.getFontSize());
        assertEquals(11.2f, activity.mainTabLayout.titleViews[0].getTextSize(), 0.01f);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof AdResultFragment);

        main.destroy();
        // A second open shows no guide, so it appears once.
        assertNull(guide(open()));
    }

    @Test
    public void leavingMidSweepStoresNoSize() {
        ShadowChoreographer.setPaused(true);
        open();
        for (int i = 0; i < 25; i++) {
            idle(100);
        }
        // Leaving while the sweep runs, then letting 4 s more pass, stores nothing; the size still
        // reads 1.
        main.pause().stop().destroy();
        for (int i = 0; i < 40; i++) {
            idle(100);
        }
        assertEquals(1, AppPreferences.getFontSize());
        // Opens again, so reset() has a live activity to destroy.
        open();
    }

    @Test
    public void resultCloseTakesItsBackStackEntrySoOneBackLeavesMain() {
        MainActivity activity = open();
        guide(activity).getView().findViewById(R.id.tv_ok).performClick();
        idle(1250);
        FragmentManager fm = activity.getSupportFragmentManager();
        // Closing the result removes its back stack entry as well, so content is empty and one
        // back finishes MainActivity.
        fm.findFragmentById(android.R.id.content).getView().findViewById(R.id.tv_result_close).performClick();
        assertNull(fm.findFragmentById(android.R.id.content));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void draggingSelectsSmallNormalBigAndReleaseSnaps() {
        FontSizeGuideFragment guide = guide(open());
        SeekBar bar = guide.seekBar;
        TextView[] labels = {guide.tvSmall, guide.tvNormal, guide.tvBig};
        // Band edges: 250 is still small, 251 and 749 are normal, and 750 is big. Only the
        // selected label takes 0xff2bae85; the others take 0xffd5d7db.
        int[][] cases = {{250, 0}, {251, 1}, {749, 1}, {750, 2}};
        for (int[] c : cases) {
            bar.setProgress(c[0]);
            for (int i = 0; i < 3; i++) {
                assertEquals(i == c[1] ? 0xff2bae85 : 0xffd5d7db, labels[i].getCurrentTextColor());
            }
        }
        // 20%, 60% and 80% of the track fall in the small, normal and big bands. Release snaps
        // progress to 0, 500 and 1000, that is 500 × i.
        float[] at = {0.2f, 0.6f, 0.8f};
        for (int i = 0; i < 3; i++) {
            touch(bar, MotionEvent.ACTION_DOWN, at[i]);
            assertEquals(0xff2bae85, labels[i].getCurrentTextColor());
            touch(bar, MotionEvent.ACTION_UP, at[i]);
            assertEquals(500 * i, bar.getProgress());
        }
    }

    @Test
    public void overlayTouchStopsSweepAndTwoSecondsLaterLoadingAdsResultAndCallbackRun() {
        // With the guide marked and size 0 stored, the guide opens only through the show call
        // below, which also takes a callback.
        AppPreferences.markFontSizeGuide();
        AppPreferences.setFontSize(0);
        MainActivity activity = open();
        FragmentManager fm = activity.getSupportFragmentManager();
        // A one-element array lets the lambda raise the count.
        int[] finished = {0};
        FontSizeGuideFragment.show(fm, () -> finished[0]++);
        // Commits the show at once without running looper tasks, so the guide can be found before
        // any time passes.
        fm.executePendingTransactions();
        FontSizeGuideFragment guide = guide(activity);
        View overlay = guide.vTouch;
        // Tapping the overlay hides it and shows the finger.
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, guide.finger.getVisibility());
        // Timeline: the sweep has stopped at 500 by 1700 ms. The type 3 loading dialog appears
        // between 1700 and 2200 ms, no result is up yet at 3100 ms, and by 3500 ms the loading
        // dialog and the guide are gone.
        idle(1700);
        assertEquals(500, guide.seekBar.getProgress());
        assertNull(fm.findFragmentByTag("NewsLoadingDialog"));
        idle(500);
        assertEquals(3, ((NewsLoadingDialog) fm.findFragmentByTag("NewsLoadingDialog")).dialogType);
        idle(900);
        assertNull(fm.findFragmentById(android.R.id.content));
        idle(400);
        assertNull(fm.findFragmentByTag("NewsLoadingDialog"));
        assertNull(guide(activity));
        // Size 1 is stored and the titles become 14, but the callback waits until the result is
        // closed.
        assertEquals(1, AppPreferences.getFontSize());
        assertEquals(14f, activity.mainTabLayout.titleViews[0].getTextSize(), 0.01f);
        assertEquals(0, finished[0]);
        Fragment result = fm.findFragmentById(android.R.id.content);
        result.getView().findViewById(R.id.tv_result_close).performClick();
        assertFalse(result.isAdded());
        // Closing the result removes it and runs the callback exactly once.
        assertEquals(1, finished[0]);
    }

    @Test
    public void loadedBannersShowCloseButtonsAndCollapseOnCloseOrHide() {
        FontSizeGuideFragment guide = guide(open());
        // Both close buttons are visible right after open, since both banners reported loaded.
        assertEquals(View.VISIBLE, guide.mIvClose1.getVisibility());
        assertEquals(View.VISIBLE, guide.mIvClose2.getVisibility());
        guide.mIvClose1.performClick();
        assertEquals(View.GONE, guide.mLlIns1.getVisibility());
        assertEquals(View.VISIBLE, guide.mLlIns2.getVisibility());
        // A hidden event for the second banner's placement collapses only that banner.
        guide.onAdHidden("bigprint_homepage2");
        assertEquals(View.GONE, guide.mLlIns2.getVisibility());
        guide.mIvClose2.setVisibility(View.GONE);
        // A failed load leaves the second close button hidden.
        guide.onAdLoadResult(false, false, "bigprint_homepage2");
        assertEquals(View.GONE, guide.mIvClose2.getVisibility());
    }
}
