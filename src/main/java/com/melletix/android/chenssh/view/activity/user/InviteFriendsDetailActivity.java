/*
 * Loads the list of invited friends in one request with no paging and shows it with the invited
 * count and the income earned. A non-empty list fills the header texts and gets a new adapter. An
 * empty list or a failed request shows the "nothing" layout instead. A null response changes
 * nothing on screen.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.InviteDetail;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.user.InviteFriendDetailAdapter;
import com.loopj.android.http.RequestParams;

public class InviteFriendsDetailActivity extends BaseActivity implements CallBack.CommonCallback<InviteDetail> {


    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_invite_detail_number)
    TextView number;
    @BindView(R.id.text_invite_detail_income)
    TextView income;
    @BindView(R.id.lv_invite_detail)
    ListView listView;
    @BindView(R.id.relative_image_task_record)
    RelativeLayout nothing;

    @Override
    public int initContentView() {
        return R.layout.invite_friend_detail_act;
    }

    @Override
    public void initView() {
        title.setText("我的好友");
    }

    @Override
    public void initData() {
        RequestParams params = AppUtils.getParams(this);
        // Only the shared parameters from AppUtils.getParams are sent.
        NetworkManager.getInviteFriendList(this, params, this);
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(InviteDetail data) {
        if (data != null) {
            // The count and income are set only when there are rows. With an empty list the header
            // texts keep their layout values.
            if (data.getList() != null && data.getList().size() != 0) {
                number.setText("共" + data.getCount() + "人");
                income.setText("邀请收入" + data.getIncome() + "元");
                // A new adapter is built for each response, replacing any earlier one.
                InviteFriendDetailAdapter adapter = new InviteFriendDetailAdapter(InviteFriendsDetailActivity.this, data.getList());
                listView.setAdapter(adapter);
            } else {
                nothing.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onFailure(String message) {
        // A failure shows the same empty layout as an empty list, with no error message.
        nothing.setVisibility(View.VISIBLE);
    }
}
