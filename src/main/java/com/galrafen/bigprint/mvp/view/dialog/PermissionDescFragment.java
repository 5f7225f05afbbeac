/*
 * Shows a non-cancellable dialog that explains a permission request, optionally with text from the
 * caller, and reports which of its two buttons was pressed. show and showWithDesc both look up the
 * tag permission_desc and return the existing fragment if there is one, so the desc from a later
 * call is dropped. initView writes the desc argument into the text view only when it is non-empty.
 * The binding class routes both button clicks to onViewClicked, which calls the listener given to
 * setListener and then dismisses the dialog.
 */
package com.galrafen.bigprint.mvp.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.galrafen.base.framework.BaseDialogFragment;
import com.galrafen.bigprint.R;

/**
 * PermissionDescFragment类，是权限说明控件
 */
public class PermissionDescFragment extends BaseDialogFragment {

    /**设置权限说明监听器*/
     public ActionListener listener;

    /**设置权限说明的KEY值*/
     public static String DESC_KEY = "desc";

    /**
     * 开启权限设置请求的弹框
     * @param activity  Activity实例
     * @return  PermissionDescFragment
     */
    public static PermissionDescFragment show(FragmentActivity activity) {
        // activity must not be null here; unlike NewsLoadingDialog.show, there is no null check.
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment frg = fm.findFragmentByTag("permission_desc");
        if (frg instanceof PermissionDescFragment) {
            return (PermissionDescFragment) frg;
        }
        PermissionDescFragment frag = new PermissionDescFragment();
        frag.show(fm, "permission_desc");
        return frag;
    }

    /**
     * 设置取消和确定的按钮的监听器
     * @param listener  ActionListener
     */
    public void setListener(ActionListener listener) {
        // The listener is held only in this field and not in the arguments, so a fragment the
        // system recreates has none until it is set again; until then, clicks only dismiss.
        this.listener = listener;
    }

    /**
     * 设置弹框不可取消
     * @param inflater  布局管理器
     * @param container 父布局
     * @param savedInstanceState    Bundle
     * @return  root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        // Setting both flags blocks outside touches and the back key, which leaves the two buttons
        // as the only way to close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 设置该类视图点击的事件分发
     * @param view  点击的视图
     */
    @OnClick({R.id.tv_permission_cancel, R.id.tv_permission_confirm})
    public void onViewClicked(View view) {

        // With a null listener the callback is skipped, but the dialog still closes below.
        switch (view.getId()) {
            case R.id.tv_permission_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_permission_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Allowing state loss lets a click that arrives after onSaveInstanceState close the dialog
        // without throwing.
        dismissAllowingStateLoss();
    }

    /**
     * @param view  convertView
     */
    @Override
    public void initView(View view) {
        Bundle b = getArguments();
        if (b != null) {
            // A null or empty desc leaves the layout's own text in place.
            String desc = b.getString(DESC_KEY);
            if (!TextUtils.isEmpty(desc)) {
                TextView tvDesc = view.findViewById(R.id.tv_permission_desc);
                tvDesc.setText(desc);
            }
        }
    }

    /**
     * @param view   convertView
     */
    @Override
    public void initListener(View view) {

    }

    /**
     * @return Layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_desc;
    }

    /**
     * 开启权限设置请求的弹框
     * @param activity  Activity实例
     * @param desc  设置权限说明
     * @return  PermissionDescFragment
     */
    public static PermissionDescFragment showWithDesc(FragmentActivity activity, String desc) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment frg = fm.findFragmentByTag("permission_desc");
        if (frg instanceof PermissionDescFragment) {
            return (PermissionDescFragment) frg;
        }
        PermissionDescFragment frag = new PermissionDescFragment();
        Bundle b = new Bundle();
        // Stored under DESC_KEY so initView can read it back, including when the fragment is
        // rebuilt from its arguments.
        b.putString(DESC_KEY, desc);
        frag.setArguments(b);
        frag.show(fm, "permission_desc");
        return frag;
    }

    /**
     * Nothing to load here; all content comes from the arguments in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * 设置权限的监听器
     */
    public interface ActionListener {
        /**
         * 取消操作
         */
        void onCancel();

        /**
         * 确认操作
         */
        void onConfirm();
    }
}
