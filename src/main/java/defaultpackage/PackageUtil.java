/*
 * Static holder for one Context. init must run before getContext returns anything but null, and
 * every helper built on it depends on that.
 */
package defaultpackage;

import android.content.Context;

/**
 * Holds the application context. MyApplication sets it in onCreate.
 */
public class PackageUtil {

    public static Context context;

    public static void init(Context app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
