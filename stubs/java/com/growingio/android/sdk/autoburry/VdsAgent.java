package com.growingio.android.sdk.autoburry;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

/**
 * Stand-in for the GrowingIO analytics SDK's auto-tracking hooks. Analytics is not part of this
 * build, so each hook does nothing.
 */
public class VdsAgent {

    public static void onClick(Object host, View view) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onNewIntent(Object host, Intent intent) {
    }

    public static void onStopTrackingTouch(Object host, SeekBar seekBar) {
    }
}
