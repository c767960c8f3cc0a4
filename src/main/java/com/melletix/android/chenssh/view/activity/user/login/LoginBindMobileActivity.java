/*
 * Binds a phone number to the account named by the launching intent's bind_id extra, then
 * completes the login. Tapping send checks the number, starts a 60-second countdown on the send
 * label and requests a code, keeping the returned code_name. Tapping bind checks both fields and
 * posts bind_id, mobile, code and code_name. The reply arrives in this activity's own
 * onSuccess/onFailure, which store the token and chain into getUserInfo; that saves the user,
 * records analytics events and opens MainActivity. Send and bind are made unclickable while a
 * request runs and clickable again on failure or when the countdown ends.
 */
package com.melletix.android.chenssh.view.activity.user.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.model.LoginInfo;
import com.melletix.android.chenssh.model.VerificationCode;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginBindMobileActivity extends BaseActivity implements CallBack.CommonCallback<LoginInfo> {

    @BindView(R.id.text_top_title)TextView title;
    @BindView(R.id.btn_bind_mobile)Button bind;
    @BindView(R.id.text_bind_mobile_mobile)EditText mobile;
    @BindView(R.id.text_bind_mobile_auth_code)EditText code;
    @BindView(R.id.text_bind_mobile_send)TextView send;
    /**
     * Created by the first countDown call and reused on later sends; cancelled on a send failure
     * and in onDestroy.
     */
    private CountDownTimer timer;       //计时器
    /**
     * Set only when sendCode succeeds with data; sent back with the bind request, so it stays null
     * until a code has been received.
     */
    private String code_name;           //验证码标识符
    /**
     * Token from the bind reply, kept so getUserInfo can attach it to the saved User.
     */
    private String token;
    /**
     * Read from the launching intent and sent with the bind request.
     */
    private String bind_id;

    @Override
    public int initContentView() {
        return R.layout.login_bind_mobile_act;
    }

    @Override
    public void initView() {
        title.setText("绑定手机号");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null){
            finish();
        }else {
            bind_id =  intent.getStringExtra("bind_id");
        }
    }

    // 发送验证码
    public void sendAuthCode(){
        // Send is re-enabled here because onClick disabled it before calling this method; the
        // countdown and request run only for a non-empty number.
        if (ViewUtils.isEmpty(mobile)){
            ToastUtils.makeToast(this,"手机号码不能为空");
            send.setClickable(true);
        }else {
            // The countdown starts before the request so further taps are blocked at once;
            // onFailure cancels it and restores the label.
            countDown();
            RequestParams params = AppUtils.getParams(this);
            params.put("mobile",mobile.getText().toString());
            params.put("type",4);
            NetworkManager.sendCode(this, params, new CallBack.CommonCallback<VerificationCode>(){
                @Override
                public void onSuccess(VerificationCode data) {
                    // A null result leaves code_name as it was and shows no toast.
                    if (data != null){
                        code_name = data.getCode_name();
                        ToastUtils.makeToast(LoginBindMobileActivity.this,"获取验证码成功");
                    }
                }

                @Override
                public void onFailure(String msg) {
                    send.setClickable(true);
                    timer.cancel();
                    send.setText("发送验证码");
                    if (!StrUtil.isEmpty(msg)){
                        ToastUtils.makeToast(LoginBindMobileActivity.this,msg);
                    }
                }
            });
        }
    }

    /**
     * Integer division turns the time left into whole seconds, e.g. 45300 ms left shows 45;
     * onFinish makes send clickable again after 60000 ms.
     */
    public void countDown(){
        if (timer ==null){
            timer = new CountDownTimer(60000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    send.setText(millisUntilFinished/1000+"秒后重新发送");
                }

                @Override
                public void onFinish() {
                    send.setText("重新发送");
                    send.setClickable(true);
                }
            };
        }
        timer.start();
    }

    /**
     * Checks the number first, then the code, and toasts only the first empty field; only when
     * both are filled is bind disabled and the request sent, and the bind callbacks re-enable it.
     */
    public void sureCheck(){
        if (ViewUtils.isEmpty(mobile)){
            ToastUtils.makeToast(this,"手机号码不能为空");
        }else if (ViewUtils.isEmpty(code)){
            ToastUtils.makeToast(this,"验证码不能为空");
        }else{
            bind.setClickable(false);
            sure();
        }

    }

    public void sure(){
        RequestParams params = AppUtils.getParams(this);
        params.put("bind_id",bind_id);
        params.put("mobile",mobile.getText().toString());
        params.put("code",code.getText().toString());
        params.put("code_name",code_name);
        // Passing this activity as the callback routes the reply to its onSuccess and onFailure
        // below.
        NetworkManager.otherLoginBindMobile(this,params,this);
    }

    public void writeToDB(User user){
        // setUserDao is called on the shared DbService before the user is saved.
        DbService dbService = DbService.getInstance(this).setUserDao();
        dbService.saveUser(user);
    }

    /**
     * Runs only after a successful bind; on success it stores the user with the saved token, saves
     * the avatar, records both a login and a register event keyed by user id, and replaces this
     * screen with MainActivity.
     */
    public void getUserInfo(){
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getUserInfo(this, params, new CallBack.CommonCallback<User>() {
            @Override
            public void onSuccess(User data) {
                //保存用户信息
                data.setToken_key(token);
                writeToDB(data);
                ImageUtils.savaUserIcon(data.getTx_pic(),LoginBindMobileActivity.this);
                setResult(RESULT_OK);
                dismissLoading();
                Map<String,String> map = new HashMap<>();
                map.put("userid",data.getUser_id());
                MobclickAgent.onEvent(LoginBindMobileActivity.this,"__login",map);

                Map<String,String> map2 = new HashMap<>();
                map2.put("userid",data.getUser_id());
                MobclickAgent.onEvent(LoginBindMobileActivity.this,"__register",map2);

                Intent intent = new Intent(LoginBindMobileActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                bind.setClickable(true);
                ToastUtils.makeToast(LoginBindMobileActivity.this,msg);
            }
        });
    }

    @OnClick({R.id.top_title_return,R.id.btn_bind_mobile,R.id.text_bind_mobile_send})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.top_title_return:
                // Return opens LoginActivity with show set to 1 rather than only closing this
                // screen.
                Intent intent = new Intent(this,LoginActivity.class);
                intent.putExtra("show",1);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_bind_mobile:
                sureCheck();
                break;
            case R.id.text_bind_mobile_send:
                if (AppUtils.isNetworkAvailable(this)){
                    // Send stays disabled until sendAuthCode finds an empty number, the code
                    // request fails or the countdown finishes.
                    send.setClickable(false);
                    sendAuthCode();
                }else {
                    ToastUtils.makeToast(this,"出错了！请检查网络");
                }
                break;
        }
    }

    @Override
    public void onSuccess(LoginInfo data) {
        // A null reply only re-enables bind; otherwise the token and login flag are set in
        // MyApplication before user info is requested.
        if (data!=null){
            //登录成功
            token = data.getToken_key();
            MyApplication.token = token;
            MyApplication.isLogin = true;
            //请求获取用户信息
            getUserInfo();
        }else {
            bind.setClickable(true);
        }
    }

    @Override
    public void onFailure(String msg) {
        bind.setClickable(true);
        ToastUtils.makeToast(this,msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would keep updating the send label after the
        // activity is destroyed.
        if (timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }
}
