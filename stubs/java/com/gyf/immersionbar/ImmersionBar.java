package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Stand-in for the ImmersionBar library: reads the system bar heights from the platform dimens.
 */
public class ImmersionBar {

    public static int getNavigationBarHeight(Activity activity) {
        return getSystemDimen(activity, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Activity activity) {
        return getSystemDimen(activity, "status_bar_height");
    }

    private static int getSystemDimen(Activity activity, String name) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
