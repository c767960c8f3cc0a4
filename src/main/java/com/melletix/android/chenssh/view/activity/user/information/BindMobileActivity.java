/*
 * Shows the locally stored user's bound mobile number with its middle digits masked, and closes
 * when the title's return button is tapped.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;

/**
 * 绑定手机
 */
public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.text_bind_mobile)
    TextView mobile;

    @BindView(R.id.text_top_title)
    TextView title;

    private User user;

    private DbService dbService;

    @Override
    public int initContentView() {
        return R.layout.bind_mobile_activity;
    }

    @Override
    public void initView() {
        title.setText("绑定手机");
    }

    @Override
    public void initData() {
        // The DAO must exist before the load, because loadUser goes through dbService.
        initDB();
        user = dbService.loadUser((long) 1);
        if (user.getMobile() != null && !user.getMobile().equals("")) {
            // Only an 11-character number is shown, keeping the first three and last four
            // characters: 13812345678 becomes 138****5678. For any other length the text view
            // keeps what the layout set.
            if (user.getMobile().length() == 11) {
                String nickNameTmp = user.getMobile().substring(0, 3) + "****"
                        + user.getMobile().substring(7, user.getMobile().length());
                mobile.setText(nickNameTmp);
            }
        }
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    public void initDB() {
        // The service is created only when none exists yet, so later calls reuse it.
        if (dbService == null)
            dbService = DbService.getInstance(this).setUserDao();
    }
}
