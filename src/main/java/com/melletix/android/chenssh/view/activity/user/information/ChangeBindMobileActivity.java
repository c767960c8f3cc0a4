/*
 * Screen for changing the bound mobile number. Its four text views are bound, and clicks on the
 * return and find-password buttons reach onClick, which returns without doing anything for every
 * id.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;

/**
 * 修改绑定手机
 */
public class ChangeBindMobileActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_find_password_mobile)
    TextView mobile;
    @BindView(R.id.text_find_password_send)
    TextView send;
    @BindView(R.id.text_find_password_auth_code)
    TextView authCode;

    @Override
    public int initContentView() {
        // This layout must contain every bound id and both click ids, or view binding throws when
        // the screen starts.
        return R.layout.find_password_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.top_title_return, R.id.btn_find_password})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
