/*
 * Lets the user enter a new password twice, checks it, and sends it together with the token from
 * the starting intent to NetworkManager.findPassword. The reset button calls checkPasswordText,
 * which toasts the first broken rule and returns false, and resetPassword runs only when it
 * returns true. The result comes back to onSuccess, which sets RESULT_OK and finishes, or to
 * onFailure, which only shows the message.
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
 * 找回密码二：验证手机后重设密码
 */
public class ResetPasswordActivity extends BaseActivity implements CallBack.CommonCallback {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.edit_reset_password_new)
    EditText newPassword;
    @BindView(R.id.edit_reset_password_again)
    EditText againPassword;

    /**
     * token_key returned by the mobile check in FindPasswordActivity
     */
    private String token;

    @Override
    public int initContentView() {
        return R.layout.reset_password_act;
    }

    @Override
    public void initView() {
        title.setText("重设密码");
        // getStringExtra returns null when the intent carries no token extra, and that null is
        // what resetPassword would then send.
        token = getIntent().getStringExtra("token");
    }

    @Override
    public void initData() {

    }

    /**
     * 检测新密码内容是否正确
     */
    public boolean checkPasswordText() {
        if (ViewUtils.isEmpty(newPassword)) {
            ToastUtils.makeToast(this, "新密码不能为空");
        } else if (newPassword.getText().toString().trim().length() > 20 || newPassword.getText().toString().trim().length() < 6) {
            ToastUtils.makeToast(this, "新密码长度为6-20位");
        } else if (!newPassword.getText().toString().trim().matches("\\w+")) {
            ToastUtils.makeToast(this, "新密码不能包含特殊字符");
        } else if (ViewUtils.isEmpty(againPassword)) {
            ToastUtils.makeToast(this, "请再次输入新密码");
        } else if (!newPassword.getText().toString().equals(againPassword.getText().toString())) {
            ToastUtils.makeToast(this, "两次输入新密码不相同");
        } else {
            // true is returned only when every rule passes; each failure path shows its toast and
            // falls through to false.
            return true;
        }
        return false;
    }

    public void resetPassword() {
        RequestParams params = AppUtils.getParams(this);
        params.put("token", token);
        // The trimmed new password is sent, which is the same text the length and pattern checks
        // looked at.
        params.put("new_password", newPassword.getText().toString().trim());
        NetworkManager.findPassword(this, params, this);
    }

    @OnClick({R.id.top_title_return, R.id.btn_reset_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.btn_reset_password:
                // No request is sent unless every check passes.
                if (checkPasswordText()) {
                    resetPassword();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Any success callback lands here without the response being read. RESULT_OK tells the
        // starting activity that the reset went through.
        ToastUtils.makeToast(this, "密码重设成功，请重新登录");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // The inputs stay filled, so the user can press reset again.
        ToastUtils.makeToast(this, msg);
    }
}
