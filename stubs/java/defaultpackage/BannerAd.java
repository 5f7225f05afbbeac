package defaultpackage;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's banner ad: a load fills at once with no visible ad.
 */
public class BannerAd implements AdEntry {

    public String adId;
    public AdListener listener;
    public boolean loaded;

    public BannerAd(Activity activity, int adPosition, long flag, String adId, String name, AdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void load(Activity activity, int width, int height) {
        loaded = true;
        listener.onAdLoad(adId);
        listener.onAdLoadResult(true, false, adId);
    }

    public void close() {
        loaded = false;
        listener.onAdClose();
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
