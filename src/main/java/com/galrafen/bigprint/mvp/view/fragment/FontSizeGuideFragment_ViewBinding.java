/*
 * Wires the font size guide's view fields and clicks when constructed, and undoes all of it in
 * unbind. The constructor looks up every view by id in source, casts where a type is needed, and
 * gives the four clickable views listeners that all forward to target.onClick. It keeps those four
 * views so unbind can later strip their listeners. After unbind the binder is spent and the
 * fragment holds no views.
 */
package com.galrafen.bigprint.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrafen.bigprint.R;

/**
 * Connects the guide's fields to views and sends clicks on four views to onClick, which branches
 * on the view id. The debouncing listener drops a click that follows another one before the next
 * frame.
 */
public class FontSizeGuideFragment_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a second unbind is detected.
     */
    public FontSizeGuideFragment target;
    /**
     * The four click views are kept here because unbind must remove their listeners, and tv_ok has
     * no field on the target to reach it by.
     */
    public View closeButton1;
    public View closeButton2;
    public View touchView;
    public View okButton;

    /**
     * Must run on the UI thread after the guide's view exists; source is the root searched for
     * every id.
     */
    @UiThread
    public FontSizeGuideFragment_ViewBinding(FontSizeGuideFragment target, View source) {
        this.target = target;

        // The quoted text only labels the error message when the lookup fails; the class argument
        // also makes a view of the wrong type fail.
        target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
        target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
        target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
        // The indicators are kept as plain View, so any view type in the layout is accepted.
        target.indicatorNormal = Utils.findRequiredView(source, R.id.indicator_normal, "field 'indicatorNormal'");
        target.indicatorBig = Utils.findRequiredView(source, R.id.indicator_big, "field 'indicatorBig'");
        target.indicatorSmall = Utils.findRequiredView(source, R.id.indicator_small, "field 'indicatorSmall'");
        target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.mLlIns1 = Utils.findRequiredViewAsType(source, R.id.ll_ins1, "field 'mLlIns1'", LinearLayout.class);
        target.mLlIns2 = Utils.findRequiredViewAsType(source, R.id.ll_ins2, "field 'mLlIns2'", LinearLayout.class);

        // These views are both fields and click targets, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.iv_close_1, "field 'mIvClose1' and method 'onClick'");
        // castView checks the class of the view already found instead of searching a second time.
        target.mIvClose1 = Utils.castView(view, R.id.iv_close_1, "field 'mIvClose1'", ImageView.class);
        closeButton1 = view;
        // All four listeners call the same onClick, so the fragment must tell the buttons apart by
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'mIvClose2' and method 'onClick'");
        target.mIvClose2 = Utils.castView(view, R.id.iv_close_2, "field 'mIvClose2'", ImageView.class);
        closeButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // vTouch has no cast, so any view type under this id is accepted as a click target.
        view = Utils.findRequiredView(source, R.id.v_touch, "field 'vTouch' and method 'onClick'");
        target.vTouch = view;
        touchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The ad containers are fields only and get no click handling.
        target.mAdContainer1 = Utils.findRequiredViewAsType(source, R.id.ad_container_1, "field 'mAdContainer1'", FrameLayout.class);
        target.mAdContainer2 = Utils.findRequiredViewAsType(source, R.id.ad_container_2, "field 'mAdContainer2'", FrameLayout.class);

        // Required lookups throw IllegalStateException when the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        // tv_ok is bound for its click alone; okButton is the only reference kept to it.
        okButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * A second call throws. The target is cleared first, then the fields and listeners, so the
     * views no longer refer to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because this.target is nulled before the fragment's fields are
        // cleared.
        FontSizeGuideFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields lets the views go with the destroyed view while the fragment itself
        // lives on.
        target.tvNormal = null;
        target.tvBig = null;
        target.tvSmall = null;
        target.indicatorNormal = null;
        target.indicatorBig = null;
        target.indicatorSmall = null;
        target.finger = null;
        target.seekBar = null;
        target.mLlIns1 = null;
        target.mLlIns2 = null;
        target.mIvClose1 = null;
        target.mIvClose2 = null;
        target.vTouch = null;
        target.mAdContainer1 = null;
        target.mAdContainer2 = null;

        // Listeners are removed before the references are dropped; otherwise a view still on
        // screen would keep calling onClick on the fragment.
        closeButton1.setOnClickListener(null);
        closeButton1 = null;
        closeButton2.setOnClickListener(null);
        closeButton2 = null;
        touchView.setOnClickListener(null);
        touchView = null;
        okButton.setOnClickListener(null);
        okButton = null;
    }
}
