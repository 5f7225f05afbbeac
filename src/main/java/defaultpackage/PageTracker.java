/*
 * Singleton that logs page-view events at info level under the tag "PageTracker"; init only writes
 * a log line.
 */
package defaultpackage;

import android.util.Log;

import java.util.Arrays;

/**
 * Page views for analytics, written to the log.
 */
public class PageTracker {

    public static PageTracker instance = new PageTracker();

    public static PageTracker getInstance() {
        return instance;
    }

    public void init() {
        Log.i("PageTracker", "init");
    }

    public void track(String name, String[] pairs) {
        // Arrays.toString prints a null pairs array as "null".
        Log.i("PageTracker", name + " " + Arrays.toString(pairs));
    }
}
