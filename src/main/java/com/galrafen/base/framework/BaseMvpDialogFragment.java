/*
 * Adds an ad setup step to the dialog base: any subclass that is also an AdViewHost gets its ads
 * collected, wired and loaded before it is told its view is ready, and initData becomes an empty
 * default.
 */
package com.galrafen.base.framework;

import android.view.View;

import defaultpackage.AdEntry;
import defaultpackage.AdListener;
import defaultpackage.AdViewHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog base for screens that may show ads. For an AdViewHost, initView collects its ads, sets
 * the dialog as their listener when it is an AdListener, loads them and then calls
 * onAdViewReady(view).
 */
public abstract class BaseMvpDialogFragment extends BaseDialogFragment {

    public abstract int[] getPopupLayoutParams();

    @Override
    public void initView(View view) {
        if (this instanceof AdViewHost) {
            AdViewHost host = (AdViewHost) this;
            List<AdEntry> ads = new ArrayList<>();
            host.collectAds(ads);
            // Listeners are set before loadAds, so callbacks fired by loading already reach the
            // dialog.
            if (this instanceof AdListener) {
                for (AdEntry ad : ads) {
                    ad.setListener((AdListener) this);
                }
            }
            host.loadAds();
            // Runs after loadAds has been started, not after the ads have finished loading.
            host.onAdViewReady(view);
        }
    }

    @Override
    public void initData() {
    }
}
