/*
 * Logs analytics events at info level under the tag "StatsReporter", with optional key-value
 * pairs.
 */
package defaultpackage;

import android.util.Log;

import java.util.Arrays;

/**
 * Analytics events, written to the log.
 */
public class StatsReporter {

    public static void onEvent(String name) {
        Log.i("StatsReporter", name);
    }

    /** pairs holds keys and values in turn, for example {"ifFirst", "firstin"}. */
    public static void onEvent(String name, String[] pairs) {
        // The pairs print flat, for example "PrivacyAgree [ifFirst, firstin]".
        Log.i("StatsReporter", name + " " + Arrays.toString(pairs));
    }
}
