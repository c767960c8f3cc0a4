/*
 * Runs the runner application form: it collects a name, phone, SMS code, an address picked on
 * another screen, agreement consent and two ID card photos, then submits them. Sending a code
 * starts a 60-second countdown and keeps the send button unclickable until the countdown ends or
 * the request fails. Each photo is uploaded as soon as it is picked, and the server path is stored
 * in the front or back slot according to direction. The submit check requires both stored paths,
 * and submit sends them together with the code name returned by the send-code call. A successful
 * submit sets RESULT_OK and closes the screen.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.model.VerificationCode;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.shop.BaseShopActivity;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 跑腿员申请
 */
public class RunnerApplicationAct extends BaseShopActivity {


    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;

    /**
     * Its clickable state acts as the resend lock, and its text shows the countdown.
     */
    @BindView(R.id.btn_send)
    TextView btnSend;
    /**
     * Made unclickable while a submit is in flight and clickable again by either submit callback.
     */
    @BindView(R.id.btn_updata)
    TextView btnUpdata;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Shows a local preview of the front photo after a successful upload.
     */
    @BindView(R.id.btn_photo_positive)
    ImageView btnPhontoPositive;
    @BindView(R.id.btn_photo_opposite)
    ImageView btnPhontoOpposite;

    /**
     * 手机号
     */
    private String phone;
    /**
     * 验证码
     */
    private String code;
    /**
     * 验证码名称
     */
    private String authCodeName = "";

    /**
     * Server path of the uploaded front photo; it stays null until an upload succeeds, which the
     * submit check relies on.
     */
    private String positivePhoneUrl;
    private String oppositePhoneUrl;

    /**
     * Set from the address picker result and then read again from tvAddr on submit.
     */
    private String addr;

    private int direction;//0正面，1反面

    private String name;

    /**
     * Created on first use and reused for every upload.
     */
    private LoadingPopupWindow loadingPopupWindow;

    /**
     * Created once in countDown and restarted for each new code request.
     */
    private CountDownTimer timer;
    @Override
    public int initContentView() {
        return R.layout.act_runner_application;
    }

    @Override
    public void initView() {
        //设置状态栏
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);
        textGoodsTitleReturn.setText("跑腿员申请");
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.text_goods_return_dj, R.id.btn_send, R.id.btn_addr, R.id.btn_photo_positive, R.id.btn_photo_opposite,
            R.id.btn_xieyi, R.id.btn_updata})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                finish();
                break;
            case R.id.btn_send:
                // The phone is read here so getCode sends the current input.
                phone = etPhone.getText().toString().trim();
                if (StrUtil.isEmpty(phone)) {
                    ToastUtils.makeToast(this, "请输入手机号");
                    return;
                }
                // Clickability works as a lock against repeat sends. A failed send or the end of
                // the countdown clears it again.
                if (btnSend.isClickable()) {
                    // Starts the countdown and the request; the button is then made unclickable
                    // until the countdown finishes or the send fails.
                    getCode();
                    btnSend.setClickable(false);
                }
                break;
            case R.id.btn_addr:
                intent.setClass(this, NearbyAddressAct.class);
                // Request code 1001 is handled in onActivityResult, which fills the address field.
                startActivityForResult(intent, 1001);

                break;
            case R.id.btn_photo_positive:
                // direction tells the upload callback which slot to fill.
                direction = 0;
                openView();
                break;
            case R.id.btn_photo_opposite:
                direction = 1;
                openView();
                break;
            case R.id.btn_xieyi:
                intent.setClass(this, FoodActivity.class);
                // Opens the agreement page in the web page activity.
                intent.putExtra("url", "http://h5.runner.example/run/agreement-cssh_shop_title_color_e");
                startActivity(intent);
                break;
            case R.id.btn_updata:
                // Fields are read again on every submit. The checks run in the order name, phone,
                // code, address, agreement, photos, and the first one that fails shows its toast
                // and stops.
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                addr = tvAddr.getText().toString().trim();
                name = etName.getText().toString().trim();
                // Fields are trimmed first, so input made only of whitespace counts as empty.
                if (name.equals("")) {
                    ToastUtils.makeToast(this, "请输入姓名");
                    return;
                }
                if (phone.equals("")) {
                    ToastUtils.makeToast(this, "请输入手机号");
                    return;
                }
                if (code.equals("")) {
                    ToastUtils.makeToast(this, "请输入验证码");
                    return;
                }
                if (addr.equals("")) {
                    ToastUtils.makeToast(this, "请选择地址");
                    return;
                }

                if (!checkbox.isChecked()) {
                    ToastUtils.makeToast(this, "请阅读并勾选合作协议");
                    return;
                }
                // A null slot means that side was never uploaded successfully; a failed later
                // upload leaves an earlier path in place.
                if (positivePhoneUrl == null || oppositePhoneUrl == null) {
                    ToastUtils.makeToast(this, "请上传身份证正反面照片");
                    return;
                }

                // The lock stops a second submit until a callback re-enables the button.
                if (btnUpdata.isClickable()) {
                    submit();
                    btnUpdata.setClickable(false);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and 1001 is the only request code handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The picker returns the chosen address under the "addr" extra.
                    addr = data.getStringExtra("addr");
                    tvAddr.setText(addr);
                    break;
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The countdown starts before the request, so the button shows seconds left while the
        // request is in flight.
        countDown();
        RequestParams params = AppUtils.getParams(this);
        params.put("mobile", phone);
        params.put("type", 9);//验证码的类型
        NetworkManager.sendCode(this, params, new CallBack.CommonCallback<VerificationCode>() {
            @Override
            public void onSuccess(VerificationCode data) {

                if (data != null) {
                    ToastUtils.makeToast(RunnerApplicationAct.this, "验证码发送成功");
                    // Saved for submit; if no send succeeds, submit sends the initial empty
                    // string.
                    authCodeName = data.getCode_name();
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the countdown is cancelled and the button is restored so the user can
                // retry at once.
                btnSend.setClickable(true);
                timer.cancel();
                btnSend.setText("发送验证码");
                ToastUtils.makeToast(RunnerApplicationAct.this, msg);
            }
        });
    }

    /**
     * 倒计时
     */
    private void countDown() {
        if (timer == null) {
            // 60000 ms in total with a tick every 1000 ms; a tick with 45300 ms left shows 45
            // because of integer division.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnSend.setText(millisUntilFinished / 1000 + "秒后重新发送");
                }

                @Override
                public void onFinish() {
                    btnSend.setText("重新发送");
                    // Unlocking here lets a new code be requested once the 60 seconds are up.
                    btnSend.setClickable(true);
                }
            };
        }
        // start() restarts the shared timer from the full 60 seconds on every send.
        timer.start();
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            // Cancelling stops ticks from updating the button after the screen is destroyed.
            timer.cancel();
        }
        super.onDestroy();
    }


    //监听登陆成功后执行
    public void onEventMainThread(LoginEvent event) {

    }

    private void openView() {
        // The checkbox drawable passed to the picker's config.
        int THEME_REQUEST = R.drawable.select_cb;
        FunctionConfig config = new FunctionConfig();
        config.setType(1);
        config.setEnablePixelCompress(false);// 是否启用像素压缩
        config.setEnableQualityCompress(true);// 是否启用质量压缩
        // One picked image per call, which matches resultCallback reading only the first entry.
        config.setMaxSelectNum(1);
        config.setSelectMode(2);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setPreviewVideo(true);
        config.setRecordVideoDefinition(1);
        config.setCheckNumMode(true);
        config.setCompressQuality(2048);
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.green));
        config.setCheckedBoxDrawable(THEME_REQUEST);
        // 初始化
        PictureConfig.init(config);
        // The config is set globally by init just before openPhoto, so each open uses these
        // settings.
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }

    /**
     * Shared by both photo buttons; which slot gets the image is decided by direction inside
     * uploadImage.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {

        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // 取压缩后的路径上传
            uploadImage(resultList.get(0).getCompressPath());
        }
    };

    /**
     * 上传图片
     */
    public void uploadImage(final String path) {
        // The popup stays up until one of the callbacks or the catch block dismisses it.
        showLoadingPopup();
        try {
            RequestParams params = AppUtils.getParams(this);
            // Adding a File to the request can throw, which the catch block below handles.
            params.put("image",new File(path));
            NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {
                @Override
                public void onSuccess(UploadImage data) {
                    dismissLoading();
                    // A response with an empty src counts as a failure, and no slot is set.
                    if (data != null && !StrUtil.isEmpty(data.getSrc())) {
                        ToastUtils.makeToast(RunnerApplicationAct.this, "图片上传成功");
                        // direction is read when the response arrives, not when the upload starts.
                        if (direction==0){
                            positivePhoneUrl = data.getSrc();
                            // The preview loads from the local path, while the stored value is the
                            // server path.
                            ImageLoadUtil.loadPosts(RunnerApplicationAct.this, path, btnPhontoPositive);
                        }else {
                            oppositePhoneUrl = data.getSrc();
                            ImageLoadUtil.loadPosts(RunnerApplicationAct.this, path, btnPhontoOpposite);
                        }
                    } else {
                        ToastUtils.makeToast(RunnerApplicationAct.this, "图片上传失败");
                    }
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoading();
                    ToastUtils.makeToast(RunnerApplicationAct.this, "图片上传失败");
                }
            });
        } catch (IOException e) {
            // The popup is dismissed here too, because no callback runs when the request is never
            // sent.
            e.printStackTrace();
            dismissLoading();
            ToastUtils.makeToast(this, "图片上传失败");
        }

    }

    public void showLoadingPopup() {
        if (loadingPopupWindow == null) {
            // The argument 2 is passed unchanged to the popup constructor.
            loadingPopupWindow = new LoadingPopupWindow(this, 2);
        }
        // The text is set on every show.
        loadingPopupWindow.updateText("正在提交");
        loadingPopupWindow.showMyDialog();
    }

    @Override
    public void dismissLoading() {
        // Overrides the base version, so in this activity dismissLoading only closes the popup,
        // and only when it is showing.
        if (loadingPopupWindow != null && loadingPopupWindow.isShowing()) {
            loadingPopupWindow.dismissMyDialog();
        }
    }

    /**
     * 提交
     */
    private void submit() {
        RequestParams params = AppUtils.getParams(this);
        params.put("mobile", phone);
        params.put("code", code);
        // Sends the name returned by the last successful send-code call.
        params.put("code_name", authCodeName);
        // Always true here, since onViewClicked returns before submit when the box is unchecked.
        params.put("check", checkbox.isChecked());
        params.put("address", addr);
        // Sent as "front|back". Both sides are uploaded before submit() runs.
        params.put("pictures", positivePhoneUrl+"|"+oppositePhoneUrl);
        params.put("name", name);
        // The raw callback type is used and the success data is not read.
        NetworkManager.paoTuiRegister(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {

                // Both callbacks re-enable the submit button, releasing the lock set in
                // onViewClicked.
                btnUpdata.setClickable(true);
                ToastUtils.makeToast(RunnerApplicationAct.this, "提交成功");
                // The caller receives RESULT_OK before this screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                btnUpdata.setClickable(true);
                // The server message is shown when present; otherwise a generic failure toast is
                // shown.
                if (!StrUtil.isEmpty(msg)){
                    ToastUtils.makeToast(RunnerApplicationAct.this,msg);
                }else {
                    ToastUtils.makeToast(RunnerApplicationAct.this, "提交失败");
                }
            }
        });
    }
}
