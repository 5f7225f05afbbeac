/*
 * Reads the width through PackageUtil's application context, so PackageUtil.init must run first.
 */
package defaultpackage;

/**
 * Screen size of the app's display.
 */
public class ScreenMetrics {

    /** Width in pixels. */
    public static int getScreenWidth() {
        return PackageUtil.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
