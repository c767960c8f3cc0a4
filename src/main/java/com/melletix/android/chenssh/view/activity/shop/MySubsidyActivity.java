/*
 * Shows the user's subsidy records as a paged list, with yesterday's total and the cumulative
 * total above it. initView sets up the status bar, the load-more footer and a one-column list
 * backed by allBeen. initData fetches page 1, and each load-more increments page and fetches
 * again. On success getData appends the results and updates the totals and the empty placeholder;
 * on failure it steps page back so that page is requested again.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.shop.SubsidyInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.adapter.shop.SubsidyAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MySubsidyActivity extends BaseShopActivity {
    @BindView(R.id.text_goods_title_return)
    TextView tvTitle;
    @BindView(R.id.rv_subsidy)
    RecyclerView rvSubsidy;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_cumulative)
    TextView tvCumulative;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    private StaggeredGridLayoutManager layoutManager;
    private SubsidyAdapter subsidyAdapter;
    /**
     * Shared with the adapter and only ever appended to, so it holds every page loaded so far.
     */
    private List<SubsidyInfo.AllBean> allBeen = new ArrayList<>();
    @BindView(R.id.no_record)
    View noData;
    @BindView(R.id.text_tishi_shop)
    TextView tvTiShi;
    /**
     * One-based page number sent to the server; it never drops below 1, because a failure
     * decrements it only when it is above 1.
     */
    private int page = 1;

    @Override
    public int initContentView() {
        return R.layout.activity_subsidy;
    }

    @Override
    public void initView() {
        // The loading indicator is dismissed in getData's success callback.
        showLoading();
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, this.getResources().getColor(R.color.color_e), null);
        tvTitle.setText("我的补贴");
        tvTiShi.setText("暂无记录");
        // Replaces the footer's arrow image and sets its height to 50, which LayoutParams treats
        // as pixels.
        ImageView imageView1 = (ImageView) classicsfooter.getArrowView();
        imageView1.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para1;
        para1 = imageView1.getLayoutParams();
        para1.height = 50;
        imageView1.setLayoutParams(para1);

        classicsfooter.setProgressResource(R.drawable.load_more_anim1);
        // Pull-to-refresh is off and auto load-more is on, so scrolling further down the list is
        // the only way to reload.
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Rolled back on failure, so the next load-more asks for this page again.
                page++;
                getData();

            }
        });

        // A vertical staggered grid with one span lays the items out as a plain list.
        layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items to close gaps after
        // scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvSubsidy.setLayoutManager(layoutManager);
        subsidyAdapter = new SubsidyAdapter(this, allBeen);
        rvSubsidy.setAdapter(subsidyAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        RequestParams params = AppUtils.getParams(this);
        // Only page changes between calls; the other parameters come from AppUtils.getParams.
        params.put("page",page);
        NetworkManager.getSubsidy(this, params, new CallBack.CommonCallback<SubsidyInfo>() {
            @Override
            public void onSuccess(com.melletix.android.chenssh.model.shop.SubsidyInfo data) {
                dismissLoading();
                // A zero delay ends the footer's loading state at once, whatever the response
                // holds.
                refreshLayout.finishLoadmore(0);
                if (data != null) {
                    if (data.getAll().size() > 0) {
                        noData.setVisibility(View.GONE);
                        // A total at or below zero shows a fixed 0.00, and a positive total goes
                        // through StrUtils.decimal; both totals are rewritten on every non-empty
                        // page.
                        if (data.getDay_sum() <= 0) {
                            tvYesterday.setText("0.00");
                        } else {
                            tvYesterday.setText(StrUtils.decimal(data.getDay_sum()));
                        }
                        if (data.getAll_sum() <= 0) {
                            tvCumulative.setText("0.00");
                        } else {
                            tvCumulative.setText(StrUtils.decimal(data.getAll_sum()));
                        }
                        // Appends instead of replacing, then hands the whole accumulated list back
                        // to the adapter.
                        allBeen.addAll(data.getAll());
                        subsidyAdapter.refresh(allBeen);
                    } else if (page == 1) {
                        noData.setVisibility(View.VISIBLE);
                    }
                } else if (page == 1) {
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                refreshLayout.finishLoadmore(0);
                // Example: load-more raises page from 2 to 3, the request fails, page goes back to
                // 2, and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                // Picks the no-network screen or the generic failure screen based on connectivity
                // at the moment of failure.
                if (!AppUtils.isNetworkAvailable(MySubsidyActivity.this)) {
                    noNetwork();
                } else {
                    loadFail();
                }
            }
        });
    }

    @OnClick(R.id.text_goods_return_dj)
    public void onClick(View view) {
        // The back view is the only view routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                finish();
                break;
        }
    }

    public void onEventMainThread(DataSynEvent event) {
    }
}
