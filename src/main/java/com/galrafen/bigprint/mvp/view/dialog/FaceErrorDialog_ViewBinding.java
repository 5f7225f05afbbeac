/*
 * Wires a FaceErrorDialog to its inflated layout. The constructor finds the title view and the two
 * side text views in the source view and stores them in the dialog's fields. Clicks on the side
 * views go to onLeftClick and onRightClick through debouncing listeners. The two clickable views
 * are also kept here so unbind can detach their listeners and clear every reference, and unbind
 * may run only once per binding.
 */
package com.galrafen.bigprint.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrafen.bigprint.R;

/**
 * FaceErrorDialog_ViewBinding类，是FaceErrorDialog的绑定类
 */
public class FaceErrorDialog_ViewBinding implements Unbinder {

    /**绑定类实例*/
    public FaceErrorDialog target;

    /**左边TextView的View*/
    public View leftView;

    /**右边TextView的View*/
    public View rightView;

    /**
     * 构造函数
     * @param target    FaceErrorDialog实例
     * @param source    View
     */
    @UiThread
    public FaceErrorDialog_ViewBinding(FaceErrorDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if tv_title is missing or is
        // not a TextView, so a broken layout fails here during binding rather than later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_face_left, "field 'mTvLeft' and method 'onLeftClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_face_left, "field 'mTvLeft'", TextView.class);
        // Kept only so unbind can remove the listener; the dialog's own mTvLeft reference is
        // cleared separately.
        this.leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_face_right, "field 'mTvRight' and method 'onRightClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_face_right, "field 'mTvRight'", TextView.class);
        this.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRightClick();
            }
        });
    }

    /**
     * 解绑，将控件置空
     */
    @Override
    @CallSuper
    public void unbind() {
        FaceErrorDialog target = this.target;
        // The first call nulls target, so any second call throws here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvLeft = null;
        target.mTvRight = null;

        this.leftView.setOnClickListener(null);
        this.leftView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
    }
}
