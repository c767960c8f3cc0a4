/*
 * Shows the user's card list, loaded one page at a time from the network into a pull-to-refresh
 * list, with a panel for when there are no cards. onResume and pull-down both reset to page 1 and
 * replace the rows. Pull-up moves to the next page and appends. The fields page and isRefresh are
 * shared: the request sends page, and the response callback reads isRefresh when it arrives to
 * decide between replacing and appending. Tapping a row opens the detail screen with that row's
 * type and id, and the get-card button opens a web page screen and closes this one.
 */
package com.melletix.android.chenssh.view.activity.lottery;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.LotteryInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.adapter.LotteryAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyLotteryActivity extends BaseActivity {

    @BindView(R.id.lottery_listview)
    PullToRefreshListView listView;
    @BindView(R.id.text_top_title)
    TextView textTitle;
    @BindView(R.id.text_tishi)
    TextView textTs;
    @BindView(R.id.linear_no_lottery)
    LinearLayout linearNoLottery;

    /**
     * Gets the same list instance that is cleared and filled in place below, and each refresh call
     * passes that instance back in.
     */
    private LotteryAdapter adapter;
    private List<LotteryInfo> list=new ArrayList<>();

    /**
     * Is used only to run each pull action 1000 ms after the gesture, on the thread that created
     * the activity.
     */
    private Handler handler=new Handler();
    /**
     * Is the 1-based page sent with each request: pull-up raises it, a failure lowers it back when
     * above 1, and resume or pull-down sets it to 1.
     */
    private int page=1;
    /**
     * When true, the next non-empty response replaces the rows; when false it is appended after
     * them.
     */
    private boolean isRefresh=true;

    @Override
    public int initContentView() {
        return R.layout.activity_lottery;
    }

    @Override
    public void initView() {
        textTitle.setText("我的卡包");
        // The loading state is dismissed in onSuccess when rows arrive or page 1 comes back empty.
        showLoading();
        adapter=new LotteryAdapter(this,list);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the item through the list view rather than by indexing list with the raw
                // position.
                LotteryInfo lotteryInfo=(LotteryInfo) parent.getItemAtPosition(position);
                Intent intent = new Intent(MyLotteryActivity.this, LotteryDetailActivity.class);
                intent.putExtra("type",lotteryInfo.getType());
                intent.putExtra("id",lotteryInfo.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Loading is done in onResume instead, so it repeats each time the screen comes back to the
     * front.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the detail screen reloads from page 1 and drops any later pages already
        // shown.
        page=1;
        isRefresh=true;
        getLottery();
    }

    @OnClick({R.id.top_title_return,R.id.btn_get_lottery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.btn_get_lottery:
                Intent intent=new Intent(MyLotteryActivity.this, FoodActivity.class);
                // The shop page URL ends with this app's id.
                intent.putExtra("url","http://h5.shop.example/tree/list-app_id-"+new GetAppId(MyLotteryActivity.this).getAppId());
                startActivity(intent);
                // Closes this screen after launching the shop page, so pressing back there skips
                // the card list.
                finish();
                break;
        }
    }

    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resetting before the network check keeps page at 1 even when the pull fails
                    // offline.
                    page=1;
                    if (AppUtils.isNetworkAvailable(MyLotteryActivity.this)) {
                        isRefresh=true;
                        getLottery();
                    }else{
                        listView.onRefreshComplete();
                        ToastUtils.makeToast(MyLotteryActivity.this, "请检查网络！");
                    }
                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppUtils.isNetworkAvailable(MyLotteryActivity.this)) {
                        // The page only advances when online; if the request then fails, onFailure
                        // steps it back.
                        page++;
                        isRefresh=false;
                        getLottery();
                    }else{
                        listView.onRefreshComplete();
                        ToastUtils.makeToast(MyLotteryActivity.this, "请检查网络！");
                    }
                }
            }, 1000);
        }
    };

    public void getLottery() {
        RequestParams requestParams= AppUtils.getParams(this);
        requestParams.put("page",page);
        NetworkManager.getLottery(this, requestParams, new CallBack.ListCallback<ArrayList<LotteryInfo>>() {
            @Override
            public void onSuccess(ArrayList<LotteryInfo> data, int totalNum, int currentPage) {
                linearNoLottery.setVisibility(View.GONE);
                // An empty or null page on page 1 clears the rows and shows the "no cards" panel.
                // On a later page it leaves the rows unchanged and only shows the "no more" toast.
                if (data != null && data.size() > 0) {
                    dismissLoading();
                    // For example, a pull-up to page 2 that returns 10 rows appends them to the 10
                    // already shown, giving 20, while a pull-down clears first and shows only the
                    // new 10.
                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(data);
                    adapter.refresh(list);
                }else{
                    // Uses the page number the server reports, not the page field, to tell a first
                    // page from a later one.
                    if(currentPage==1){
                        list.clear();
                        adapter.refresh(list);
                        dismissLoading();
                        linearNoLottery.setVisibility(View.VISIBLE);
                    }else if(currentPage>1){
                        ToastUtils.makeToast(MyLotteryActivity.this, getResources().getString(R.string.tishi_more));
                    }
                }
                // Stops the pull indicator on every success path, including an empty later page.
                listView.onRefreshComplete();
            }

            @Override
            public void onFailure(String msg) {
                listView.onRefreshComplete();
                // Undoes the pull-up increment so the next pull asks for the same page again, for
                // example a failed page 3 returns page to 2 and the next pull-up retries 3.
                if (page > 1) {
                    page--;
                }
                // A null or empty message shows no toast.
                if (!StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(MyLotteryActivity.this, msg);
                }
                // Connectivity is checked at failure time to choose between the load-failed state
                // and the no-network state.
                if (AppUtils.isNetworkAvailable(MyLotteryActivity.this)) {
                    loadFail();
                }else{
                    noNetwork();
                }
            }
        },page);
    }

}
