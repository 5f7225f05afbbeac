/*
 * Connects a SetRingDialog's layout to its OnClick handler. Each of five views (ringtone,
 * notification, alarm, notification bar and close) is found by id and given a debouncing listener
 * that passes the clicked view to OnClick, where the id decides the action. The views are held
 * here only so unbind can remove their listeners. unbind drops the target first, which makes a
 * second call throw, and then detaches and forgets each view.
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
 * SetRingDialog_ViewBinding类，是SetRingDialog的绑定类
 */
public class SetRingDialog_ViewBinding implements Unbinder {

    /**绑定目标*/
    public SetRingDialog target;

    /**来电铃声*/
    public View ringtoneLl;

    /**通知*/
    public View notifyLl;

    /**闹钟*/
    public View alarmLl;

    /**通知栏*/
    public View notifyBar;

    /**关闭*/
    public View ringCloseText;

    /**
     * 构造函数
     * @param target    SetRingDialog实例
     * @param source    View
     */
    @UiThread
    public SetRingDialog_ViewBinding(SetRingDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming OnClick if the id is absent, so a layout
        // without any one of the five ids fails during binding.
        view = Utils.findRequiredView(source, R.id.tv_set_ringtone, "method 'OnClick'");
        this.ringtoneLl = view;
        // Taps that come in quick succession can be dropped by the debouncing listener before they
        // reach OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // Every view shares one handler, which reads clicked.getId() to tell the buttons apart.
        view = Utils.findRequiredView(source, R.id.tv_set_notification, "method 'OnClick'");
        this.notifyLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_alarm, "method 'OnClick'");
        this.alarmLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // tv_set_notify_bar goes to the same handler and is treated there exactly like a
        // notification tap.
        view = Utils.findRequiredView(source, R.id.tv_set_notify_bar, "method 'OnClick'");
        this.notifyBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The close view also goes through OnClick, which checks for its id first and dismisses
        // without any permission check.
        view = Utils.findRequiredView(source, R.id.tv_set_ring_close, "method 'OnClick'");
        this.ringCloseText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    /**
     * 解绑，将控件置空
     */
    @Override
    @CallSuper
    public void unbind() {
        // Once target is null, a repeated unbind throws here before touching views that were
        // already cleared.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener stops clicks from reaching the dialog after unbind, and nulling
        // each field drops this binding's hold on the views.
        this.ringtoneLl.setOnClickListener(null);
        this.ringtoneLl = null;
        this.notifyLl.setOnClickListener(null);
        this.notifyLl = null;
        this.alarmLl.setOnClickListener(null);
        this.alarmLl = null;
        this.notifyBar.setOnClickListener(null);
        this.notifyBar = null;
        this.ringCloseText.setOnClickListener(null);
        this.ringCloseText = null;
    }
}
