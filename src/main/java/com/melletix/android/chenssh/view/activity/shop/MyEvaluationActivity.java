/*
 * Shows a paged list of the user's evaluations for one order, with pull-to-refresh and
 * scroll-to-load-more. initView reads orderId and type from the launching intent and sets up the
 * list and refresh widgets; initData then fetches page 1. getData sends orderId, type and the
 * current page, and either replaces or extends the shared list depending on its flag. The page
 * field is shared by the refresh and load-more listeners and the network callbacks, and it is
 * rolled back when a load-more fails.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.shop.MyEvaluationInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.MyStaggeredGridLayoutManager;
import com.melletix.android.chenssh.view.adapter.shop.MyEvaluationAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The BindView fields are assigned by ButterKnife from the layout returned by initContentView.
 * They are usable only once binding has run.
 */
public class MyEvaluationActivity extends BaseShopActivity {
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.relative_title_right)
    RelativeLayout relativeTitleRight;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.rl_no_more)
    RelativeLayout rlNoMore;
    @BindView(R.id.recycle_my_evaluation)
    RecyclerView recycleMyEvaluation;
    @BindView(R.id.classicsheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    private MyEvaluationAdapter myEvaluationAdapter;
    /**
     * The same list instance is handed to the adapter and later mutated and passed again to
     * refresh, so the adapter and the activity share its contents.
     */
    private List<MyEvaluationInfo> list = new ArrayList<>();
    /**
     * Page number of the next request, starting at 1. Load-more increments it before the request;
     * refresh resets it to 1.
     */
    private int page = 1;
    private String orderId;
    private String type;

    @Override
    public int initContentView() {
        return R.layout.activity_my_evaluation;
    }

    /**
     * Needs the launching intent to carry extras: getExtras() is dereferenced directly to read
     * type.
     */
    @Override
    public void initView() {
        showLoading();
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.color_e), null);
        textGoodsTitleReturn.setText("我的评论");
        orderId = getIntent().getStringExtra("orderId");
        // Whatever type the caller stored under "type" is sent as its String.valueOf form; for
        // example, an Integer 2 is sent as "2".
        type = String.valueOf(getIntent().getExtras().get("type"));
        // One column in vertical orientation makes the staggered grid act as a plain vertical
        // list.
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL, this);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleMyEvaluation.setLayoutManager(layoutManager);
        myEvaluationAdapter = new MyEvaluationAdapter(this, list);
        recycleMyEvaluation.setAdapter(myEvaluationAdapter);
        ImageView iv = classicsHeader.getArrowView();
        iv.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para = iv.getLayoutParams();  //获取ImageView的布局参数
        para.height = 100;                        //将高设置为100
        iv.setLayoutParams(para);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);
        ImageView ivs = classicsfooter.getArrowView();
        ivs.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams pa = ivs.getLayoutParams();  //获取ImageView的布局参数
        pa.height = 80;                        //将高设置为80
        ivs.setLayoutParams(pa);
        classicsfooter.setProgressResource(R.drawable.load_more_anim1);
        refreshLayout.setEnableAutoLoadmore(true);//开启自动加载功能（非必须）
        // Refresh re-enables load-more and hides the no-more footer, undoing the end-of-list state
        // set in getData's empty load-more branch.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.setEnableLoadmore(true);
                rlNoMore.setVisibility(View.GONE);
                page = 1;
                getData(1);
            }
        });
        // The page is advanced before the request. After a success it stays there; after a failure
        // onFailure steps it back.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                page++;
                getData(2);
            }
        });
    }

    @Override
    public void initData() {
        getData(1);
    }

    /**
     * A flag of 1 means refresh and replaces the list; any other value appends. The page sent is
     * whatever the field holds at call time. Example: page 1 is shown, the user scrolls, page
     * becomes 2 and a request for page 2 follows. An empty result shows rlNoMore and disables
     * load-more, with page left at 2 until the next refresh resets it.
     */
    private void getData(final int loadMoreOrRefresh) {
        RequestParams params = AppUtils.getParams(this);
        params.put("order_id", orderId);
        params.put("type", type);
        params.put("page", page);
        NetworkManager.getMyEvaluation(this, params, new CallBack.ListCallback<ArrayList<MyEvaluationInfo>>() {
            @Override
            public void onSuccess(ArrayList<MyEvaluationInfo> data, int totalNum, int currentPage) {
                // A null result is treated the same as an empty one. dismissLoading is called only
                // on a non-empty result.
                if (data != null && data.size() > 0) {
                    dismissLoading();
                    if (loadMoreOrRefresh == 1) {
                        refreshLayout.finishRefresh(0);
                        list.clear();
                        list.addAll(data);
                    } else {
                        refreshLayout.finishLoadmore(0);
                        list.addAll(data);
                    }
                    // The adapter receives the same list object again; on refresh it was cleared
                    // and refilled in place.
                    myEvaluationAdapter.refresh(list);
                } else {
                    if (loadMoreOrRefresh == 1) {
                        refreshLayout.finishRefresh(0);
                        noData();
                    } else {
                        refreshLayout.finishLoadmore(0);
                        rlNoMore.setVisibility(View.VISIBLE);
                        refreshLayout.setEnableLoadmore(false);//关闭自动加载功能
                        ToastUtils.makeToast(MyEvaluationActivity.this, "已加载全部内容");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the network state decides between noNetwork and noData, for a refresh
                // or a load-more alike, so a failed load-more also triggers noNetwork or noData.
                if (!AppUtils.isNetworkAvailable(MyEvaluationActivity.this)) {
                    noNetwork();
                } else {
                    noData();
                }
                if (loadMoreOrRefresh == 1) {
                    refreshLayout.finishRefresh(0);
                } else {
                    // Undo the increment from the load-more listener so a retry requests the same
                    // page; for example, a failed page 3 leaves page at 2 and the next scroll asks
                    // for 3 again.
                    page--;
                    refreshLayout.finishLoadmore(0);
                }
            }
        }, page);

    }

    /**
     * Only text_goods_return_dj is bound to this handler, so the switch has a single real case,
     * and it closes the screen.
     */
    @OnClick(R.id.text_goods_return_dj)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The handler body is empty, so a DataSynEvent delivered here changes nothing on this screen.
     */
    public void onEventMainThread(DataSynEvent event) {

    }
}
