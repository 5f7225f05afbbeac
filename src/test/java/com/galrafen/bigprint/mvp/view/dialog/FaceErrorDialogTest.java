/*
 * Checks that FaceErrorDialog shows its title, reports a left or right tap to its listener, and
 * closes, leaving no face_error fragment. One activity hosts both rounds, so the second show also
 * proves the first left nothing behind. taps records L and R in the order the listener hears them.
 */
package com.galrafen.bigprint.mvp.view.dialog;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.galrafen.bigprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceErrorDialogTest {

    private final StringBuilder taps = new StringBuilder();

    private void showAndTap(FragmentActivity activity, int button) {
        FaceErrorDialog dialog = FaceErrorDialog.show(activity, "未检测到人脸", new FaceErrorDialog.ActionListener() {
            @Override public void onLeftClick() { taps.append("L"); }
            @Override public void onRightClick() { taps.append("R"); }
        });
        // Runs the show transaction, so getDialog returns a dialog that is showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        assertEquals("未检测到人脸", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        shown.findViewById(button).performClick();
        // Runs the dismiss on the looper before the check that the fragment is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("face_error"));
    }

    @Test
    public void eachTapTellsListenerAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        showAndTap(activity, R.id.tv_face_left);
        // Exactly one L means the left button called only onLeftClick, and only once.
        assertEquals("L", taps.toString());
        showAndTap(activity, R.id.tv_face_right);
        assertEquals("LR", taps.toString());
    }
}
