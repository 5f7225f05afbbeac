package defaultpackage;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's splash loader: it fills at once and shows no visible ad. Showing
 * reports the show, then starts the task that ends the splash.
 */
public class SplashAdLoader {

    public SplashCallback callback;
    public boolean ready;

    public SplashAdLoader(Activity activity, int adPosition, long flag, AdLoaderDefaults defaults, Object extra) {
    }

    public void attach(SplashCallback callback) {
        this.callback = callback;
        ready = true;
        callback.onAdLoad("splash");
    }

    public boolean isReady(Activity activity) {
        return ready;
    }

    public void show(Activity activity, DelayedTask task) {
        callback.onAdShow("splash");
        task.start();
    }

    public void destroy() {
        ready = false;
    }
}
