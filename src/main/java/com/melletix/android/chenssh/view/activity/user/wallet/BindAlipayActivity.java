/*
 * Binds an Alipay account to the stored user. initData loads user 1 and shows its mobile number,
 * sendCode asks the server to text a verification code to that number, and bindAlipay submits the
 * account, name, typed code and the server-returned code name. The get-code button is disabled
 * when tapped and becomes clickable again only when the request fails or the 60-second countdown
 * ends. authCodeName is shared state: only a successful sendCode sets it, and check will not call
 * bindAlipay while it is null. The activity is the callback for the bind request, so success shows
 * a toast and closes the screen, and failure shows the server message.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.model.VerificationCode;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;

/**
 * 绑定支付宝
 */
public class BindAlipayActivity extends BaseActivity implements CallBack.CommonCallback {
    
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.tv_phoneNum)
    TextView phone;
    @BindView(R.id.btn_get_code)
    TextView send;
    @BindView(R.id.et_Code)
    EditText code;
    @BindView(R.id.et_alipay_account)
    EditText alipay;
    @BindView(R.id.et_name)
    EditText name;

    /**
     * Loaded with id 1L in initData; sendCode reads its mobile from here, so it relies on initData
     * having run first.
     */
    private User user;
    private CountDownTimer timer;
    /**
     * Null until a code request succeeds; check refuses to bind while it is null, so a code typed
     * without first requesting one makes the user request again.
     */
    private String authCodeName;

    @Override
    public int initContentView() {
        return R.layout.bind_alipay_act;
    }

    @Override
    public void initView() {
        title.setText("我的支付宝");
    }

    @Override
    public void initData() {
        user = DbService.getInstance(this).setUserDao().loadUser(1L);
        phone.setText("手机号 : " + user.getMobile());
    }

    /**
     * 倒计时显示
     */
    public void countDown() {
        // The timer is built once and reused; each successful send restarts the same 60-second
        // countdown with 1-second ticks.
        if (timer == null) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, e.g. 59400 ms left shows "59秒后重新发送".
                    send.setText((millisUntilFinished / 1000) + "秒后重新发送");
                }

                @Override
                public void onFinish() {
                    // Together with the request-failure path, this is the only place the button
                    // becomes clickable again after the tap handler disabled it.
                    send.setText("重新发送");
                    send.setClickable(true);
                }
            };
        }
        timer.start();
    }

    /**
     * 发送验证码
     */
    public void sendCode() {
        RequestParams params = AppUtils.getParams(this);
        params.put("mobile", user.getMobile());
        params.put("type", 2);
        NetworkManager.sendCode(this, params, new CallBack.CommonCallback<VerificationCode>() {
            @Override
            public void onSuccess(VerificationCode verificationCode) {
                // The countdown starts only after the server confirms the send; on failure the
                // button is simply re-enabled with no countdown.
                countDown();
                ToastUtils.makeToast(BindAlipayActivity.this, "验证码发送成功");
                // Kept so bindAlipay can send it back as code_name, which pairs the typed code
                // with this particular request.
                authCodeName = verificationCode.getCode_name();
            }

            @Override
            public void onFailure(String msg) {
                send.setClickable(true);
                ToastUtils.makeToast(BindAlipayActivity.this, msg);
            }
        });
    }

    /**
     * 绑定支付宝
     */
    public void bindAlipay() {
        RequestParams params = AppUtils.getParams(this);
        // The fields' raw text is sent; check has only tested that each field is not empty.
        params.put("zfb_account", alipay.getText().toString());
        params.put("user_name", name.getText().toString());
        params.put("code", code.getText().toString());
        params.put("code_name", authCodeName);
        // Passing this routes the result to the activity's own onSuccess and onFailure.
        NetworkManager.changeZfbAccount(this, params, this);
    }

    public void check() {
        // The checks run in a fixed order, and the first one that fails shows its toast and stops;
        // binding happens only when all four pass.
        if (ViewUtils.isEmpty(code)) {
            ToastUtils.makeToast(this, "请输入验证码");
        } else if (authCodeName == null) {
            ToastUtils.makeToast(this, "请重新获取验证码");
        } else if (ViewUtils.isEmpty(alipay)) {
            ToastUtils.makeToast(this, "请输入支付宝账号");
        } else if (ViewUtils.isEmpty(name)) {
            ToastUtils.makeToast(this, "请输入姓名");
        } else {
            bindAlipay();
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_code, R.id.top_title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The button is disabled before the request goes out, so repeated taps cannot send
                // duplicate code requests while one is in flight.
                send.setClickable(false);
                sendCode();
                break;
            case R.id.btn_confirm:
                check();
                break;
            case R.id.top_title_return:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        ToastUtils.makeToast(this, "申请绑定支付宝成功");
        finish();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever sent; cancelling stops ticks from updating the
        // button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
