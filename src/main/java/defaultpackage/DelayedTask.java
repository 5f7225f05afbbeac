/*
 * Runnable base for work run on the main thread after a fixed delay; subclasses supply run.
 */
package defaultpackage;

import android.os.Handler;
import android.os.Looper;

/**
 * A task that runs on the main looper after its delay. Starting it again drops the pending run.
 */
public abstract class DelayedTask implements Runnable {

    public long delay;
    public int type;
    public Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(long delay, int type) {
        this.delay = delay;
        this.type = type;
    }

    public void start() {
        // Removing first keeps at most one pending run per instance, so calling start again
        // restarts the delay instead of queueing a second run.
        handler.removeCallbacks(this);
        handler.postDelayed(this, delay);
    }
}
