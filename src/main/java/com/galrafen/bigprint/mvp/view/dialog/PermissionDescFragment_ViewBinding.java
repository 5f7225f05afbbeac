/*
 * Binds a PermissionDescFragment to its layout by attaching debouncing click listeners to the
 * cancel and confirm views. Both listeners pass the clicked view to onViewClicked, which tells the
 * two apart by id. The views are kept here only so unbind can detach the listeners; unbind clears
 * the target first and throws if it is called a second time.
 */
package com.galrafen.bigprint.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrafen.bigprint.R;

/**
 * PermissionDescFragment_ViewBinding类，是PermissionDescFragment的绑定类
 */
public class PermissionDescFragment_ViewBinding implements Unbinder {

    /**绑定类的实例*/
    public PermissionDescFragment target;

    /**取消按钮*/
    public View cancelButton;

    /**确定按钮*/
    public View confirmButton;

    /**
     * 构造函数
     * @param target    PermissionDescFragment
     * @param source    view
     */
    @UiThread
    public PermissionDescFragment_ViewBinding(PermissionDescFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so both button ids must exist in
        // dialog_permission_desc.
        view = Utils.findRequiredView(source, R.id.tv_permission_cancel, "method 'onViewClicked'");
        this.cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_permission_confirm, "method 'onViewClicked'");
        this.confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * 解绑，将控件置空
     */
    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners stops later clicks from reaching a fragment that has been
        // unbound.
        this.cancelButton.setOnClickListener(null);
        this.cancelButton = null;
        this.confirmButton.setOnClickListener(null);
        this.confirmButton = null;
    }
}
