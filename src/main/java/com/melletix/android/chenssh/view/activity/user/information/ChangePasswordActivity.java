/*
 * Lets the user change their password. Tapping the change button runs checkPasswordText, which
 * shows a toast for the first rule that fails. Only when every rule passes does changePassword
 * send the old and new passwords through NetworkManager, with this activity as the callback.
 * onSuccess shows a toast and closes the screen; onFailure shows the returned message.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements CallBack.CommonCallback {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.edit_change_password_old)
    EditText oldPassword;
    @BindView(R.id.edit_change_password_new)
    EditText newPassword;
    @BindView(R.id.edit_change_password_again)
    EditText againPassword;

    @Override
    public int initContentView() {
        return R.layout.change_password_act;
    }

    @Override
    public void initView() {
        title.setText("重设密码");
    }

    @Override
    public void initData() {

    }

    /**
     * 检测修改密码内容是否正确
     */
    public boolean checkPasswordText() {
        // Rules are checked in order and stop at the first failure, returning false after its
        // toast.
        if (ViewUtils.isEmpty(oldPassword)) {
            ToastUtils.makeToast(this, "旧密码不能为空");
        } else if (ViewUtils.isEmpty(newPassword)) {
            ToastUtils.makeToast(this, "新密码不能为空");
        } else if (newPassword.getText().toString().trim().length() > 20 || newPassword.getText().toString().trim().length() < 6) {
            // Length is counted after trimming, so 6 to 20 characters inclusive pass: "  abc123  "
            // has length 6.
            ToastUtils.makeToast(this, "新密码长度为6-20位");
        } else if (!newPassword.getText().toString().trim().matches("\\w+")) {
            // \w+ accepts only ASCII letters, digits and underscore, so abc-123 is rejected here.
            ToastUtils.makeToast(this, "新密码不能包含特殊字符");
        } else if (ViewUtils.isEmpty(againPassword)) {
            ToastUtils.makeToast(this, "请再次输入新密码");
        } else if (!newPassword.getText().toString().equals(againPassword.getText().toString())) {
            // This comparison uses the untrimmed texts, unlike the checks above, so both fields
            // must match exactly, spaces included.
            ToastUtils.makeToast(this, "两次输入新密码不相同");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 提交修改密码请求到服务器
     */
    public void changePassword() {
        // The trimmed values are sent, matching what checkPasswordText validated.
        RequestParams requestParams = AppUtils.getParams(this);
        requestParams.put("old_password", oldPassword.getText().toString().trim());
        requestParams.put("new_password", newPassword.getText().toString().trim());
        NetworkManager.changePassword(this, requestParams, this);
    }

    @OnClick({R.id.top_title_return, R.id.btn_change_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.btn_change_password:
                // A failed check has already shown its toast, so nothing else happens.
                if (checkPasswordText()) {
                    changePassword();
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtils.makeToast(this, "修改密码成功");
        finish();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
    }
}
