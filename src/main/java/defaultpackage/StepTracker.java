/*
 * Singleton that logs each numbered start-up step at info level; for example, record(3) logs "step
 * 3".
 */
package defaultpackage;

import android.util.Log;

/**
 * Numbered steps of the start-up flow for analytics, written to the log.
 */
public class StepTracker {

    public static StepTracker instance = new StepTracker();

    public static StepTracker getInstance() {
        return instance;
    }

    public void record(int step) {
        Log.i("StepTracker", "step " + step);
    }
}
