package defaultpackage;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitial ad: a load fills at once, and showing reports the show
 * (no visible ad), then runs the given task.
 */
public class InterstitialAd implements AdEntry {

    public String adId;
    public AdListener listener;
    public boolean loaded;

    /**
     * @param host the Activity or Fragment the ad belongs to
     */
    public InterstitialAd(Object host, long flag, String adId, AdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void load(Activity activity) {
        loaded = true;
        listener.onAdLoad(adId);
        listener.onAdLoadResult(true, false, adId);
    }

    public boolean isLoaded(Activity activity) {
        return loaded;
    }

    public void show(Activity activity, Runnable afterShow) {
        listener.onAdShown(adId);
        listener.onNewsShown(adId);
        afterShow.run();
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
