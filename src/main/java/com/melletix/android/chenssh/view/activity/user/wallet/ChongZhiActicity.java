/*
 * Recharge screen driven by a recharge password. Tapping OK trims the password and rejects an
 * empty one with a toast; otherwise chongZhi shows a loading dialog and posts the password. A
 * successful response is parsed as JSON: errcode 3 opens ChongZhiSucessActivity with a message
 * containing the amount and closes this screen, and any other code shows ChongZhiDialog. A request
 * failure reaches the same dialog, with a null message defaulting to "充值失败". Both dialogs are
 * created on first use and reused for later attempts.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.ChongZhiDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.LoadingDialog;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongZhiActicity extends BaseActivity {


    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    /**
     * Created on the first recharge attempt and reused; every callback path dismisses it before
     * showing any result.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created on the first error and reused, so a later error replaces the earlier message and
     * image.
     */
    private ChongZhiDialog dialog;

    @Override
    public int initContentView() {
        return R.layout.activity_chongzhi;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.top_title_return, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.btn_ok:
                String pwd = etPwd.getText().toString().trim();
                if (StrUtil.isEmpty(pwd)) {
                    ToastUtils.makeToast(this, "请输入充值密码");
                } else {
                    chongZhi(pwd);
                }
                break;
        }
    }

    private void chongZhi(String pwd) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
        RequestParams params = AppUtils.getParams(this);
        params.put("password", pwd);
        NetworkManager.chongZhi(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object o) {
                // The callback skips all UI work when the fragment manager is already destroyed,
                // for example when the response arrives after the screen has closed.
                if (!getSupportFragmentManager().isDestroyed()){
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (o != null) {
                        try {
                            // A body without errcode or errmsg throws JSONException, which
                            // is only logged, so no dialog appears.
                            JSONObject jsonObject = new JSONObject(o.toString());
                            int ret = jsonObject.getInt("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            // optString gives an empty string when "money" is absent, so the
                            // success text would read "成功充值元".
                            String money = jsonObject.optString("money");

                            //errcode 3 成功
                            if (ret == 3) {
                                Intent intent = new Intent();
                                // E.g. money "50" gives "您已经成功充值50元，请在我的钱包查看".
                                intent.putExtra("tishi", "您已经成功充值" + money + "元，请在我的钱包查看");
                                // The image resource id travels with the intent, so the success
                                // screen shows whatever picture it is given.
                                intent.putExtra("pic", R.mipmap.chongzhi_sucess);
                                intent.setClass(ChongZhiActicity.this, ChongZhiSucessActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // A non-3 code with an empty errmsg shows nothing; the loading
                                // dialog has already been dismissed.
                                if (!StrUtil.isEmpty(errmsg)) {
                                    // Only an exact match with "充值失败" picks the failure image; any
                                    // other message gets the error image.
                                    if (errmsg.equals("充值失败")) {
                                        showDialog(errmsg, R.mipmap.chongzhi_fail);
                                    } else {
                                        showDialog(errmsg, R.mipmap.chongzhi_error);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(String errmsg) {
                if (!getSupportFragmentManager().isDestroyed()){
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A null message falls back to the failure text, which then selects the
                    // failure image below.
                    if (errmsg == null) {
                        errmsg = "充值失败";
                    }
                    if (errmsg.equals("充值失败")) {
                        showDialog(errmsg, R.mipmap.chongzhi_fail);
                    } else {
                        showDialog(errmsg, R.mipmap.chongzhi_error);
                    }
                }
            }
        });

    }

    private void showDialog(String err, int pic) {
        if (dialog == null) {
            dialog = new ChongZhiDialog(this);
        }
        // setData runs before show, so a reused dialog displays the latest message and picture.
        dialog.setData(err, pic);
        dialog.show();
    }
}
