/*
 * Sends the typed feedback text, together with the screen width and height, to the server. It
 * refuses empty input with a toast. On success it shows a confirmation and closes. On failure it
 * shows the server's message and stays open so the user can retry.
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

/**
 * @description意见反馈的Activity
 */
public class FeedbackActivity extends BaseActivity implements CallBack.CommonCallback {
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.edit_feedback_input)
    EditText input;

    @Override
    public int initContentView() {
        return R.layout.feedback_act;
    }

    @Override
    public void initView() {
        title.setText("意见反馈");
    }

    @Override
    public void initData() {

    }

    public void feedbacks() {
        // Empty input stops here, so no request is sent.
        if (ViewUtils.isEmpty(input)) {
            ToastUtils.makeToast(FeedbackActivity.this, "请输入反馈意见");
            return;
        }
        RequestParams params = AppUtils.getParams(FeedbackActivity.this);
        params.put("content", input.getText().toString());
        // The screen size goes with every report, next to the shared parameters from
        // AppUtils.getParams.
        params.put("phone_width", AppUtils.getScreenWidth(FeedbackActivity.this));
        params.put("phone_height", AppUtils.getScreenHeight(FeedbackActivity.this));
        NetworkManager.feedback(this, params, this);
    }

    @OnClick({R.id.top_title_return, R.id.btn_feedback_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback_sure:
                feedbacks();
                break;

            case R.id.top_title_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtils.makeToast(this, "反馈成功");
        finish();
    }

    @Override
    public void onFailure(String message) {
        // The failure message is shown as given, and the typed text is kept.
        ToastUtils.makeToast(FeedbackActivity.this, message);
    }

}
