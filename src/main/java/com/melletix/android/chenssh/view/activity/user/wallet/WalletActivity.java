/*
 * Shows the wallet balance and a paged list of records, and links to the recharge and withdraw
 * screens. onResume resets to page 1 and clears the list, so every return to this screen reloads
 * from the start. A pull-up loads the next page after a one-second delay, and the pull-down
 * handler is empty. The activity is its own network callback: onSuccess appends the page to the
 * shared list and refreshes the adapter, and writes the balance only for page 1.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.WalletShopInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.user.MyWalletAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

//钱包
public class WalletActivity extends BaseActivity implements CallBack.CommonCallback<WalletShopInfo> {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.lv_my_wallet)
    PullToRefreshListView listView;
    @BindView(R.id.text_my_wallet_money)
    TextView money;


    /**
     * One-based page index sent with every request; onResume sets it back to 1.
     */
    private int page = 1;
    private MyWalletAdapter adapter;
    /**
     * Used only to delay the next-page load after a pull-up.
     */
    private Handler handler = new Handler();
    private List<WalletShopInfo.ListBean> list = new ArrayList<>();

    /**
     * The pull-down callback is empty, so only onResume reloads the first page.
     */
    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // page is incremented inside the delayed task, so the request goes out one second
            // after the pull with the next page number.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page++;
                    getData();
                }
            }, 1000);
        }
    };

    @Override
    public int initContentView() {
        return R.layout.my_wallet_activity;
    }

    @Override
    public void initView() {
        title.setText("我的钱包");
        // The loading state is dismissed only by a successful, non-null response.
        showLoading();
        adapter = new MyWalletAdapter(list, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener);

    }

    /**
     * Left empty because onResume runs after creation and already makes the first request.
     */
    @Override
    public void initData() {


    }


    /**
     * Sends the current page; the response arrives in this activity's onSuccess or onFailure.
     */
    private void getData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("page", page);
        NetworkManager.getMyWalletShop(this, params, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the request keeps records from an earlier visit out of the list.
        page = 1;
        list.clear();
        getData();
    }

    @OnClick({R.id.top_title_return, R.id.btn_chongzhi, R.id.btn_my_wallet_withdraw})
    public void onClick(View view) {
        // One Intent is reused, and only its target class changes between the two buttons.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.top_title_return://返回
                finish();
                break;
            case R.id.btn_chongzhi://充值
                intent.setClass(this, ChongZhiActicity.class);
                startActivity(intent);
                break;
            case R.id.btn_my_wallet_withdraw://提现
                intent.setClass(this, ApplyWithdrawActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(WalletShopInfo data) {
        // Both callbacks stop the pull indicator first, so it never stays spinning after a
        // response.
        listView.onRefreshComplete();
        if (data != null) {
            dismissLoading();
            // The balance is written only from page 1, so after pulling to page 3 it still shows
            // the first response's value.
            if (page == 1) {
                money.setText("￥" + StrUtils.decimal(data.getUsable_balance()));
            }
            // Each page is appended to the shared list, and the adapter is refreshed with the full
            // list.
            list.addAll(data.getList());
            adapter.refresh(list);
        } else {
            noData();
        }
    }

    @Override
    public void onFailure(String msg) {
        listView.onRefreshComplete();
        // A failure while the network is available shows the load-failed state; otherwise it shows
        // the offline state.
        if (AppUtils.isNetworkAvailable(this)) {
            loadFail();
        } else {
            noNetwork();
        }
    }


}
