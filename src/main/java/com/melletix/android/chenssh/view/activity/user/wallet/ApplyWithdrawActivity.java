/*
 * Withdrawal hub with two panels switched by a radio group: apply, where the user picks WeChat or
 * Alipay, and record, a paged list of past withdrawals. Each resume resets to page 1 and reloads
 * the record list, the account binding data and the usable balance. A channel tap opens its
 * binding screen when the stored account is null or empty, otherwise its withdraw screen with
 * request code 1001; a RESULT_OK reply switches to the record panel. Record pages arrive through
 * this activity's ListCallback methods and are appended to list, and pulling up loads the next
 * page after a one-second delay.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.AccountInfo;
import com.melletix.android.chenssh.model.shop.ShopWithdrawRecordInfo;
import com.melletix.android.chenssh.model.shop.WxWithdrawInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.user.WithdrawRecordAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class ApplyWithdrawActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<ShopWithdrawRecordInfo>> {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_withdraw_balance)
    TextView tvBalance;
    @BindView(R.id.rg_withdraw_apply)
    RadioGroup radioGroup;
    @BindView(R.id.lv_withdraw_apply)
    PullToRefreshListView listView;
    @BindView(R.id.ll_withdraw_apply)
    LinearLayout withdrawApply;
    @BindView(R.id.ll_withdraw_record)
    LinearLayout withdrawRecord;
    @BindView(R.id.relative_image_task_record)
    RelativeLayout nothing;

    private WithdrawRecordAdapter adapter;
    private ArrayList<ShopWithdrawRecordInfo> list;
    /**
     * wechat, zfb and name are set by getUserInfo and stay null until it succeeds; wechat and zfb
     * decide where a channel tap leads.
     */
    private String wechat;
    private String zfb;
    private String name;
    /**
     * Current record page: reset to 1 on each resume and raised by one on each pull-up.
     */
    private int page=1;
    /**
     * Usable balance from WxWithdraw, passed to the WeChat withdraw screen as the balance extra.
     */
    private float balance=0.00f;

    /**
     * Posts the delayed next-page load back onto the main thread.
     */
    private Handler handler=new Handler();

    @Override
    public int initContentView() {
        return R.layout.withdraw_apply_act;
    }

    @Override
    public void initView() {
        title.setText("提现申请");
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        list=new ArrayList<>();
        adapter=new WithdrawRecordAdapter(list,this);
        listView.setAdapter(adapter);
        // Only pull-up does anything; the pull-down handler is empty.
        listView.setOnRefreshListener(onRefreshListener);

    }

    @Override
    public void initData() {
        getUserInfo();
        getData();
    }

    /**
     * The page number goes both into the request params and as a separate argument to the request.
     */
    private void getData() {
        RequestParams params=AppUtils.getParams(this);
        params.put("page",page);
        NetworkManager.getShopWithdrawRecordList(this,params,this,page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page and clearing list before reloading means the history restarts from page 1
        // each time the screen comes back, for example after a withdrawal.
        page=1;
        list.clear();
        getData();
        getUserInfo();
        RequestParams params= AppUtils.getParams(this);
        NetworkManager.WxWithdraw(this,params,new CallBack.CommonCallback<WxWithdrawInfo>() {
            @Override
            public void onSuccess(WxWithdrawInfo data) {
                // A null reply leaves the previous balance and label untouched.
                if (data!=null){
                    balance=data.getUsed_balance();
                    tvBalance.setText("可提现金额 : "+ StrUtils.decimal(balance)+"元");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(ApplyWithdrawActivity.this,msg);
            }
        });

    }

    @OnClick({R.id.top_title_return,R.id.ll_withdraw_wechat,R.id.ll_withdraw_zfb})
    public void onClick(View view){
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.top_title_return:
                finish();
                break;

            case R.id.ll_withdraw_wechat:
                //如果wechat等于null证明没绑定，则跳转绑定页面，否则跳转到提现页面
                if (wechat==null||wechat.equals("")){
                    intent.setClass(this,BindWechatActivity.class);
                    startActivity(intent);

                }else{
                    intent.setClass(this,WechatWithdrawActivity.class);
                    intent.putExtra("balance",balance);
                    startActivityForResult(intent,1001);
                }
                break;
            case R.id.ll_withdraw_zfb:

                //zfb也是同理
                if (zfb==null||zfb.equals("")){
                    intent.setClass(this,BindAlipayActivity.class);
                    startActivity(intent);

                }else{
                    // Unlike the WeChat path, no balance extra is sent; the Alipay screen loads
                    // its own.
                    intent.setClass(this,AlipayWithdrawActivity.class);
                    startActivityForResult(intent,1001);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both channels use request code 1001, so a successful withdrawal from either lands on the
        // record panel; checking the radio button also fires onCheckedChangeListener, which
        // applies the same state.
        if(requestCode==1001&&resultCode==RESULT_OK){
            title.setText("提现记录");
            withdrawApply.setVisibility(View.GONE);
            withdrawRecord.setVisibility(View.VISIBLE);
            radioGroup.check(R.id.rb_withdraw_record);
        }
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId){
                case R.id.rb_apply_withdraw:
                    withdrawApply.setVisibility(View.VISIBLE);
                    withdrawRecord.setVisibility(View.GONE);
                    title.setText("提现申请");
                    break;

                case R.id.rb_withdraw_record:
                    title.setText("提现记录");
                    withdrawApply.setVisibility(View.GONE);
                    withdrawRecord.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };

    @Override
    public void onSuccess(ArrayList<ShopWithdrawRecordInfo> data, int totalNum, int currentPage) {
        // The refresh indicator is stopped for every reply, whatever its contents.
        listView.onRefreshComplete();
        if (data!=null&&data.size()>0){
            nothing.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            list.addAll(data);
            adapter.refresh(data);
        }else if(currentPage==1){//当前页数为第一页表示没有提现记录，如果大于1页表示到头了
            nothing.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String msg) {
        listView.onRefreshComplete();
        // Only a failure on the first page hides the list; a failed later page keeps the rows
        // already loaded.
        if(page==1){
            nothing.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }


    PullToRefreshBase.OnRefreshListener2 onRefreshListener=new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // After one second the page is incremented and the next page is requested; onSuccess
            // appends it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page=page+1;
                    getData();
                }
            },1000);

        }
    };

    private void getUserInfo() {
        RequestParams params= AppUtils.getParams(this);
        NetworkManager.getUserAccountInfo(this,params,new CallBack.CommonCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo data) {
                if (data!=null){
                    name=data.getUser_name();
                    zfb=data.getZfb_account();
                    // The open_id stands for the WeChat binding checked in onClick.
                    wechat=data.getOpen_id();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(ApplyWithdrawActivity.this,msg);
            }
        });
    }
}
