/*
 * Verifies the stored user's mobile number with a voice verification code. initData loads the user
 * with id 1 from the local database and shows that user's number. The get-code button requests a
 * code of type "2", keeps the returned code_name and runs a 60-second TimeCount on the button. The
 * confirm button posts the number, the typed code and the code_name to the checkMb endpoint. On
 * success, a Handler message opens a confirmation dialog while getUserInfo refreshes the cached
 * user in the database. isSendCode and isClickOk stop repeated taps while a request or countdown
 * is in progress.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * 手机认证页面
 */
public class PhoneAuthActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView mTopTitle;

    @BindView(R.id.top_title_return)
    LinearLayout btn_return;

    @BindView(R.id.get_auth_code_btn)
    Button mGetAuthCodeBtn;

    @BindView(R.id.auth_code_input)
    EditText mAuthCodeInput;

    @BindView(R.id.phone_tips)
    TextView mPhoneTips;

    /**
     * Cleared when a code is requested; set again after a failed send or when the countdown ends.
     */
    private boolean isSendCode = true;
    /**
     * Cleared when a check starts; set again when the input is empty or the check fails.
     */
    private boolean isClickOk = true;
    /**
     * Set from the send response and null until a send succeeds; it is then sent along with the
     * check.
     */
    private String codeName;
    private String phone;
    private User user;
    private TimeCount timeCount;

    private DbService dbService;
    @Override
    public int initContentView() {
        return R.layout.phone_auth;
    }

    @Override
    public void initView() {
        mTopTitle.setText("手机认证");
    }

    @Override
    public void initData() {
        initDB();
        // This user's mobile is the number used for both sending and checking codes.
        user = dbService.loadUser(1L);
        phone = user.getMobile();
        mPhoneTips.setText("您的号码" +phone+"将收到语音来电，");
    }


    public void initDB(){
        // Opens the database service once and reuses it for loadUser and writeToDB.
        if (dbService == null) {
            dbService = DbService.getInstance(this).setUserDao();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch the button after the activity ends.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.top_title_return, R.id.get_auth_code_btn, R.id.ok_btn, R.id.later_btn})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.get_auth_code_btn:
                if (isSendCode) {
                    doGetAuthCode();
                    // The flag is cleared after the request is issued; further sends stay blocked
                    // until onFailure or endTime sets it back.
                    isSendCode = false;
                }
                break;
            case R.id.ok_btn:
                if (isClickOk) {
                    isClickOk = false;
                    doAuth();
                }
                break;
            case R.id.later_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void doGetAuthCode() {
        RequestParams params= AppUtils.getParams(this);
        params.add("mobile", phone);
        params.add("type", "2");
        NetworkManager.sendVCode(this, params, new CallBack.CommonCallback<VerificationCode>() {
            @Override
            public void onSuccess(VerificationCode info) {
                codeName = info.getCode_name();
                ToastUtils.makeToast(PhoneAuthActivity.this, "发送成功");
                // A new TimeCount is created for each successful send.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
            }
            @Override
            public void onFailure(String errMsg) {
                ToastUtils.makeToast(PhoneAuthActivity.this, "发送失败");
                // Restores the button label so another request can be made right away.
                mGetAuthCodeBtn.setText("获取语音验证码");
                isSendCode = true;
            }
        });
    }
    public void endTime() {
        // View.setBackground exists only from API 16, so older devices keep their current
        // background.
        if(Build.VERSION.SDK_INT >= 16){
            mGetAuthCodeBtn.setBackground(getResources().getDrawable(R.drawable.button_bg_orange));
        }
        mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.white));

        mGetAuthCodeBtn.setText("获取语音验证码");
        // Re-enables the button so a new request can be made once the countdown is over.
        mGetAuthCodeBtn.setEnabled(true);
        isSendCode = true;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            endTime();
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            if(Build.VERSION.SDK_INT >= 16){
                mGetAuthCodeBtn.setBackground(getResources().getDrawable(R.drawable.verification_code_bg));
            }
            mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.white));

            // Pads single-digit seconds with a zero: 9400 ms left gives 9, shown as "09秒后重新发送".
            if(millisUntilFinished/1000<10){
                mGetAuthCodeBtn.setText("0" + millisUntilFinished / 1000 + "秒后重新发送");
            }else {
                mGetAuthCodeBtn.setText(millisUntilFinished /1000 + "秒后重新发送");
            }
        }
    }

    private void doAuth() {
        // An empty code is rejected locally, and the confirm button is made usable again.
        if (mAuthCodeInput.getText().toString().trim().equals("")) {
            ToastUtils.makeToast(PhoneAuthActivity.this, "验证码不能空！");
            isClickOk = true;
        }else {
            //提交数据，电话，验证码，验证码名字，回调
            RequestParams params= AppUtils.getParams(this);
            params.add("mobile", phone);
            params.add("code", mAuthCodeInput.getText().toString().trim());
            params.add("code_name", codeName);
            AsyncHttpClient client = new AsyncHttpClient();
            // Posted with a new AsyncHttpClient rather than through NetworkManager. The response
            // body is not read, so any response the library reports as a success counts as a
            // passed check.
            client.post("https://api.example/1/user/checkMb", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    // The dialog is shown through mHandler, and the user refresh starts at the
                    // same time.
                    mHandler.sendEmptyMessage(1);
                    getUserInfo();
                }
                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    ToastUtils.makeToast(PhoneAuthActivity.this, "认证失败");
                    isClickOk = true;
                }
            });
        }
    }

    /**
     * Created without an explicit Looper while the activity object is built, so messages are
     * handled on the main thread. Any exception thrown while building the dialog is dropped.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try {
                checkResultDialog();
            }catch (Exception e) {
            }
        }
    };

    private void checkResultDialog() throws Exception{
        final CheckMbDialog mDialog= new CheckMbDialog(this, R.style.MyDialog);
        mDialog.show();
        Button ok = (Button) mDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Changes only the in-memory user loaded in initData; nothing here writes that
                // change back to the database.
                user.setMobile_verify(2);
                finish();
            }
        });
    }

    public void getUserInfo() {
        RequestParams params=AppUtils.getParams(this);
        NetworkManager.getUserInfo(this, params, new CallBack.CommonCallback<User>() {
            @Override
            public void onSuccess(User info) {
                writeToDB(info);
            }

            // A failed refresh is ignored, and the cached user stays as it was.
            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    /**
     * 缓存用户信息
     */
    public void writeToDB(User user) {
        // Stored users are deleted first, so the fresh copy replaces them instead of sitting
        // beside them.
        dbService.deleteAllUser();
        dbService.saveUser(user);
    }

}
