/*
 * Edits the user's signature. initData prefills the field from the launching intent's "signature"
 * extra. The done button in the title validates the text and sends it through
 * NetworkManager.editUserInfo. On success the submitted text goes back to the caller as the "data"
 * extra with RESULT_OK, and the screen closes.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.EditUserInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;

/**
 * 修改签名
 */
public class ChangeSignatureActivity extends BaseActivity implements CallBack.CommonCallback<EditUserInfo> {

    @BindView(R.id.text_top_title)
    TextView title;

    @BindView(R.id.text_top_title_right)
    TextView titleRight;

    @BindView(R.id.edit_change_signature)
    EditText signature;

    /**
     * Holds the last submitted text, so that onSuccess returns exactly what was sent.
     */
    private String signatureText;

    @Override
    public int initContentView() {
        return R.layout.change_signature_activity;
    }

    @Override
    public void initView() {
        titleRight.setText(getString(R.string.done));
        title.setText("修改签名");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // When the extra is absent the field is simply set to null text.
        if (intent != null)
            signature.setText(intent.getStringExtra("signature"));
    }

    public void changeInfo() {
        signatureText = signature.getText().toString();
        // A toast rejects text over 20 characters unless ViewUtils.isEmpty reports the field
        // empty, so an empty field is always submitted.
        if (!ViewUtils.isEmpty(signature) && signatureText.length() > 20)
            ToastUtils.makeToast(this, "长度为20个字以内");
        else {
            RequestParams requestParams = AppUtils.getParams(this);
            requestParams.put("signature", signatureText);
            NetworkManager.editUserInfo(this, requestParams, this);
        }
    }

    @OnClick({R.id.top_title_return, R.id.text_top_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.text_top_title_right:
                changeInfo();
                break;
        }
    }

    @Override
    public void onSuccess(EditUserInfo editUserInfo) {
        // The result carries signatureText rather than the server's EditUserInfo, so the caller
        // receives the text that was sent.
        Intent intent = new Intent();
        intent.putExtra("data", signatureText);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
    }
}
