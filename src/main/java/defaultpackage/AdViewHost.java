/*
 * BaseMvpDialogFragment calls collectAds, then loadAds, then onAdViewReady; getAdContainer and
 * getAdLayoutId are not called there.
 */
package defaultpackage;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A screen that shows ads. Its base class collects the ads, wires them to the screen, loads them
 * and then reports the view as ready.
 */
public interface AdViewHost {

    void collectAds(List<AdEntry> ads);

    void onAdViewReady(View view);

    void loadAds();

    ViewGroup getAdContainer(String id);

    int getAdLayoutId();
}
