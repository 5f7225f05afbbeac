/*
 * Checks the main tab bar: its tab order, icons and panels for each primaryTag variant, title
 * sizes that follow the stored font size, badges, and a listener that must agree before a tab
 * switch happens. Some tests run the whole MainActivity, and others inflate the bar alone through
 * bar(). That bar's listener logs each asked tab in asked and answers with agree. AppState's
 * primaryTag and the feature_toggles_enabled pref are shared state, so reset() puts both back to
 * the default variant with toggles off after every test.
 */
package com.components;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrafen.bigprint.R;
import com.galrafen.bigprint.mvp.view.fragment.RingSearchListFragment;

import defaultpackage.AppPreferences;
import defaultpackage.AppState;
import defaultpackage.SharedPrefs;
import defaultpackage.TabConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabLayoutTest {
    /**
     * Every tab index the bar asked the listener about, in order. A click the bar does not pass to
     * the listener, such as a silent retap, adds nothing.
     */
    private final List<Integer> asked = new ArrayList<>();
    private boolean agree = true;
    private ActivityController<MainActivity> main;

    @After
    public void reset() {
        AppState.getInstance().primaryTag = null;
        SharedPrefs.getInstance().putBoolean("feature_toggles_enabled", false);
        // Only the test that builds MainActivity sets main; the bar-only tests leave it null.
        if (main != null) {
            main.destroy();
        }
    }

    private static int icon(MainTabLayout bar, int tab) {
        // Index 1 of getCompoundDrawables is the top drawable (left, top, right, bottom).
        // getCreatedFromResId returns the resource it was loaded from, so the check compares
        // drawable ids and not bitmaps.
        return shadowOf(bar.titleViews[tab].getCompoundDrawables()[1]).getCreatedFromResId();
    }

    private static String titles(MainTabLayout bar) {
        StringBuilder s = new StringBuilder();
        for (TextView title : bar.titleViews) {
            s.append(title.getText()).append(' ');
        }
        // trim drops the trailing space, so the result matches the space-joined expected titles
        // exactly.
        return s.toString().trim();
    }

    private MainTabLayout bar() {
        // Inflating with a null parent builds the bar outside any activity, so these tests need no
        // MainActivity.
        MainTabLayout bar = (MainTabLayout) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_main_tab, null);
        // ArrayList.add always returns true, so the listener records the tab and then answers with
        // whatever agree holds at click time.
        bar.setMainTabLayoutListener(tab -> asked.add(tab) && agree);
        return bar;
    }

    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void mainActivityBarSwitchesTabsOpensRingPageAndFollowsFontSize() {
        // Font size 2 makes the tab titles 18.2. Later TabConfig(0) shrinks them to 11.2, and
        // FontSizeGuideFragmentTest shows that size 1 gives 14.
        AppPreferences.markFontSizeGuide();
        AppPreferences.setFontSize(2);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        MainTabLayout bar = activity.mainTabLayout;
        assertEquals("看天下 放大镜 铃声 广场舞 个人页", titles(bar));
        assertEquals(R.drawable.ic_tab_news_sel, icon(bar, 0));
        assertEquals(R.drawable.ic_tab_ring, icon(bar, 2));
        assertEquals(18.2f, bar.titleViews[4].getTextSize(), 0.01f);

        // The tab switch and its fragment transaction complete only after the main looper runs,
        // hence the idle before the checks.
        activity.findViewById(R.id.fl_tab_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, bar.selectedIndex);
        assertEquals(R.drawable.ic_tab_news, icon(bar, 0));
        assertEquals(View.VISIBLE, shown(bar, R.id.iv_tab_center_indicator));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
                instanceof RingSearchListFragment);

        activity.findViewById(R.id.fl_tab_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_tab_magnifier_sel, icon(bar, 1));
        assertEquals(View.GONE, shown(bar, R.id.iv_tab_center_indicator));
        // The magnifier tab clears main_container instead of placing a fragment in it.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));

        EventBus.getDefault().post(new TabConfig(0));
        assertEquals(11.2f, bar.titleViews[0].getTextSize(), 0.01f);
    }

    @Test
    public void variantsSetOrderIconsPanelsAndBadgeThatOpeningHides() {
        // Each row gives the primaryTag, the expected titles, and the index where the tab titled
        // 广场舞 ends up. That index is 3 everywhere except in the 广场舞 variant, which moves it to 0.
        // The first and last rows expect the default order.
        String[][] cases = {
                {"", "看天下 放大镜 铃声 广场舞 个人页", "3"},
                {"表情包", "放大镜 看天下 铃声 广场舞 个人页", "3"},
                {"老歌", "铃声 放大镜 看天下 广场舞 个人页", "3"},
                {"广场舞", "广场舞 看天下 铃声 放大镜 个人页", "0"},
                {"放大字体", "看天下 放大镜 铃声 广场舞 个人页", "3"}};
        int[] firstIcons = {R.drawable.ic_tab_news_sel, R.drawable.ic_tab_magnifier_sel,
                R.drawable.ic_tab_ring, R.drawable.ic_tab_dance_sel, R.drawable.ic_tab_news_sel};
        for (int i = 0; i < cases.length; i++) {
            AppState.getInstance().primaryTag = cases[i][0];
            MainTabLayout bar = bar();
            // Only the 老歌 variant (i == 2) puts the ring tab first. It swaps the first and center
            // panels for their alt versions and shows the first-tab indicator.
            boolean ring = i == 2;
            assertEquals(cases[i][1], titles(bar));
            assertEquals(firstIcons[i], icon(bar, 0));
            assertEquals(ring ? View.GONE : View.VISIBLE, shown(bar, R.id.cl_tab_first));
            assertEquals(ring ? View.VISIBLE : View.GONE, shown(bar, R.id.cl_tab_first_alt));
            assertEquals(ring ? View.VISIBLE : View.GONE, shown(bar, R.id.cl_tab_center));
            assertEquals(ring ? View.GONE : View.VISIBLE, shown(bar, R.id.cl_tab_center_alt));
            assertEquals(ring ? View.VISIBLE : View.GONE, shown(bar, R.id.iv_tab_first_indicator));

            int badgeTab = Integer.parseInt(cases[i][2]);
            // Opening tab 4 hides the first-tab indicator in every variant.
            bar.findViewById(R.id.fl_tab_4).performClick();
            assertEquals(View.GONE, shown(bar, R.id.iv_tab_first_indicator));
            bar.setBadgeCount(badgeTab, 7);
            bar.setBadgeCount(4, 1);
            // Index 9 has no tab. The call must not throw, and the later checks show it leaves the
            // real badge alone.
            bar.setBadgeCount(9, 1);
            TextView badge = bar.badgeViews[badgeTab];
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertEquals("7", badge.getText().toString());
            // Opening the tab that holds the badge hides it. That tab then shows the selected
            // dance icon, and tab 4 goes back to its plain icon.
            bar.findViewById(badgeTab == 0 ? R.id.fl_tab_0 : R.id.fl_tab_3).performClick();
            assertEquals(View.GONE, badge.getVisibility());
            assertEquals("广场舞", bar.titleViews[badgeTab].getText().toString());
            assertEquals(R.drawable.ic_tab_dance_sel, icon(bar, badgeTab));
            assertEquals(R.drawable.ic_tab_mine, icon(bar, 4));
        }
    }

    @Test
    public void featureTogglesGiveThreeTabsAndTabOneRetapStaysSilentEvenWithFlags() {
        // With the toggles on, the bar shows three titles and hides tabs 3 and 4.
        SharedPrefs.getInstance().putBoolean("feature_toggles_enabled", true);
        MainTabLayout bar = bar();
        assertEquals("示例应用 放大镜 个人页", titles(bar));
        assertEquals(View.GONE, shown(bar, R.id.fl_tab_3));
        assertEquals(View.GONE, shown(bar, R.id.fl_tab_4));
        bar.findViewById(R.id.fl_tab_1).performClick();
        // This is a retap of the selected tab 1. It changes no icon and, as the final check shows,
        // asks nothing.
        bar.findViewById(R.id.fl_tab_1).performClick();
        assertEquals(R.drawable.ic_tab_magnifier_sel, icon(bar, 1));
        assertEquals(R.drawable.ic_tab_news, icon(bar, 0));
        // Even with user_flag_two set, the tab 1 retap stays silent. Only the later switch to tab
        // 0 is asked, which gives asked = [1, 0].
        SharedPrefs.getInstance().putBoolean("user_flag_two", true);
        bar.findViewById(R.id.fl_tab_1).performClick();
        bar.findViewById(R.id.fl_tab_0).performClick();
        assertEquals(View.VISIBLE, shown(bar, R.id.iv_tab_first_indicator_extra));
        assertEquals(Arrays.asList(1, 0), asked);
    }

    @Test
    public void clicksNeedListenerConsentAndRetapsFollowFlags() {
        MainTabLayout bar = bar();
        // With agree false, the click on tab 3 is still asked and recorded, but the selection
        // stays at 0 and tab 3 keeps its plain icon.
        agree = false;
        bar.findViewById(R.id.fl_tab_3).performClick();
        assertEquals(0, bar.selectedIndex);
        assertEquals(R.drawable.ic_tab_dance, icon(bar, 3));
        agree = true;
        for (int id : new int[]{R.id.fl_tab_0, R.id.fl_tab_3, R.id.fl_tab_3, R.id.fl_tab_2,
                R.id.fl_tab_2, R.id.fl_tab_1, R.id.fl_tab_1}) {
            bar.findViewById(id).performClick();
        }
        // user_flag_one makes retaps of tabs 2 and 0 ask the listener. Before it was set, every
        // retap was silent.
        SharedPrefs.getInstance().putBoolean("user_flag_one", true);
        for (int id : new int[]{R.id.fl_tab_1, R.id.fl_tab_2, R.id.fl_tab_2, R.id.fl_tab_0,
                R.id.fl_tab_0}) {
            bar.findViewById(id).performClick();
        }
        // Trace: the denied 3 is asked, tab 0 (already selected) is not, 3 is asked and its retap
        // silent, 2 is asked and its retap silent, 1 is asked and its retap silent. After the
        // flag: the tab 1 retap is silent, 2 and its retap are both asked, 0 and its retap are
        // both asked.
        assertEquals(Arrays.asList(3, 3, 2, 1, 2, 2, 0, 0), asked);
        assertEquals(0, bar.selectedIndex);
    }
}
