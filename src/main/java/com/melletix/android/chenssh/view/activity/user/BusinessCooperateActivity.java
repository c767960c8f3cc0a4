/*
 * Collects a name, a phone number and a cooperation text, checks that each is filled in, and sends
 * them to the server through NetworkManager with this activity as the callback. The submit button
 * leads to cooperate, which shows a toast for the first empty field and otherwise builds the
 * request. The answer comes back to onSuccess, which finishes the screen only when errcode is 0,
 * or to onFailure, which only shows the message.
 */
package com.melletix.android.chenssh.view.activity.user;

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

import org.json.JSONObject;

/**
 * 商务合作
 */
public class BusinessCooperateActivity extends BaseActivity implements CallBack.CommonCallback {
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.edit_business_name)
    EditText name;
    @BindView(R.id.edit_business_mobile)
    EditText mobile;
    @BindView(R.id.edit_business_content)
    EditText content;

    @Override
    public int initContentView() {
        return R.layout.business_cooperate_act;
    }

    @Override
    public void initView() {
        title.setText("商务合作");
    }

    @Override
    public void initData() {

    }

    /**
     * 提交合作意向
     */
    public void cooperate() {
        // Fields are checked in screen order, and only the first empty one is reported.
        if (ViewUtils.isEmpty(name)) {
            ToastUtils.makeToast(this, "请输入您的姓名");
        } else if (ViewUtils.isEmpty(mobile)) {
            ToastUtils.makeToast(this, "请输入联系电话");
        } else if (ViewUtils.isEmpty(content)) {
            ToastUtils.makeToast(this, "请输入合作内容");
        } else {
            // The common request parameters come from AppUtils.getParams, and the three inputs are
            // added to them.
            RequestParams params = AppUtils.getParams(this);
            params.put("name", name.getText().toString().trim());
            params.put("mobile", mobile.getText().toString().trim());
            // Name and mobile are trimmed before sending, but the content goes out as typed.
            params.put("content", content.getText().toString());
            NetworkManager.businessCooperation(this, params, this);
        }
    }

    /**
     * The generated binding connects both ids to this method and passes in the clicked view, whose
     * id picks the branch.
     */
    @OnClick({R.id.top_title_return, R.id.btn_business_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.btn_business_sure:
                cooperate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The handler hands on the whole answer, a refusal too: its message is shown and the screen stays.
        JSONObject answer = (JSONObject) data;
        // optInt yields 0 when errcode is absent, so an answer without it counts as success. For
        // example, errcode 3 with errmsg x shows x and keeps the form open.
        if (answer.optInt("errcode") != 0) {
            ToastUtils.makeToast(this, answer.optString("errmsg"));
            return;
        }
        // The screen closes only after a success; on a refusal the form keeps its input for
        // another try.
        ToastUtils.makeToast(this, "提交成功");
        finish();
    }

    /**
     * Only the message is shown, and the inputs stay as they are, so the user can submit again.
     */
    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
    }
}
