/*
 * Privacy dialog: both buttons post a UserAgreeEvent on EventBus and close, and only agreeing
 * stores a value, which ActiveStateHelper.isActive then reads as active because it is non-empty.
 * The isNewFlow argument is read into a field in initData.
 */
package com.galrafen.bigprint.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galrafen.base.framework.BaseDialogFragment;
import com.galrafen.bigprint.R;

import org.greenrobot.eventbus.EventBus;

import defaultpackage.AppPreferences;
import defaultpackage.UserAgreeEvent;

/**
 * UserAgreementPrivacyFragment类，是用户协议与隐私政策弹框
 */
public class UserAgreementPrivacyFragment extends BaseDialogFragment {

    /**是否新用户流程*/
    public boolean isNewFlow;

    /**
     * 创建弹框
     * @param isNewFlow 是否新用户流程
     * @return  UserAgreementPrivacyFragment实例
     */
    public static UserAgreementPrivacyFragment newInstance(boolean isNewFlow) {
        UserAgreementPrivacyFragment fragment = new UserAgreementPrivacyFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments so the value survives recreation of the dialog.
        bundle.putBoolean("isNewFlow", isNewFlow);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @return Layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_agreement_privacy;
    }

    /**
     * @param view  convertView
     */
    @Override
    public void initView(View view) {
        TextView tvContent = view.findViewById(R.id.tv_privacy_content);
        tvContent.setText(R.string.privacy_content);
    }

    /**
     * 同意：保存同意状态后发出 UserAgreeEvent(true)；拒绝：发出 UserAgreeEvent(false)。两者都关闭弹框
     * @param view  convertView
     */
    @Override
    public void initListener(View view) {
        view.findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> {
            // Stored before the event is posted, so subscribers that check the preference already
            // see it.
            AppPreferences.setAgreePrivacyAndAgreement("Agree");
            EventBus.getDefault().post(new UserAgreeEvent(true));
            dismiss();
        });
        view.findViewById(R.id.tv_privacy_refuse).setOnClickListener(v -> {
            // Refusing stores nothing, so isActive stays false and a later open shows the dialog's
            // question again to any caller that checks it.
            EventBus.getDefault().post(new UserAgreeEvent(false));
            dismiss();
        });
    }

    @Override
    public void initData() {
        // Runs after both listeners are set; isNewFlow is not read anywhere in this class.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isNewFlow = bundle.getBoolean("isNewFlow");
        }
    }
}
