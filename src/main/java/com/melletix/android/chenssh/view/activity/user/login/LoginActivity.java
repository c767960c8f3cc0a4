/*
 * Runs the combined login and registration screen, which signs a user in by phone and password, by
 * QQ or WeChat authorization through ShareSDK, or by registering and then logging in with the new
 * credentials. Every successful path stores the token in MyApplication and a "LoginType"
 * preferences record, then getUserInfo loads the profile, saves it locally, signs in to chat and
 * analytics, broadcasts EventBus refresh events and calls intent() to close the screen. The show
 * field, read from the launching Intent, picks the panel shown first and whether leaving opens
 * MainActivity. Third-party callbacks reach otherLogin either directly or through
 * onLoginBackListener and handler.
 */
package com.melletix.android.chenssh.view.activity.user.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.events.OpenJsEvent;
import com.melletix.android.chenssh.interfaces.OnLoginBackListener;
import com.melletix.android.chenssh.model.OtherLogin;
import com.melletix.android.chenssh.model.RegisterInfo;
import com.melletix.android.chenssh.model.VerificationCode;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AliChatUtils;
import com.melletix.android.chenssh.util.AliasUtil;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.util.LoginListener;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.user.information.FindPasswordActivity;
import com.melletix.android.chenssh.view.activity.user.set.AboutUsActivity;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录_注册
 */
public class LoginActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields from the layout returned by initContentView, so they are
     * usable from initView onward.
     */
    @BindView(R.id.image_login)
    ImageView topImage;
    @BindView(R.id.text_login_mobile)
    EditText loginMobile;
    @BindView(R.id.text_password)
    EditText loginPassword;
    @BindView(R.id.login)
    View loginLayout;
    @BindView(R.id.register)
    View registerLayout;
    @BindView(R.id.text_register_mobile)
    EditText registerMobile;
    @BindView(R.id.text_register_auth_code)
    EditText registerAuthCode;
    @BindView(R.id.text_register_password)
    EditText registerPassword;
    @BindView(R.id.text_register_nickname)
    EditText registerNickname;
    @BindView(R.id.text_register_invitation_code)
    EditText registerInvitationCode;
    @BindView(R.id.text_register_send)
    TextView registerSend;
    @BindView(R.id.name)
    TextView name;
    /**
     * Token from the latest login or third-party login response, kept so getUserInfo can copy it
     * into the User it saves.
     */
    private String token;
    /**
     * Set from the verification code response in sendAuthCode and sent as code_name by register;
     * it stays empty if no code was requested or the request failed.
     */
    private String authCodeName = "";
    private int show = 0;//show, 通过show来区分是跳转到 登陆界面(show == 0) 还是 注册界面(show == 2)
    /**
     * Created on the first countDown call and reused afterwards; onDestroy cancels it.
     */
    private CountDownTimer timer;
    private LoadingPopupWindow loadingPopupWindow;
    private DbService dbService;
    /**
     * Built in onCreate around onLoginBackListener and set as the platform listener in
     * getOtherLoginInfo before showUser.
     */
    private LoginListener loginListener;

    /**
     * Created with the no-argument constructor during activity construction, so it runs
     * handleMessage on the main thread; what 1 carries a Platform sent by onLoginBackListener.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Platform platForm = (Platform) msg.obj;

                    PlatformDb platFormDb = platForm.getDb();
                    String userName1 = platFormDb.getUserId();
                    // Only calls otherLogin when the platform database yields a user id; otherwise
                    // the message is dropped and the loading popup stays up.
                    if (StrUtil.parseEmpty(userName1) != null) {
                        //登陆第三方接口
                        otherLogin(platFormDb, platForm.getName());
                    }

                    break;
            }
        }
    };
    OnLoginBackListener onLoginBackListener = new OnLoginBackListener() {
        @Override
        public void onReBack(Platform platForm) {
            // A null platform means no user data came back, so only the loading popup is closed;
            // otherwise the platform goes to handler as message 1.
            if (platForm != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = platForm;
                handler.sendMessage(message);
            } else {
                dismissLoading();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API 19 and above get translucent status and navigation bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        loginListener = new LoginListener(onLoginBackListener);

        //处理剪切板入口
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Pre-fills the registration invitation code from the clipboard: text starting with
        // "#YQM#" has that 5-character prefix removed, so "#YQM#AB12" puts "AB12" into
        // registerInvitationCode, while "x#YQM#1" or a bare "#YQM#" leaves the field empty.
        if (cmb != null) {
            // Newer platforms read the first item of the primary clip; any exception, such as an
            // item with no text, is printed and ignored.
            if (Build.VERSION.SDK_INT > 11) {
                ClipData clipData = cmb.getPrimaryClip();
                if (clipData != null) {
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        try {
                            if (!StrUtil.isEmpty(item.getText().toString().trim())) {
                                String Invitation_cover = item.getText().toString().trim();
                                if (Invitation_cover.contains("#YQM#")) //邀请码
                                {
                                    // contains("#YQM#") guarantees at least 5 characters, so
                                    // substring(0, 5) cannot throw here.
                                    String strIn = Invitation_cover.substring(0, 5);
                                    if (strIn.equals("#YQM#")) {
                                        if (Invitation_cover.length() > 5) {
                                            String yaoqingma = Invitation_cover.substring(5, Invitation_cover.length());
                                            registerInvitationCode.setText(yaoqingma);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {
                if (cmb.getText() != null) {
                    if (cmb.getText() != null) {
                        String Invitation_cover = cmb.getText().toString().trim();
                        if (Invitation_cover.contains("#YQM#")) //邀请码
                        {
                            String strIn = Invitation_cover.substring(0, 5);
                            if (strIn.equals("#YQM#")) {
                                if (Invitation_cover.length() > 5) {
                                    String yaoqingma = Invitation_cover.substring(5, Invitation_cover.length());
                                    registerInvitationCode.setText(yaoqingma);
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    @Override
    public int initContentView() {
        return R.layout.login_register;
    }

    @Override
    public void initView() {
        // The header title is the city name from GetAppId followed by the home_title1 string.
        name.setText( new GetAppId(LoginActivity.this).getCityName()+getString(R.string.home_title1));

        Intent intent = getIntent();
        if (intent != null) {
            int type = 0;
            try {
                // Missing extras default to 0, so a plain launch shows the login panel with show
                // == 0.
                type = intent.getIntExtra("type", 0);//是否登录界面,如果是登录界面，则隐藏显示
                show = intent.getIntExtra("show", 0);//显示登录 还是 注册(show = 2), 默认为登录
            } catch (Exception ex) {
            }
            if (type == 1)//如果是登录界面，则隐藏显示
            {
                dismissLoading();//隐藏了
            }
            // show == 2 opens on the registration panel and banner; any other value hides
            // registration and leaves the login panel as laid out.
            if (show == 2) {//表示跳转到注册
                loginLayout.setVisibility(View.GONE);
                registerLayout.setVisibility(View.VISIBLE);
                topImage.setImageResource(R.mipmap.register_banner);
            } else {
                registerLayout.setVisibility(View.GONE);
            }
        } else {
            registerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.text_login_forget_password, R.id.btn_login, R.id.image_login_qq, R.id.image_login_wechat,
            R.id.image_login_return, R.id.text_go_login, R.id.text_go_register, R.id.text_register_send,
            R.id.text_register_serve, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {

            // Each case below maps one bound view id to its action; ids not listed in @OnClick
            // never reach this method.
            case R.id.text_login_forget_password://找回密码一 验证手机号
                Intent intent1 = new Intent(LoginActivity.this, FindPasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_login://登陆
                // After validation the login request is posted 1500 ms later on a new local
                // Handler, which shadows the handler field; the popup shows "正在登录" during the
                // wait.
                if (checkLoginTextEmpty()) {
                    showLoadingPopup("正在登录");
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            login(loginMobile.getText().toString().trim(), loginPassword.getText().toString().trim());
                        }
                    }, 1500);
                }
                break;
            // The QQ and WeChat buttons share one path: show the popup, then authorization with
            // the platform name, which decides otherLogin through the Platform check or the
            // authorize flow.
            case R.id.image_login_qq://qq登录授权
                showLoadingPopup("正在登录");
                authorization(QQ.NAME);
                break;
            case R.id.image_login_wechat://微信登录授权
                showLoadingPopup("正在登录");
                authorization(Wechat.NAME);
                break;
            case R.id.image_login_return://返回
                // With show != 0 the screen was opened with a target page, so leaving it starts
                // MainActivity before finishing; with show == 0 it just finishes.
                if (show != 0) {//跳转到主界面的时候
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            // These two cases only swap which panel is visible and the banner image; entered text
            // stays in the fields.
            case R.id.text_go_login:
                loginLayout.setVisibility(View.VISIBLE);
                registerLayout.setVisibility(View.GONE);
                topImage.setImageResource(R.mipmap.login_banner);
                break;
            case R.id.text_go_register:
                loginLayout.setVisibility(View.GONE);
                registerLayout.setVisibility(View.VISIBLE);
                topImage.setImageResource(R.mipmap.register_banner);
                break;
            case R.id.text_register_send://发送验证码
                // The send button is made unclickable before the request; sendAuthCode or the
                // timer's onFinish makes it clickable again.
                if (AppUtils.isNetworkAvailable(LoginActivity.this)) {
                    registerSend.setClickable(false);
                    sendAuthCode();//发送验证码
                } else {
                    ToastUtils.makeToast(this, "出错了！请检查网络");
                }
                break;
            case R.id.text_register_serve:
                // Opens AboutUsActivity with type 4 from the registration panel's terms link.
                Intent in = new Intent(LoginActivity.this, AboutUsActivity.class);
                in.putExtra("type", 4);
                startActivity(in);
                break;
            case R.id.btn_register:
                // register() runs only when every registration field passes
                // checkRegisterTextEmpty.
                if (checkRegisterTextEmpty()) {
                    showLoadingPopup("正在注册");
                    register();
                }
                break;
        }
    }

    /**
     * 验证码倒计时
     */
    public void countDown() {
        // One CountDownTimer lasting 60000 ms with 1000 ms ticks; the label shows whole seconds
        // left, so 59000 ms remaining reads "59秒后重新发送".
        if (timer == null) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    registerSend.setText(millisUntilFinished / 1000 + "秒后重新发送");
                }

                @Override
                public void onFinish() {
                    // At the end the button is clickable again and offers a resend.
                    registerSend.setText("重新发送");
                    registerSend.setClickable(true);
                }
            };
        }
        // start() runs on every call, so a later request restarts the 60-second count with the
        // same timer.
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so onTick and onFinish no longer update registerSend once
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 判断注册的输入项
     */
    public boolean checkRegisterTextEmpty() {
        // Checks fields in order and toasts only the first problem; true only when all pass. The
        // password must be 6 to 20 characters after trimming and match \w+ (letters, digits,
        // underscore), so "abc_12" passes and "abc 12" fails. The nickname must be 1 to 10
        // characters from the 一-龥 character range, ASCII letters or digits.
        if (ViewUtils.isEmpty(registerMobile)) {
            ToastUtils.makeToast(LoginActivity.this, "手机号码不能为空");
        } else if (ViewUtils.isEmpty(registerAuthCode)) {
            ToastUtils.makeToast(LoginActivity.this, "验证码不能为空");
        } else if (ViewUtils.isEmpty(registerPassword)) {
            ToastUtils.makeToast(LoginActivity.this, "密码不能为空");
        } else if (registerPassword.getText().toString().trim().length() > 20
                || registerPassword.getText().toString().trim().length() < 6) {
            ToastUtils.makeToast(LoginActivity.this, "密码长度为6-20位");
        } else if (!registerPassword.getText().toString().trim().matches("\\w+")) {//3-1，判断是否输入了特殊字符
            ToastUtils.makeToast(LoginActivity.this, "密码不能包含特殊字符");
        } else if (ViewUtils.isEmpty(registerNickname)) {
            ToastUtils.makeToast(LoginActivity.this, "昵称不能为空");
        } else if (registerNickname.getText().toString().trim().length() > 10) {
            ToastUtils.makeToast(LoginActivity.this, "昵称长度为10个字以内");
        } else if (!registerNickname.getText().toString().trim().matches("^[一-龥a-zA-Z0-9]+$")) {
            ToastUtils.makeToast(LoginActivity.this, "昵称只能为汉字、字母、数字");
        } else {
            return true;
        }

        return false;
    }

    /**
     * 判断登录的输入项
     */
    public boolean checkLoginTextEmpty() {
        // Only checks that phone and password are non-empty; format and length are left to the
        // server.
        if (ViewUtils.isEmpty(loginMobile)) {
            ToastUtils.makeToast(LoginActivity.this, "手机号码不能为空");
        } else if (ViewUtils.isEmpty(loginPassword)) {
            ToastUtils.makeToast(LoginActivity.this, "密码不能为空");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 登陆
     */
    public void login(final String phone, final String password) {
        // Starts from AppUtils.getParams common parameters and adds the mobile and password.
        RequestParams params = AppUtils.getParams(LoginActivity.this);
        params.put("mobile", phone);
        params.put("password", password);
        NetworkManager.login(this, params, new CallBack.CommonCallback<User>() {
            @Override
            public void onSuccess(User data) {
                // A null User leaves the popup open and does nothing further.
                if (data != null) {
                    token = data.getToken_key();
                    // Global login state is set before profile loading, so getUserInfo and
                    // getUserInfo1 run as the logged-in user.
                    MyApplication.token = token;
                    MyApplication.isLogin = true;
                    //记录userid
                    MobclickAgent.onProfileSignIn(loginMobile.getText().toString().trim());
                      // Records this as phone login, type "0", with the phone and password in the
                      // "LoginType" preferences; third-party logins write type "1" or "2" here.
                      SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("LoginType", 0);
                                SharedPreferences.Editor editor = sp.edit();
                    editor.putString("type", "0");
                    editor.putString("phone",phone);
                    editor.putString("password",password);
                    editor.commit();

                    // getUserInfo finishes the flow by calling intent(), which closes this screen.
                    getUserInfo();
                    getUserInfo1();
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                if (!StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(LoginActivity.this, msg);
                }
            }
        });
    }

    /**
     * 第三方登陆接口
     */
    public void otherLogin(final PlatformDb platFormDb, final String platName) {
        // The platform name sets the server type: QQ maps to 1 and any other name, here WeChat, to
        // 2.
        int type;
        if (platName.equals(QQ.NAME))
            type = 1;//qq
        else
            type = 2;//微信
        RequestParams params = AppUtils.getParams(LoginActivity.this);
        params.put("openid", platFormDb.getUserId());
        params.put("nickname", platFormDb.getUserName());
        // QQ sends an empty unionid; WeChat sends the unionid stored in the platform database.
        if (type == 1)
            params.put("unionid", "");//qq 不传 unionid
        else
            params.put("unionid", platFormDb.get("unionid"));
        // Gender "m" sends 1, any other non-empty value sends 2, and an empty gender defaults to
        // "1".
        if (StrUtil.isEmpty(platFormDb.getUserGender())) {
            params.put("sex", "1");//性别 默认为1
        } else {
            params.put("sex", platFormDb.getUserGender().equals("m") ? 1 : 2);
        }
        params.put("tx_pic", platFormDb.getUserIcon());
        params.put("type", type);

        NetworkManager.otherLogin(this, params, new CallBack.CommonCallback<OtherLogin>() {
            @Override
            public void onSuccess(OtherLogin data) {
                if (data != null) {
                    // Status 1 means the account is ready and the flow continues as for phone
                    // login; any other status means a phone number must be bound, so
                    // LoginBindMobileActivity opens with the server's bind_id and this screen
                    // finishes with RESULT_OK.
                    if (data.getStatus() == 1) {//登陆成功
                        token = data.getToken_key();
                        MyApplication.token = token;
                        MyApplication.isLogin = true;
                         // Stores the third-party profile data in "LoginType" with the same sex
                         // rule as the request and type "1" for QQ or "2" for others.
                         SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("LoginType", 0);
                                SharedPreferences.Editor editor = sp.edit();
                    editor.putString("openid",platFormDb.getUserId());
                    editor.putString("nickname",platFormDb.getUserName());
                    editor.putString("unionid",platFormDb.get("unionid"));
                     if (StrUtil.isEmpty(platFormDb.getUserGender())) {
                       editor.putString("sex", "1");//性别 默认为1
                     } else {
                          editor.putString("sex",(platFormDb.getUserGender().equals("m") ? 1 : 2)+"");
                      }
                    editor.putString("tx_pic", platFormDb.getUserIcon());
                    editor.putString("type",(!platName.equals(QQ.NAME) ? 2 : 1    )+"");
                    editor.commit();

                        //记录userid
                        if (platName.equals(QQ.NAME))
                            MobclickAgent.onProfileSignIn("QQ", platFormDb.getUserId());
                        else
                            MobclickAgent.onProfileSignIn("WB", platFormDb.getUserId());
                        getUserInfo();
                        getUserInfo1();
                    } else {//绑定手机号码
                        setResult(RESULT_OK);
                        Intent intent = new Intent(LoginActivity.this, LoginBindMobileActivity.class);
                        intent.putExtra("bind_id", data.getBind_id());
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                if (!StrUtil.parseEmpty(msg).equals(""))
                    ToastUtils.makeToast(LoginActivity.this, msg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        RequestParams params = AppUtils.getParams(LoginActivity.this);

        NetworkManager.getUserInfo(LoginActivity.this, params, new CallBack.CommonCallback<User>() {
            @Override
            public void onSuccess(User data) {
                if (data != null) {
                    // The cached icon file is deleted before savaUserIcon stores the new picture,
                    // so an earlier user's icon does not remain.
                    if (Constants.userIconFile.exists())
                        Constants.userIconFile.delete();//将图片文件删除掉
                    // The saved User gets the token from the login step before writeToDB stores
                    // it.
                    data.setToken_key(token);
                    writeToDB(data);
                    //保存用户头像
                    ImageUtils.savaUserIcon(data.getTx_pic(), LoginActivity.this);
                    //聊天
                    AliChatUtils.setYWIMKit(LoginActivity.this);
                    // Chat login uses user_account as the account name, or the mobile number when
                    // the account is empty.
                    if (StrUtil.isEmpty(data.getUser_account())) {
                        AliChatUtils.loginAli(data.getMobile(), data.getUser_id(), data.getTx_pic(), LoginActivity.this);
                    } else {
                        AliChatUtils.loginAli(data.getUser_account(), data.getUser_id(), data.getTx_pic(), LoginActivity.this);
                    }

                    // Registers the user id as an alias through AliasUtil.
                    AliasUtil aliasUtil = new AliasUtil(LoginActivity.this);
                    aliasUtil.setAlias(data.getUser_id());

                    MobclickAgent.onProfileSignIn(new GetAppId(LoginActivity.this).getAppId(), data.getUser_id());
                    // EventBus announces the login; other subscribers react to LoginEvent and to
                    // the DataSynEvent posts below.
                    EventBus.getDefault().post(new LoginEvent("login"));
                    //记录用户Id
                    Map<String, String> m = new HashMap<String, String>();
                    m.put("userid", data.getUser_id());
                    MobclickAgent.onEvent(LoginActivity.this, "__login", m);
                    //登陆成功，通知H5刷新
                    String str = "{\"type\":\"refreshH5\",\"id\":\"5\",\"url\":\"\"}";
                    EventBus.getDefault().post(new OpenJsEvent(str));

                    EventBus.getDefault().post(new DataSynEvent(2, "1"));
                    EventBus.getDefault().post(new DataSynEvent(3, "4"));
                    EventBus.getDefault().post(new DataSynEvent(4, "5"));
                    EventBus.getDefault().post(new DataSynEvent(0, "6"));

                    // Clears the "shopHtml" cache by storing an empty html and a time of 0.
                    SharedPreferences sp_shopHtml = MyApplication.getInstance().getSharedPreferences("shopHtml", 0);
                    SharedPreferences.Editor editor = sp_shopHtml.edit();
                    editor.putString("html", "");
                    editor.putLong("time", 0);
                    editor.commit();

                    // intent() dismisses the popup, returns RESULT_OK and closes the screen.
                    intent();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed profile request shows the server message even if empty, while the login
                // data set earlier stays stored.
                dismissLoading();
                ToastUtils.makeToast(LoginActivity.this, msg);
            }
        });
    }


    /**
     * 页面跳转
     */
    public void intent() {
        // RESULT_OK is set before finish so a caller using startActivityForResult sees success;
        // MainActivity opens only when show != 0, the same rule as the return button.
        setResult(RESULT_OK);
        dismissLoading();
        if (show != 0) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
        }

        finish();
    }


    /**
     * 注册
     */
    public void register() {
        final String mobile = registerMobile.getText().toString().trim();
        final String authCode = registerAuthCode.getText().toString().trim();
        final String password = registerPassword.getText().toString().trim();
        final String nickname = registerNickname.getText().toString().trim();
        RequestParams params = AppUtils.getParams(LoginActivity.this);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", authCode);
        params.put("nick_name", nickname);
        params.put("code_name", authCodeName);
        // invite_code is sent only when the invitation field, possibly filled from the clipboard,
        // is non-empty.
        if (!ViewUtils.isEmpty(registerInvitationCode)) {
            params.put("invite_code", registerInvitationCode.getText().toString().trim());
        }
        NetworkManager.register(LoginActivity.this, params, new CallBack.CommonCallback<RegisterInfo>() {
            @Override
            public void onSuccess(RegisterInfo data) {
                // A response with a token_key counts as a completed registration: the "__register"
                // analytics event is logged and login runs with the same mobile and password, so
                // the session comes from login, not from this response.
                if (data != null && data.getToken_key() != null) {
                    //注册成功
                    Map<String, String> m = new HashMap<String, String>();
                    m.put("userid", data.getUid());
                    MobclickAgent.onEvent(LoginActivity.this, "__register", m);

                    //登陆
                    login(mobile, password);
                } else {
                    // Without a token_key the popup is dismissed, login is still called with the
                    // entered credentials, and "__register" is logged only when the response
                    // carries a uid.
                    dismissLoading();
                    //登陆
                    login(mobile, password);
                    if (data != null && !StrUtil.isEmpty(data.getUid())) {
                        //注册成功
                        Map<String, String> m = new HashMap<String, String>();
                        m.put("userid", data.getUid());
                        MobclickAgent.onEvent(LoginActivity.this, "__register", m);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                ToastUtils.makeToast(LoginActivity.this, msg);
            }
        });
    }

    /**
     * 保存用户信息
     *
     * @param user
     */
    public void writeToDB(User user) {
        // DbService is created on first use and reused; deleteAllUser runs before saveUser on
        // every call.
        if (dbService == null)
            dbService = DbService.getInstance(this).setUserDao();
        dbService.deleteAllUser();
        dbService.saveUser(user);
    }

    /**
     * 获取验证码
     */
    public void sendAuthCode() {
        // An empty phone number re-enables the send button that onClick disabled, so the user can
        // try again.
        if (ViewUtils.isEmpty(registerMobile)) {
            ToastUtils.makeToast(LoginActivity.this, "手机号码不能为空");
            registerSend.setClickable(true);
        } else {
            // The countdown starts before the request; authCodeName is kept from the response for
            // register to send as code_name.
            countDown();
            RequestParams params = AppUtils.getParams(LoginActivity.this);
            params.put("mobile", registerMobile.getText().toString().trim());
            // type 1 marks the code as a registration code.
            params.put("type", 1); //type = 1 注册
            NetworkManager.sendCode(this, params, new CallBack.CommonCallback<VerificationCode>() {
                @Override
                public void onSuccess(VerificationCode data) {
                    if (data != null) {
                        ToastUtils.makeToast(LoginActivity.this, "验证码发送成功");
                        authCodeName = data.getCode_name();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    registerSend.setClickable(true);
                    // On failure the timer, already created by countDown above, is cancelled and
                    // the button resets to its original text so a new code can be requested.
                    timer.cancel();
                    registerSend.setText("发送验证码");
                    if (!StrUtil.isEmpty(msg)) {
                        ToastUtils.makeToast(LoginActivity.this, msg);
                    }
                }
            });
        }
    }

    /**
     * 显示加载
     */
    public void showLoadingPopup(String str) {
        // One popup is created lazily and reused; each call replaces its text before showing it.
        if (loadingPopupWindow == null)
            loadingPopupWindow = new LoadingPopupWindow(this, 2);
        loadingPopupWindow.updateText(str);
        loadingPopupWindow.showMyDialog();
    }

    /**
     * 关闭加载
     */
    @Override
    public void dismissLoading() {
        // Dismisses only a popup that exists and is showing, so it can be called on every failure
        // path.
        if (loadingPopupWindow != null && loadingPopupWindow.isShowing())
            loadingPopupWindow.dismissMyDialog();
    }

    /**
     * 授权
     */
    public void authorization(String platform) {
        // An existing valid authorization with a user id goes straight to otherLogin without a new
        // prompt.
        Platform plat = ShareSDK.getPlatform(platform);
        if (plat.isAuthValid()) {
            PlatformDb db = plat.getDb();
            String userName = db.getUserId();
            if (StrUtil.parseEmpty(userName) != null) {
                //拿到个人信息，封装数据
                otherLogin(db, plat.getName());
                return;
            }
        }
        //通过SSO（客户端认证）授权
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                if (platform != null && platform.getDb() != null)
                    getOtherLoginInfo(platform.getName(), platform.getDb().getUserId());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                dismissLoading();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                dismissLoading();
            }
        });
        plat.authorize();
    }

    /**
     * 获取第三方用户信息
     */
    public void getOtherLoginInfo(String platform, String userId) {
        // Sets loginListener as the platform listener and asks for the user's profile by id.
        Platform plat = ShareSDK.getPlatform(platform);
        plat.setPlatformActionListener(loginListener);
        plat.showUser(userId);
    }

}
