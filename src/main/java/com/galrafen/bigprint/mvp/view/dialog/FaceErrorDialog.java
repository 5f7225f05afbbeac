/*
 * Prompt dialog with a title and two buttons. show passes the title through the arguments, so
 * initView can set it again after recreation, while the listener is kept in a field. Each button
 * handler tells the listener first and then dismisses, so the listener runs while the dialog is
 * still shown.
 */
package com.galrafen.bigprint.mvp.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.galrafen.base.framework.BaseDialogFragment;
import com.galrafen.bigprint.R;

/**
 * FaceErrorDialog类，是带标题和左右两个按钮的提示框
 */
public class FaceErrorDialog extends BaseDialogFragment {

    /**标题*/
    public TextView mTvTitle;

    /**左边按钮*/
    public TextView mTvLeft;

    /**右边按钮*/
    public TextView mTvRight;

    /**按钮点击监听器*/
    public ActionListener listener;

    /**
     * 创建并显示提示框
     * @param activity  Activity实例
     * @param title 标题
     * @param listener  按钮点击监听器
     * @return  FaceErrorDialog
     */
    public static FaceErrorDialog show(FragmentActivity activity, String title, ActionListener listener) {
        FaceErrorDialog dialog = new FaceErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        // Only the title survives recreation through the arguments; this field is set just for the
        // instance made here.
        dialog.listener = listener;
        // The tag lets callers find this dialog in the activity's fragment manager.
        dialog.show(activity.getSupportFragmentManager(), "face_error");
        return dialog;
    }

    /**
     * 左边按钮：通知监听器后关闭
     */
    public void onLeftClick() {
        // A null listener is allowed; the dialog still closes.
        if (listener != null) {
            listener.onLeftClick();
        }
        // Allowing state loss means closing never throws after the state was saved, at the cost
        // that the dismissal may not be kept.
        dismissAllowingStateLoss();
    }

    /**
     * 右边按钮：通知监听器后关闭
     */
    public void onRightClick() {
        if (listener != null) {
            listener.onRightClick();
        }
        dismissAllowingStateLoss();
    }

    /**
     * @param view  convertView
     */
    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A dialog made without show has no arguments and keeps the layout's own title text.
            mTvTitle.setText(bundle.getString("title"));
        }
    }

    /**
     * @param view  convertView
     */
    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    /**
     * @return Layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_face_error;
    }

    /**
     * 按钮点击监听器
     */
    public interface ActionListener {
        /**
         * 点击了左边按钮
         */
        void onLeftClick();

        /**
         * 点击了右边按钮
         */
        void onRightClick();
    }
}
