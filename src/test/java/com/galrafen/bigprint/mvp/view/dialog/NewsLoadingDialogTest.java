/*
 * Checks NewsLoadingDialog inside MainActivity. Each type number picks an image and a text, a show
 * while one is up returns that same dialog, a null activity gives null, back is swallowed, and the
 * dialog leaves by itself after about 15 seconds.
 */
package com.galrafen.bigprint.mvp.view.dialog;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.MainActivity;
import com.galrafen.bigprint.R;

import defaultpackage.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsLoadingDialogTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void eachTypeShowsItsArtBackIsSwallowedAndItLeavesAfter15s() {
        // Marks the font-size guide as seen, so MainActivity opens without its first-open guide
        // dialog.
        AppPreferences.markFontSizeGuide();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // Rows hold the type, image and text. Type 227 shares type 5's image but has its own text,
        // type 7 uses image 4, and type 6 gets the default image and text.
        int[][] cases = {
                {1, R.drawable.ic_news_loading_1, R.string.news_loading_text_1},
                {2, R.drawable.ic_news_loading_2, R.string.news_loading_text_2},
                {3, R.drawable.ic_news_loading_3, R.string.news_loading_text_3},
                {4, R.drawable.ic_news_loading_4, R.string.news_loading_text_4},
                {5, R.drawable.ic_news_loading_5, R.string.news_loading_text_5},
                {227, R.drawable.ic_news_loading_5, R.string.news_loading_text_227},
                {7, R.drawable.ic_news_loading_4, R.string.news_loading_text_7},
                {6, R.drawable.ic_news_loading_default, R.string.news_loading_text_default}};
        for (int[] c : cases) {
            NewsLoadingDialog dialog = NewsLoadingDialog.show(activity, c[0]);
            idle(0);
            ImageView image = dialog.getView().findViewById(R.id.iv_news_loading);
            TextView text = dialog.getView().findViewById(R.id.tv_news_loading);
            assertEquals(c[1], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(activity.getString(c[2]), text.getText().toString());
            // Each dialog is dismissed before the next show, since a show while one is up returns
            // the existing dialog instead of a new one.
            dialog.dismissAllowingStateLoss();
            idle(0);
        }

        NewsLoadingDialog dialog = NewsLoadingDialog.show(activity, 3);
        idle(0);
        // Asking for type 1 while type 3 is showing returns the same instance, and a null activity
        // returns null.
        assertSame(dialog, NewsLoadingDialog.show(activity, 1));
        assertNull(NewsLoadingDialog.show(null, 3));
        // Down and up together make a full back press. The dialog is still showing at 14.9 s,
        // which proves back did not close it.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(14_900);
        assertTrue(dialog.getDialog().isShowing());
        // The dialog is gone between 14.9 s and 15.1 s after it was shown, which fits a 15 s
        // timer.
        idle(200);
        assertFalse(dialog.isAdded());
        main.destroy();
    }
}
