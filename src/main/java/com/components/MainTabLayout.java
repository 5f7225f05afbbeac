/*
 * Builds and drives a bottom tab bar. Once inflated, it picks a three-tab or five-tab setup from
 * FeatureToggles and fills parallel per-tab arrays of title views, unselected and selected icons
 * and badge views, then marks tab 0. Taps go through onClick, which drops some re-taps and asks
 * the TabSelectListener before calling selectTab. selectTab swaps icons between the old and new
 * index, hides the new tab's badge and toggles the indicator images. In five-tab mode,
 * setTabConfig uses substrings of the variant string to choose each slot's icons and titles and
 * which panel pair shows, and it may switch on the alternate indicator layout.
 */
package com.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galrafen.bigprint.R;

import defaultpackage.AppPreferences;
import defaultpackage.FeatureToggles;
import defaultpackage.TabConfig;
import defaultpackage.TabVariant;
import defaultpackage.UserSettings;

public class MainTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Asked by onClick before a tapped tab is selected; returning false keeps the current tab.
     * With no listener set, taps never change the tab.
     */
    public interface TabSelectListener {
        boolean canSelectTab(int tab);
    }

    /**
     * Index of the current tab into every per-tab array; it starts at 0 and only selectTab changes
     * it.
     */
    public int selectedIndex;

    /**
     * Parallel arrays indexed by tab slot. titleViews has three entries in three-tab mode and five
     * otherwise, while badgeViews always has five, with null for each slot that has no badge.
     */
    public TextView[] titleViews;
    public TextView[] badgeViews;

    /**
     * Icon pairs per slot: selectTab puts the unselected icon on the tab being left and the
     * selected one on the new tab. Some slots hold the same drawable resource in both arrays, so
     * their icon looks the same either way.
     */
    public Drawable[] unselectedIcons;
    public Drawable[] selectedIcons;

    /**
     * setTabConfig shows one panel of a pair and hides the other; selectTab toggles the indicator
     * images below.
     */
    public ConstraintLayout firstPanel;
    public ConstraintLayout secondPanel;
    public ImageView firstTabIndicator;
    public ImageView secondTabIndicator;

    public ImageView firstTabIndicatorExtra;
    public ImageView secondTabIndicatorExtra;

    public ConstraintLayout leftPanel;
    public ConstraintLayout rightPanel;

    public TabSelectListener listener;
    /**
     * When true, selectTab drives the first-tab indicators on tab 0; when false, it drives the
     * center indicators on tab 2. Set in three-tab mode and in the second branch of setTabConfig.
     */
    public boolean isAltLayout;

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The toggle chooses between a fixed three-tab bar and a five-tab bar whose slot order
        // comes from setTabConfig.
        if (FeatureToggles.isEnabled()) {
            // Three tabs only; the fourth and fifth tab are hidden
            titleViews = new TextView[3];
            titleViews[0] = findViewById(R.id.tv_tab_title_0);
            titleViews[1] = findViewById(R.id.tv_tab_title_1);
            titleViews[2] = findViewById(R.id.tv_tab_title_2);

            firstPanel = findViewById(R.id.cl_tab_first);
            secondPanel = findViewById(R.id.cl_tab_first_alt);

            firstTabIndicator = findViewById(R.id.iv_tab_first_indicator);
            firstTabIndicatorExtra = findViewById(R.id.iv_tab_first_indicator_extra);

            leftPanel = findViewById(R.id.cl_tab_center);
            rightPanel = findViewById(R.id.cl_tab_center_alt);

            secondTabIndicatorExtra = findViewById(R.id.iv_tab_center_indicator_extra);
            secondTabIndicator = findViewById(R.id.iv_tab_center_indicator);

            isAltLayout = true;

            final Resources resources = getResources();

            // The order here fixes each slot's icon pair: slot 0 ic_tab_news, slot 1
            // ic_tab_magnifier, slot 2 ic_tab_mine, matching the titles set below.
            unselectedIcons = new Drawable[] {
                resources.getDrawable(R.drawable.ic_tab_news),
                resources.getDrawable(R.drawable.ic_tab_magnifier),
                resources.getDrawable(R.drawable.ic_tab_mine)
            };

            selectedIcons = new Drawable[] {
                resources.getDrawable(R.drawable.ic_tab_news_sel),
                resources.getDrawable(R.drawable.ic_tab_magnifier_sel),
                resources.getDrawable(R.drawable.ic_tab_mine_sel)
            };

            // Index 3 is the only slot with a badge view; the other four entries stay null, so
            // setBadgeCount and selectTab skip them.
            badgeViews = new TextView[] {
                null, null, null,
                findViewById(R.id.tv_tab_badge_3),
                null
            };

            // Tab 0 gets its selected icon directly, because the selectTab(0) call at the end of
            // this method returns at once.
            titleViews[0].setText("示例应用");
            setTopDrawable(titleViews[0], selectedIcons[0]);

            titleViews[1].setText("放大镜");
            setTopDrawable(titleViews[1], unselectedIcons[1]);

            titleViews[2].setText("个人页");
            setTopDrawable(titleViews[2], unselectedIcons[2]);

            findViewById(R.id.fl_tab_0).setOnClickListener(this);
            findViewById(R.id.fl_tab_1).setOnClickListener(this);
            findViewById(R.id.fl_tab_2).setOnClickListener(this);

            // These two frames get no click listener, so in this mode onClick is reached only for
            // the first three frames.
            View fourthTab = findViewById(R.id.fl_tab_3);
            fourthTab.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(fourthTab, GONE);
            View fifthTab = findViewById(R.id.fl_tab_4);
            fifthTab.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(fifthTab, GONE);
        } else {
            // Five title views; setTabConfig decides their icons and titles once the panels and
            // indicators below are found.
            titleViews = new TextView[5];
            titleViews[0] = findViewById(R.id.tv_tab_title_0);
            titleViews[1] = findViewById(R.id.tv_tab_title_1);
            titleViews[2] = findViewById(R.id.tv_tab_title_2);
            titleViews[3] = findViewById(R.id.tv_tab_title_3);
            titleViews[4] = findViewById(R.id.tv_tab_title_4);

            firstPanel = findViewById(R.id.cl_tab_first);
            secondPanel = findViewById(R.id.cl_tab_first_alt);

            firstTabIndicator = findViewById(R.id.iv_tab_first_indicator);
            firstTabIndicatorExtra = findViewById(R.id.iv_tab_first_indicator_extra);

            leftPanel = findViewById(R.id.cl_tab_center);
            rightPanel = findViewById(R.id.cl_tab_center_alt);

            secondTabIndicatorExtra = findViewById(R.id.iv_tab_center_indicator_extra);
            secondTabIndicator = findViewById(R.id.iv_tab_center_indicator);

            // Must run after every view field above is set, since setTabConfig writes titles,
            // icons and panel visibility through those fields.
            setTabConfig(TabVariant.getVariant());

            findViewById(R.id.fl_tab_0).setOnClickListener(this);
            findViewById(R.id.fl_tab_1).setOnClickListener(this);
            findViewById(R.id.fl_tab_2).setOnClickListener(this);
            findViewById(R.id.fl_tab_3).setOnClickListener(this);
            findViewById(R.id.fl_tab_4).setOnClickListener(this);
        }

        // selectedIndex is still 0 here, so this call returns at once; tab 0's selected look comes
        // from the setup above.
        selectTab(0);
        // The font size from AppPreferences is mapped through TabConfig to the level that
        // updateTextSize expects.
        updateTextSize(new TabConfig(AppPreferences.getFontSize()).textSizeLevel);
    }

    public void setMainTabLayoutListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The index must be valid for every per-tab array (0 to 2 in three-tab mode, 0 to 4
     * otherwise), and the same index as now does nothing. Example: going from 0 to 3 in five-tab
     * mode gives tab 0 its unselected icon and tab 3 its selected one, hides tab 3's badge if it
     * has one, then stores 3.
     */
    public void selectTab(int index) {
        int previousIndex = selectedIndex;
        if (previousIndex == index) {
            return;
        }

        // Swap the icons of the previous and the new tab
        setTopDrawable(titleViews[previousIndex], unselectedIcons[previousIndex]);
        setTopDrawable(titleViews[index], selectedIcons[index]);

        // Hide badge view if needed
        if (badgeViews[index] != null) {
            TextView badgeView = badgeViews[index];
            badgeView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(badgeView, GONE);
        }

        // In the default layout the center indicators show only while tab 2 is selected; in the
        // alternate layout the first-tab indicators show only while tab 0 is.
        if (!isAltLayout) {
            // Indicators of the center tab
            if (index == 2) {
                secondTabIndicatorExtra.setVisibility(VISIBLE);
                secondTabIndicator.setVisibility(VISIBLE);
            } else {
                secondTabIndicatorExtra.setVisibility(GONE);
                secondTabIndicator.setVisibility(GONE);
            }
        } else {
            if (index == 0) {
                firstTabIndicator.setVisibility(VISIBLE);
                firstTabIndicatorExtra.setVisibility(VISIBLE);
            } else {
                firstTabIndicator.setVisibility(GONE);
                firstTabIndicatorExtra.setVisibility(GONE);
            }
        }

        // Stored last, so the icon swap above still sees the index of the tab being left.
        selectedIndex = index;
    }

    /**
     * Out-of-range indices and slots without a badge are ignored; otherwise the badge is shown
     * with the count as its text. For example, setBadgeCount(3, 5) shows "5" on slot 3 when that
     * slot has a badge, and selectTab hides it again once tab 3 is chosen.
     */
    public void setBadgeCount(int index, int count) {
        if (index >= 0 && index < badgeViews.length && badgeViews[index] != null) {
            TextView badgeView = badgeViews[index];
            badgeView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(badgeView, VISIBLE);
            badgeView.setText(String.valueOf(count));
        }
    }

    /**
     * Scales a 14 sp base for every title: level 0 gives 11.2 sp, level 1 gives 14 sp, level 2
     * gives 18.2 sp, and any other value keeps 14 sp.
     */
    public void updateTextSize(int textSize) {
        float factor = 1.0f;

        switch (textSize) {
            case 0:
                factor = 0.8f;
                break;
            case 1:
                break;
            case 2:
                factor = 1.3f;
                break;
        }

        for (int i = 0; i < titleViews.length; ++i) {
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * factor);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click goes to VdsAgent before any of the early returns below.
        VdsAgent.onClick(this, v);

        switch (v.getId()) {
            case R.id.fl_tab_0:
                // A re-tap of tab 0 is dropped unless hasFeatureEnabled is true. In that case the
                // listener is still asked, though selectTab(0) then changes nothing because the
                // index is unchanged.
                if (selectedIndex == 0 && !hasFeatureEnabled()) {
                    return;
                }
                if (listener != null && listener.canSelectTab(0)) {
                    selectTab(0);
                }
                break;
            case R.id.fl_tab_1:
                // Under the three-tab toggle the same re-tap test runs, but the check below
                // returns on any re-tap of tab 1 as well, so the listener is never asked about a
                // re-tap of this tab.
                if (FeatureToggles.isEnabled()) {
                    if (selectedIndex == 1 && !hasFeatureEnabled()) {
                        return;
                    }
                }
                if (selectedIndex == 1) {
                    return;
                }
                if (listener != null && listener.canSelectTab(1)) {
                    selectTab(1);
                }
                break;
            case R.id.fl_tab_2:
                // Same re-tap rule as tab 0: the listener is consulted again only while
                // hasFeatureEnabled is true.
                if (selectedIndex == 2 && !hasFeatureEnabled()) {
                    return;
                }
                if (listener != null && listener.canSelectTab(2)) {
                    selectTab(2);
                }
                break;
            case R.id.fl_tab_3:
                // Tabs 3 and 4 take clicks only in five-tab mode; their re-taps return without
                // asking the listener.
                if (selectedIndex == 3) {
                    return;
                }
                if (listener != null && listener.canSelectTab(3)) {
                    selectTab(3);
                }
                break;
            case R.id.fl_tab_4:
                if (selectedIndex == 4) {
                    return;
                }
                if (listener != null && listener.canSelectTab(4)) {
                    selectTab(4);
                }
                break;
        }
    }

    /**
     * Picks a slot layout from the first matching substring of config, testing the groups in this
     * order, so a string containing both "放大镜" and "广场舞" takes the first branch. Each branch
     * rebuilds both icon arrays and badgeViews, sets titles and icons on four slots and swaps one
     * panel pair. config must be non-null, and the view fields from onFinishInflate must already
     * be set.
     */
    public final void setTabConfig(String config) {
        final Resources resources = getResources();

        // Slot 2 gets no title or icon from this branch; both arrays hold ic_tab_ring for it, so
        // once selectTab touches that slot its icon is the same either way.
        if (config.contains("放大镜") || config.contains("表情包")) {
            unselectedIcons = new Drawable[] {
                resources.getDrawable(R.drawable.ic_tab_magnifier),
                resources.getDrawable(R.drawable.ic_tab_news),
                resources.getDrawable(R.drawable.ic_tab_ring),
                resources.getDrawable(R.drawable.ic_tab_dance),
                resources.getDrawable(R.drawable.ic_tab_mine)
            };

            selectedIcons = new Drawable[] {
                resources.getDrawable(R.drawable.ic_tab_magnifier_sel),
                resources.getDrawable(R.drawable.ic_tab_news_sel),
                resources.getDrawable(R.drawable.ic_tab_ring),
                resources.getDrawable(R.drawable.ic_tab_dance_sel),
                resources.getDrawable(R.drawable.ic_tab_mine_sel)
            };

            badgeViews = new TextView[] {
                null, null, null,
                findViewById(R.id.tv_tab_badge_3),
                null
            };

            titleViews[0].setText("放大镜");
            setTopDrawable(titleViews[0], selectedIcons[0]);

            titleViews[1].setText("看天下");
            setTopDrawable(titleViews[1], unselectedIcons[1]);

            titleViews[3].setText("广场舞");
            setTopDrawable(titleViews[3], unselectedIcons[3]);

            titleViews[4].setText("个人页");
            setTopDrawable(titleViews[4], unselectedIcons[4]);

            // This branch and the last two show rightPanel in place of leftPanel; the next branch
            // swaps firstPanel and secondPanel instead.
            leftPanel.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(leftPanel, GONE);
            rightPanel.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(rightPanel, VISIBLE);
        } else {
            if (config.contains("铃声") || config.contains("老歌")) {
                // Switches selectTab to the first-tab indicators and shows them right away for tab
                // 0. Slot 0 keeps the title and icon it had; both arrays hold ic_tab_ring there.
                isAltLayout = true;
                firstTabIndicator.setVisibility(VISIBLE);
                firstTabIndicatorExtra.setVisibility(VISIBLE);

                unselectedIcons = new Drawable[] {
                        resources.getDrawable(R.drawable.ic_tab_ring),
                        resources.getDrawable(R.drawable.ic_tab_magnifier),
                        resources.getDrawable(R.drawable.ic_tab_news),
                        resources.getDrawable(R.drawable.ic_tab_dance),
                        resources.getDrawable(R.drawable.ic_tab_mine)
                };

                selectedIcons = new Drawable[] {
                        resources.getDrawable(R.drawable.ic_tab_ring),
                        resources.getDrawable(R.drawable.ic_tab_magnifier_sel),
                        resources.getDrawable(R.drawable.ic_tab_news_sel),
                        resources.getDrawable(R.drawable.ic_tab_dance_sel),
                        resources.getDrawable(R.drawable.ic_tab_mine_sel)
                };

                badgeViews = new TextView[] {
                        null, null, null,
                        findViewById(R.id.tv_tab_badge_3),
                        null
                };

                titleViews[1].setText("放大镜");
                setTopDrawable(titleViews[1], unselectedIcons[1]);

                titleViews[2].setText("看天下");
                setTopDrawable(titleViews[2], unselectedIcons[2]);

                titleViews[3].setText("广场舞");
                setTopDrawable(titleViews[3], unselectedIcons[3]);

                titleViews[4].setText("个人页");
                setTopDrawable(titleViews[4], unselectedIcons[4]);

                firstPanel.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(firstPanel, GONE);
                secondPanel.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(secondPanel, VISIBLE);
            } else {
                if (config.contains("广场舞")) {
                    unselectedIcons = new Drawable[] {
                            resources.getDrawable(R.drawable.ic_tab_dance),
                            resources.getDrawable(R.drawable.ic_tab_news),
                            resources.getDrawable(R.drawable.ic_tab_ring),
                            resources.getDrawable(R.drawable.ic_tab_magnifier),
                            resources.getDrawable(R.drawable.ic_tab_mine)
                    };

                    selectedIcons = new Drawable[] {
                            resources.getDrawable(R.drawable.ic_tab_dance_sel),
                            resources.getDrawable(R.drawable.ic_tab_news_sel),
                            resources.getDrawable(R.drawable.ic_tab_ring),
                            resources.getDrawable(R.drawable.ic_tab_magnifier_sel),
                            resources.getDrawable(R.drawable.ic_tab_mine_sel)
                    };

                    // Here the badge sits on slot 0, so selecting tab 0 hides it.
                    badgeViews = new TextView[] {
                            findViewById(R.id.tv_tab_badge_0), null, null, null, null
                    };

                    titleViews[0].setText("广场舞");
                    setTopDrawable(titleViews[0], selectedIcons[0]);

                    titleViews[1].setText("看天下");
                    setTopDrawable(titleViews[1], unselectedIcons[1]);

                    titleViews[3].setText("放大镜");
                    setTopDrawable(titleViews[3], unselectedIcons[3]);

                    titleViews[4].setText("个人页");
                    setTopDrawable(titleViews[4], unselectedIcons[4]);

                    leftPanel.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(leftPanel, GONE);
                    rightPanel.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(rightPanel, VISIBLE);
                } else if (config.contains("放大字体")) {
                    unselectedIcons = new Drawable[]{
                            resources.getDrawable(R.drawable.ic_tab_news),
                            resources.getDrawable(R.drawable.ic_tab_magnifier),
                            resources.getDrawable(R.drawable.ic_tab_ring),
                            resources.getDrawable(R.drawable.ic_tab_dance),
                            resources.getDrawable(R.drawable.ic_tab_mine)
                    };

                    selectedIcons = new Drawable[]{
                            resources.getDrawable(R.drawable.ic_tab_news_sel),
                            resources.getDrawable(R.drawable.ic_tab_magnifier_sel),
                            resources.getDrawable(R.drawable.ic_tab_ring),
                            resources.getDrawable(R.drawable.ic_tab_dance_sel),
                            resources.getDrawable(R.drawable.ic_tab_mine_sel)
                    };

                    badgeViews = new TextView[]{
                            null, null, null,
                            findViewById(R.id.tv_tab_badge_3),
                            null
                    };

                    titleViews[0].setText("看天下");
                    setTopDrawable(titleViews[0], selectedIcons[0]);

                    titleViews[1].setText("放大镜");
                    setTopDrawable(titleViews[1], unselectedIcons[1]);

                    titleViews[3].setText("广场舞");
                    setTopDrawable(titleViews[3], unselectedIcons[3]);

                    titleViews[4].setText("个人页");
                    setTopDrawable(titleViews[4], unselectedIcons[4]);

                    leftPanel.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(leftPanel, GONE);
                    rightPanel.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(rightPanel, VISIBLE);
                } else {
                    unselectedIcons = new Drawable[]{
                            resources.getDrawable(R.drawable.ic_tab_news),
                            resources.getDrawable(R.drawable.ic_tab_magnifier),
                            resources.getDrawable(R.drawable.ic_tab_ring),
                            resources.getDrawable(R.drawable.ic_tab_dance),
                            resources.getDrawable(R.drawable.ic_tab_mine)
                    };

                    selectedIcons = new Drawable[]{
                            resources.getDrawable(R.drawable.ic_tab_news_sel),
                            resources.getDrawable(R.drawable.ic_tab_magnifier_sel),
                            resources.getDrawable(R.drawable.ic_tab_ring),
                            resources.getDrawable(R.drawable.ic_tab_dance_sel),
                            resources.getDrawable(R.drawable.ic_tab_mine_sel)
                    };

                    badgeViews = new TextView[]{
                            null, null, null,
                            findViewById(R.id.tv_tab_badge_3),
                            null
                    };

                    titleViews[0].setText("看天下");
                    setTopDrawable(titleViews[0], selectedIcons[0]);

                    titleViews[1].setText("放大镜");
                    setTopDrawable(titleViews[1], unselectedIcons[1]);

                    titleViews[3].setText("广场舞");
                    setTopDrawable(titleViews[3], unselectedIcons[3]);

                    titleViews[4].setText("个人页");
                    setTopDrawable(titleViews[4], unselectedIcons[4]);

                    leftPanel.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(leftPanel, GONE);
                    rightPanel.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(rightPanel, VISIBLE);
                }
            }
        }
    }

    /**
     * True when either flag of the UserSettings singleton is set; onClick's re-tap checks read it
     * on each tap.
     */
    public final boolean hasFeatureEnabled() {
        return UserSettings.getInstance().isFlagOne() || UserSettings.getInstance().isFlagTwo();
    }

    /**
     * Bounds are set to the drawable's intrinsic size first because setCompoundDrawables draws
     * with the drawable's current bounds, so without them the icon would have no size. The
     * drawable goes in the top slot and the other three slots are cleared.
     */
    public final void setTopDrawable(TextView textView, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }
}
