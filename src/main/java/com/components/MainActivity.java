/*
 * Hosts the tab bar and swaps the ring page in and out of main_container as tabs are chosen.
 * onCreate wires the bar's listener, finds the ring tab by its title, shows the page for the bar's
 * current selection and registers for TabConfig events until onDestroy. Every tab choice is
 * accepted and goes through showPage, so the container holds the ring page exactly while the ring
 * tab is selected.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galrafen.bigprint.R;
import com.galrafen.bigprint.mvp.view.fragment.FontSizeGuideFragment;
import com.galrafen.bigprint.mvp.view.fragment.RingSearchListFragment;

import defaultpackage.AppPreferences;
import defaultpackage.TabConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the bottom tab bar and a page container. Only the ring tab has a page here
 * (RingSearchListFragment); the other tabs just switch the bar. The font size guide shows on the
 * first open, and TabConfig events change the tab text size.
 */
public class MainActivity extends BaseMvpActivity implements MainTabLayout.TabSelectListener {

    /**
     * Set in onCreate; its titleViews and selectedIndex are read right after lookup, so they must
     * be ready once the layout is inflated.
     */
    public MainTabLayout mainTabLayout;

    /** Index of the ring tab in the bar, -1 when the layout has none. */
    public int ringTabIndex = -1;

    /**
     * openSource travels as an intent extra but is not read anywhere in this class.
     */
    public static void start(Context context, String openSource) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("openSource", openSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainTabLayout = findViewById(R.id.main_tab);
        mainTabLayout.setMainTabLayoutListener(this);
        // Must run after the listener and layout are in place and before showPage, because
        // showPage compares the tab against this index; with -1 no tab ever gets the ring page.
        ringTabIndex = findRingTab();
        showPage(mainTabLayout.selectedIndex);
        // Paired with the unregister in onDestroy; without it onTabConfig never runs.
        EventBus.getDefault().register(this);

        // The flag is stored before the guide is shown, so the guide appears only on the first
        // open even if the activity is recreated before it closes; no finish callback is passed.
        if (!AppPreferences.isFontSizeGuide()) {
            AppPreferences.markFontSizeGuide();
            FontSizeGuideFragment.show(getSupportFragmentManager(), (FontSizeGuideFragment.FinishCallback) null);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The ring tab is the one whose title the tab bar left as inflated, which is the ring title.
     */
    public final int findRingTab() {
        String ringTitle = getString(R.string.tab_ring);
        // Compares each shown title with the ring string; for example with three tabs where only
        // the second title matches, the result is 1, and with no match it is -1.
        for (int i = 0; i < mainTabLayout.titleViews.length; ++i) {
            if (ringTitle.equals(mainTabLayout.titleViews[i].getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The ring tab gets the ring page (kept when it is already there); any other tab removes it.
     */
    public final void showPage(int tab) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment page = fm.findFragmentById(R.id.main_container);
        if (tab == ringTabIndex) {
            if (page == null) {
                // Adding only into an empty container means reselecting the ring tab keeps the
                // existing page and its state.
                fm.beginTransaction().add(R.id.main_container, RingSearchListFragment.newInstance(null)).commit();
            }
        } else if (page != null) {
            // Any page left in the container is taken out when another tab is chosen.
            fm.beginTransaction().remove(page).commit();
        }
    }

    @Override
    public boolean canSelectTab(int tab) {
        // Tab changes are never refused; the page follows the new tab first.
        showPage(tab);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabConfig(TabConfig config) {
        // Called on the main thread because of the subscription mode, so the bar's views may be
        // touched directly.
        mainTabLayout.updateTextSize(config.textSizeLevel);
    }
}
