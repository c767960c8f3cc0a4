/*
 * Shows the user's bonus income screen: a list of entries plus week and month totals fetched from
 * the server. initView reads the from extra and picks the title. initData sends that same value as
 * is_shop in one income-detail request. The activity itself receives the result through onSuccess
 * or onFailure.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.IncomeDetail;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.user.JiachengDetailAdapter;
import com.loopj.android.http.RequestParams;

public class JiaChengActivity extends BaseActivity implements CallBack.CommonCallback<IncomeDetail>{

    @BindView(R.id.lv_jiacheng)
    ListView listView;
    @BindView(R.id.text_jiacheng_week_income)
    TextView weekIncome;
    @BindView(R.id.text_jiacheng_month_income)
    TextView monthIncome;
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.relative_image_task_record)
    RelativeLayout nothing;

    /**
     * Read from the launching intent and 0 when absent; it sets both the title and the is_shop
     * request value.
     */
    private int from;

    /**
     * 初始化布局
     *
     * @return the resource id
     */
    @Override
    public int initContentView() {
        return R.layout.jiacheng_act;
    }

    /**
     * 初始化页面控件
     */
    @Override
    public void initView() {
        from = getIntent().getIntExtra("from",0);
        // Any nonzero value, not just 1, selects the second title.
        if (from == 0) {
            title.setText("我的加成");
        } else {
            title.setText("我的奖励");
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("type",1);
        params.put("is_shop",from);
        // The activity passes itself both as the context and as the callback.
        NetworkManager.getIncomeDetail(this,params,this);
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(IncomeDetail data) {
        // When the response is null or its list is empty, nothing on screen changes, so the two
        // total fields keep whatever text they already had.
        if (data != null && data.getList()!= null && data.getList().size() > 0) {
            JiachengDetailAdapter adapter = new JiachengDetailAdapter(this,data.getList());
            listView.setAdapter(adapter);
            weekIncome.setText(data.getW_fund());
            monthIncome.setText(data.getM_fund());
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
    }
}
