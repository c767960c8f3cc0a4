/*
 * Shows one category's goods in a two-column grid with pull-to-refresh and load-more, keyed by the
 * appId taken from the fragment arguments. On first load and on a matching DataSynEvent, loadCache
 * shows the stored first page from SharedPreferences when it is under an hour old, and otherwise
 * calls getData(1). getData requests the current page and then either replaces or appends to
 * contentList, which the adapter shares. The page field is shared by the listeners and getData:
 * refresh resets it to 1, load-more advances it before the request and steps it back on failure.
 * Only a refresh that returns items writes the cache.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.shop.OriginListInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.adapter.shop.SourceAreaContentAdapter;
import com.melletix.android.chenssh.view.fragment.BaseFragment;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品货源专区fragment
 */
public class SourceAreaFragment extends BaseFragment{


    /**
     * These views are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.recycle_source_area_content)
    RecyclerView recycleContent;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_record)
    View noRecord;
    @BindView(R.id.classicsheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.text_tishi_shop)
    TextView tishi;

    //商品内容
    private List<OriginListInfo> contentList = new ArrayList<>();
    /**
     * Created in initAdapter over contentList itself, so clearing or appending to contentList and
     * then calling refresh changes what the grid shows.
     */
    private SourceAreaContentAdapter contentAdapter;

    //分类ID
    private String appId;

    private StaggeredGridLayoutManager layoutManager;

    //页码
    private int page = 1;

    /**
     * Opened in initView from the "shopProvenanceGoods" file. It holds one category's first page
     * as JSON under "goods_<appId>" and its save time in milliseconds under "time_<appId>".
     */
    private SharedPreferences sharedPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_source_area, container, false);
        ButterKnife.bind(this, view);
        // Guarded because onCreateView can run again for the same fragment instance when its view
        // is recreated, and the subscriber must be registered only once; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The loading state stays until dismissLoading runs, either on a cache hit or on a network
        // response.
        showLoading(view);
        return view;
    }

    @Override
    public void initView() {
        // Must run before loadCache, which reads sharedPref without a null check.
        sharedPref = MyApplication.getInstance().getSharedPreferences("shopProvenanceGoods", Context.MODE_PRIVATE);
        initAdapter();
    }

    @Override
    public void initData() {
        loadCache();
    }

    /**
     * Resets page to 1 because cached data, like a refresh, always stands for the first page.
     * Example: for a cache saved 30 minutes ago, nowTime - outTime is 1,800,000 ms, under the
     * 3,600,000 ms limit, so the stored JSON is parsed and shown; after 61 minutes the limit is
     * passed and getData(1) fetches again. A missing entry goes through the StrUtil.isEmpty branch
     * and also fetches.
     */
    private void loadCache() {
        page = 1;
        long outTime = sharedPref.getLong("time_" + appId, 0);
        String city = sharedPref.getString("goods_" + appId, "");
        if (StrUtil.isEmpty(city)){
            getData(1);
        }else{
            long nowTime = System.currentTimeMillis();//获取当前时间戳
            if ((nowTime - outTime) > 1000 * 60 * 60){//超过1小时
                getData(1);
            }else {
                // Cleared before addAll so a repeat call from the event handler does not duplicate
                // items.
                contentList.clear();
                List<OriginListInfo> list = AppUtils.getGson().fromJson(city, new TypeToken<List<OriginListInfo>>() {
                }.getType());
                if (list.size() >= 0){
                    dismissLoading();
                    noRecord.setVisibility(View.GONE);
                    contentList.addAll(list);
                    contentAdapter.refresh(contentList);
                }else {
                    getData(1);
                }
            }
        }
    }

    /**
     * The bundle must be non-null. A missing "appid" leaves appId null, and string concatenation
     * then turns the cache keys into "goods_null" and "time_null".
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        appId = bundle.getString("appid");
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Two columns; GAP_HANDLING_NONE stops the manager from moving items between spans to
        // close gaps after scrolling.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //不会收到影响布局位置
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleContent.setLayoutManager(layoutManager);
        contentAdapter = new SourceAreaContentAdapter(getActivity(), contentList);
        recycleContent.setAdapter(contentAdapter);

        // Header and footer get the same arrow image, the same progress animation and an arrow
        // height of 50 (LayoutParams heights are in pixels).
        ImageView imageView = classicsHeader.getArrowView();
        imageView.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = 50;
        imageView.setLayoutParams(layoutParams);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);

        ImageView iv = classicsfooter.getArrowView();
        iv.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.height = 50;
        iv.setLayoutParams(params);
        classicsfooter.setProgressResource(R.drawable.load_more_anim1);

        // Load-more starts on its own when the list is scrolled to its end, without the user
        // pulling the footer.
        refreshLayout.setEnableAutoLoadmore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so that getData sends page 1.
                page = 1;
                getData(1);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so getData asks for the next page; onFailure
                // undoes it. Example: with page 2 shown, load-more requests 3, and a failure sets
                // page back to 2 so the next try asks for 3 again.
                page++;
                getData(2);
            }
        });

    }


    /**
     * 在此请求网络数据
     * @param loadMoreOrRefresh 上拉加载更多或下拉刷新  1：下拉刷新  2；上拉加载更多
     */
    private void getData(final int loadMoreOrRefresh){
        // The page sent is the field's value at call time, so callers must set page first.
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("appid", appId);
        params.put("page", page);
        NetworkManager.getOriginList(getActivity(), params, new CallBack.ListCallback<ArrayList<OriginListInfo>>() {
            //请求成功
            @Override
            public void onSuccess(ArrayList<OriginListInfo> data, final int totalNum, final int currentPage) {
                dismissLoading();
                if (data != null && data.size() > 0){
                    // Refresh replaces contentList and saves this page as the category's cache
                    // with the current time. Load-more only appends, so the cache never holds more
                    // than the first page.
                    if (loadMoreOrRefresh == 1){
                        refreshLayout.finishRefresh(0);
                        noRecord.setVisibility(View.GONE);
                        contentList.clear();
                        contentList.addAll(data);
                        SharedPreferences.Editor edit = sharedPref.edit();
                        edit.putString("goods_" + appId, AppUtils.getGson().toJson(data));
                        edit.putLong("time_" + appId, System.currentTimeMillis());
                        // commit writes synchronously, so both keys are stored before the adapter
                        // is refreshed.
                        edit.commit();
                    }else {
                        refreshLayout.finishLoadmore(0);
                        contentList.addAll(data);
                    }
                    contentAdapter.refresh(contentList);
                }else {
                    // An empty result ends the matching spinner: refresh shows the empty view with
                    // its hint text, and load-more shows a toast saying everything is loaded.
                    if (loadMoreOrRefresh == 1){
                        refreshLayout.finishRefresh(0);
                        tishi.setText("货架是空的");
                        noRecord.setVisibility(View.VISIBLE);
                    }else{
                        refreshLayout.finishLoadmore(0);
                        ToastUtils.makeToast(getActivity(), "已加载全部内容");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Wrapped so that an exception from these calls still lets the spinner below be
                // finished.
                try {
                    // Without a network noNetwork is called; otherwise the loading state is
                    // dismissed and the empty view shown.
                    if (!AppUtils.isNetworkAvailable(getActivity())) {//没有网络
                        noNetwork();
                    } else {
                        dismissLoading();
                        tishi.setText("货架是空的");
                        noRecord.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){}
                if (loadMoreOrRefresh == 1){
                    refreshLayout.finishRefresh(0);
                }else {
                    // Undoes the increment made in onLoadmore.
                    page--;
                    refreshLayout.finishLoadmore(0);
                }
            }
        },page);
    }

    /**
     * EventBus calls this on the main thread for each posted DataSynEvent. Only count 100 with a
     * message equal to this fragment's appId reloads, and loadCache may then show the stored page
     * instead of fetching.
     */
    public void onEventMainThread(DataSynEvent event){
        if (event.getCount() == 100 && event.getMsg().equals(appId)){
            loadCache();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
