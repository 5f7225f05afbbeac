/*
 * Shows a full-screen, non-cancellable news loading dialog whose picture and text depend on an
 * integer type, and closes it on its own after a delay. show returns a fragment already added
 * under the tag NewsLoadingDialog instead of creating another; otherwise it passes the type in the
 * arguments under "fun". initView reads the type back and picks the drawable and string. initData
 * posts dismissTask through ThreadPool with a 15000 ms delay, and onDestroyView removes that
 * pending task so it cannot fire after the view is gone.
 */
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
import com.galrafen.bigprint.R;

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
        // A null activity yields null, so callers must check the result before using it.
        if (activity == null) {
            return null;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("NewsLoadingDialog");

        // When the tag is found, the existing dialog is returned as it is; the dialogType passed
        // to this call is ignored and its text is not updated.
        if (fragment instanceof NewsLoadingDialog) {
            //dialog已经存在
            return (NewsLoadingDialog) fragment;
        } else {
            //新建dialog
            NewsLoadingDialog newsLoadingDialog = new NewsLoadingDialog();
            Bundle bundle = new Bundle();
            // The key "fun" must match the one read in initView; if it is absent there, the type
            // falls back to 0 and the default picture and text are shown.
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
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT in both directions with a dimAmount of 0 makes the window cover the
                // screen without darkening what lies behind it.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.0f;
                window.setAttributes(params);
            }
            // Outside touches and cancel do not close it, and the key listener in initView also
            // swallows back presses, so only the delayed task or an explicit dismiss closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    /**
     * 销毁控件，销毁定时器
     */
    @Override
    public void onDestroyView() {
        // Removes the pending auto-dismiss before the view is torn down, so it does not run on a
        // fragment that is already going away.
        cancelDismissTask();
        super.onDestroyView();
    }

    /**
     * 销毁定时器
     */
    public final void cancelDismissTask() {
        if (dismissTask != null) {
            ThreadPool.removeUITaskCallbacks(dismissTask);
            // Nulling the field makes repeat calls do nothing, but the same instance has no
            // runnable left to schedule afterwards.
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
                // Returning true consumes the back key's events so the dialog stays open; every
                // other key is passed on unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        ImageView ivLoading = view.findViewById(R.id.iv_news_loading);
        TextView tvTxt = view.findViewById(R.id.tv_news_loading);

        Bundle bundle = getArguments();
        if (bundle != null) {
            dialogType = bundle.getInt("fun", 0);
        }

        // Types 1 to 5, 7 and 227 each have their own text; 227 reuses picture 5 and 7 reuses
        // picture 4. Any other value, including 0 when no arguments were set, uses the default
        // pair.
        switch (dialogType) {
            case 1:
                ivLoading.setImageResource(R.drawable.ic_news_loading_1);
                tvTxt.setText(R.string.news_loading_text_1);
                break;

            case 2:
                ivLoading.setImageResource(R.drawable.ic_news_loading_2);
                tvTxt.setText(R.string.news_loading_text_2);
                break;

            case 3:
                ivLoading.setImageResource(R.drawable.ic_news_loading_3);
                tvTxt.setText(R.string.news_loading_text_3);
                break;

            case 4:
                ivLoading.setImageResource(R.drawable.ic_news_loading_4);
                tvTxt.setText(R.string.news_loading_text_4);
                break;

            case 5:
                ivLoading.setImageResource(R.drawable.ic_news_loading_5);
                tvTxt.setText(R.string.news_loading_text_5);
                break;

            case 227:
                ivLoading.setImageResource(R.drawable.ic_news_loading_5);
                tvTxt.setText(R.string.news_loading_text_227);
                break;

            case 7:
                ivLoading.setImageResource(R.drawable.ic_news_loading_4);
                tvTxt.setText(R.string.news_loading_text_7);
                break;

            default:
                ivLoading.setImageResource(R.drawable.ic_news_loading_default);
                tvTxt.setText(R.string.news_loading_text_default);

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
        // With a delay of 15000 ms, a dialog shown at time t closes itself at about t plus 15 s
        // unless onDestroyView removed the task first.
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
        return R.layout.dialog_news_loading;
    }
}
