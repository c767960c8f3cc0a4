/*
 * Lists today's points records. initData requests them, and onSuccess either fills the ListView
 * through ScoreRecordAdapter or, when there are none, shows the nothing layout. The return button
 * closes the page.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.TodayScoreRecord;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.user.ScoreRecordAdapter;
import com.loopj.android.http.RequestParams;

public class ScoreRecordActivity extends BaseActivity implements CallBack.CommonCallback<TodayScoreRecord>{

    @BindView(R.id.lv_score_record)
    ListView listView;
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.rl_nothing)
    RelativeLayout nothing;

    /**
     * 初始化布局
     *
     * @return the resource id
     */
    @Override
    public int initContentView() {
        return R.layout.score_record_act;
    }

    /**
     * 初始化页面控件
     */
    @Override
    public void initView() {
        title.setText("积分记录");
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Only the common parameters from AppUtils are sent; no type or page is added.
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getTodayScoreRecord(this,params,this);
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(TodayScoreRecord data) {
        // Null data, a null details list and an empty details list all count as no records.
        if (data != null && data.getDetails() != null && data.getDetails().size() > 0) {
            ScoreRecordAdapter adapter = new ScoreRecordAdapter(this,data.getDetails());
            listView.setAdapter(adapter);
        } else {
            // The list gets no adapter in this case, so it shows no rows.
            nothing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed request leaves the screen as it was, with no toast and no empty-state layout.
     */
    @Override
    public void onFailure(String msg) {

    }
}
