package com.galrafen.bigprint.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.money.common.utils.thread.ThreadPool;
import com.galrafen.base.framework.BaseDialogFragment;

/**
 * NewsLoadingDialog类，是资讯的Loading控件
 */
public class NewsLoadingDialog extends BaseDialogFragment {
    /**Dialog类型*/
    public int dialogType;

    /** 15s内自动消失*/
    public Runnable dismissTask = () -> dismissAllowingStateLoss();

    /**
     * 开启Dialog
     * @param activity  activity实例
     * @param dialogType    dialog类型
     * @return  NewsLoadingDialog实例
     */
    public static NewsLoadingDialog show(FragmentActivity activity, int dialogType) {
        // With a null activity nothing is shown and null is returned, so callers must check the
        // result.
        if (activity == null) {
            return null;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        // Looking up by tag makes show repeatable: a second call returns the dialog already on
        // screen.
        Fragment fragment = fm.findFragmentByTag("NewsLoadingDialog");

        // When one already exists, the dialogType passed now is ignored and the first call's type
        // stays.
        if (fragment instanceof NewsLoadingDialog) {
            //dialog已经存在
            return (NewsLoadingDialog) fragment;
        } else {
            //新建dialog
            NewsLoadingDialog newsLoadingDialog = new NewsLoadingDialog();
            Bundle bundle = new Bundle();
            // The type travels in the arguments so a recreated fragment can read it again in
            // initView.
            bundle.putInt("fun", dialogType);
            newsLoadingDialog.setArguments(bundle);
            newsLoadingDialog.show(fm, "NewsLoadingDialog");
            return newsLoadingDialog;
        }
    }

    /**
     * 设置dialog尺寸大小
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog;
        if ((dialog = getDialog()) != null) {
            Window window;
            if ((window = dialog.getWindow()) != null) {
                // Fills the screen without dimming what is behind it.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.0f;
                window.setAttributes(params);
            }
            // Neither an outside touch nor cancel closes it. It leaves only through dismissTask or
            // an explicit dismiss.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    /**
     * 销毁控件，销毁定时器
     */
    @Override
    public void onDestroyView() {
        // Cancel before the view goes away so the pending dismiss does not fire on a torn-down
        // dialog.
        cancelDismissTask();
        super.onDestroyView();
    }

    /**
     * 销毁定时器
     */
    public final void cancelDismissTask() {
        if (dismissTask != null) {
            ThreadPool.removeUITaskCallbacks(dismissTask);
            // Nulling makes repeat calls do nothing.
            dismissTask = null;
        }
    }

    /**
     * @param view  convertView
     */
    @Override
    public void initView(View view) {
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed so it cannot close the loading screen. Every other key
                // passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        ImageView ivLoading = view.findViewById(2131296757);
        TextView tvTxt = view.findViewById(2131298204);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0, which has no case and falls to the default image and text.
            dialogType = bundle.getInt("fun", 0);
        }

        // Types 4 and 7 share one image with different text, and so do types 5 and 227. Any other
        // value, such as 6, uses the default.
        switch (dialogType) {
            case 1:
                ivLoading.setImageResource(2131231165);
                tvTxt.setText(2131755062);
                break;

            case 2:
                ivLoading.setImageResource(2131231167);
                tvTxt.setText(2131755064);
                break;

            case 3:
                ivLoading.setImageResource(2131231168);
                tvTxt.setText(2131755065);
                break;

            case 4:
                ivLoading.setImageResource(2131231169);
                tvTxt.setText(2131755066);
                break;

            case 5:
                ivLoading.setImageResource(2131231170);
                tvTxt.setText(2131755068);
                break;

            case 227:
                ivLoading.setImageResource(2131231170);
                tvTxt.setText(2131755063);
                break;

            case 7:
                ivLoading.setImageResource(2131231169);
                tvTxt.setText(2131755067);
                break;

            default:
                ivLoading.setImageResource(2131231171);
                tvTxt.setText(2131755069);

                break;
        }
    }

    /**
     * 定时15s内自动消失
     */
    @Override
    public void initData() {
        scheduleDismiss();
    }

    /**
     * 定时15s内自动消失
     */
    public final void scheduleDismiss() {
        // Dismisses on the UI thread after 15000 ms, which is 15 s, unless cancelDismissTask runs
        // first.
        ThreadPool.runUITask(dismissTask, 15000L);
    }

    /**
     * @param view  convertView
     */
    @Override
    public void initListener(View view) {

    }

    /**
     * @return Layout id
     */
    @Override
    public int getLayoutId() {
        return 2131493376;
    }
}
