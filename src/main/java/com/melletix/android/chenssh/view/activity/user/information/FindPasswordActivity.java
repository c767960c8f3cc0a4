/*
 * Runs password recovery in two steps, using verification codes sent to the user's mobile. The
 * send button checks the mobile field, disables itself and requests a code of type 3. On success
 * it keeps the returned code_name and starts a 60-second countdown, which re-enables the button
 * when it ends. The next button sends the mobile number, the typed code and that code_name to
 * checkAuthCode; on success it opens ResetPasswordActivity with the returned token and closes this
 * screen. isClickNext blocks repeat verification requests while one is pending.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.CheckAuthCode;
import com.melletix.android.chenssh.model.VerificationCode;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_find_password_mobile)
    EditText mobile;
    @BindView(R.id.text_find_password_send)
    TextView send;
    @BindView(R.id.text_find_password_auth_code)
    EditText authCode;

    /**
     * Empty until a send succeeds; it pairs the typed code with the code the server issued.
     */
    private String authCodeName = "";
    private CountDownTimer timer;
    /**
     * True while a verification request is in flight; it is set in onClick and cleared in both
     * callbacks.
     */
    private boolean isClickNext = false;
    @Override
    public int initContentView() {
        return R.layout.find_password_activity;
    }

    @Override
    public void initView() {
        title.setText("找回密码");
    }

    @Override
    public void initData() {

    }

    /**
     * Only checks that the field is not empty; the number's format is not checked here.
     */
    public boolean checkMobile(){
        boolean isMobile = true;
        if (ViewUtils.isEmpty(mobile)) {
            isMobile = false;
            ToastUtils.makeToast(FindPasswordActivity.this, "手机号码不能为空");
        }
        return isMobile;
    }

    /**
     * 倒计时
     */
    public void countDown(){
        // The timer is built once and reused; on later sends, start runs it again from the full 60
        // seconds.
        if (timer == null) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, rounded down: 45300 ms remaining shows 45.
                    send.setText(millisUntilFinished / 1000 + "秒后重新发送");
                }

                @Override
                public void onFinish() {
                    send.setText("重新发送");
                    // The button becomes clickable again only here or after a failed send.
                    send.setClickable(true);
                }
            };
        }
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    public void sendAuthCode(){
        RequestParams params = AppUtils.getParams(this);
        params.put("mobile", mobile.getText().toString().trim());
        params.put("type", 3);
        NetworkManager.sendCode(this, params, new CallBack.CommonCallback<VerificationCode>() {
            @Override
            public void onSuccess(VerificationCode code) {
                countDown();
                ToastUtils.makeToast(FindPasswordActivity.this, "验证码发送成功");
                authCodeName = code.getCode_name();
                // Keeps the button disabled until the countdown's onFinish.
                send.setClickable(false);
            }
            @Override
            public void onFailure(String errMsg) {
                // Re-enables sending at once, since no countdown was started.
                send.setClickable(true);
                if (!StrUtil.isEmpty(errMsg)) {
                    ToastUtils.makeToast(FindPasswordActivity.this, errMsg);
                }
            }
        });
    }

    /**
     * 验证验证码
     */
    public void checkAuthCode(){
        RequestParams params = AppUtils.getParams(this);
        params.put("mobile", mobile.getText().toString().trim());
        params.put("code", authCode.getText().toString());
        // Sends whatever code_name the last successful send returned.
        params.put("code_name", authCodeName);
        NetworkManager.checkAuthCode(this, params, new CallBack.CommonCallback<CheckAuthCode>() {
            @Override
            public void onSuccess(CheckAuthCode code) {
                if (code != null) {
                    isClickNext = false;
                    Intent intent = new Intent(FindPasswordActivity.this, ResetPasswordActivity.class);
                    // The token from the check is the only data handed to the reset screen.
                    intent.putExtra("token", code.getToken_key());
                    finish();
                    startActivityForResult(intent, 3005);
                }
            }
            @Override
            public void onFailure(String errMsg) {
                isClickNext = false;
                if (!StrUtil.isEmpty(errMsg)) {
                    ToastUtils.makeToast(FindPasswordActivity.this, errMsg);
                }
            }
        });
    }

    @OnClick({R.id.top_title_return, R.id.text_find_password_send, R.id.btn_find_password})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.text_find_password_send:
                if (checkMobile()) {
                    // Disabled before the request, so a second tap cannot send another code while
                    // the first is pending.
                    send.setClickable(false);
                    sendAuthCode();
                }
                break;
            case R.id.top_title_return:
                finish();
                break;
            case R.id.btn_find_password:
                // Ignores the tap while a check is already pending or the mobile field is empty.
                if (!isClickNext && checkMobile()) {
                    if (!ViewUtils.isEmpty(authCode)) {
                        isClickNext = true;
                        checkAuthCode();
                    }else{
                        ToastUtils.makeToast(FindPasswordActivity.this, "请输入验证码");
                    }
                }
                break;
            default:
                break;
        }
    }
}
