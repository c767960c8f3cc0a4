/*
 * Shows the orders returned for status "0" as a paged list inside a pull-to-refresh layout. A
 * refresh replaces the list and a load more adds to it. The same list object is passed to the
 * adapter's constructor and to its refresh call, and each non-empty response changes that list
 * before it is handed back. The page field is shared by all entry points: pull down, the retry
 * button and a matching LoginEvent reset it to 1, pull up raises it before the request, and a
 * failed load more lowers it again. The bus registration made when the view is created is removed
 * in onDestroy.
 */
package com.melletix.android.chenssh.view.fragment.paotui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.model.OrderTokingInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.adapter.paotui.OrderTokingAdapter;
import com.melletix.android.chenssh.view.fragment.BaseFragment;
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

public class OrderTokingFragment extends BaseFragment {


    @BindView(R.id.classicsheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_order)
    View noOrder;
    @BindView(R.id.btn_refresh_order)
    RelativeLayout btnRefresh;

    private StaggeredGridLayoutManager layoutManager;

    private OrderTokingAdapter tokingAdapter;
    /**
     * Next page to request, starting at 1. getData sends the value as it stands, so each caller
     * sets or raises it first.
     */
    private int page = 1;
    /**
     * Holds the rows shown by the adapter. A refresh clears and refills it, and a load more
     * appends to it.
     */
    private List<OrderTokingInfo> list = new ArrayList<>();
    /**
     * Root view kept so the retry button can pass it to showLoading again after creation.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_order_toking, container, false);
        ButterKnife.bind(this, view);
        showLoading(view);
        // The guard prevents a second registration when the view is created again for the same
        // fragment instance, because onDestroy unregisters only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void initView() {
        // A single span turns the staggered grid into one vertical column.
        layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        // 防止瀑布流第一个item突然跑到第二位置上或刷新时突然跑位置上
        layoutManager
                .setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.setLayoutManager(layoutManager);

        // 设置瀑布流adapter
        tokingAdapter = new OrderTokingAdapter(getActivity(),
                list);
        recyclerView.setAdapter(tokingAdapter);
        ImageView imageView=classicsHeader.getArrowView();
        imageView.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para=imageView.getLayoutParams();
        // LayoutParams heights are in pixels, so the arrow is 50 px tall whatever the screen
        // density.
        para.height=50;
        imageView.setLayoutParams(para);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);

        ImageView imageView1=classicsfooter.getArrowView();
        imageView1.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para1=imageView1.getLayoutParams();
        para1.height=50;
        imageView1.setLayoutParams(para1);
        classicsfooter.setProgressResource(R.drawable.load_more_anim1);

        // 自动加载更多
        refreshLayout.setEnableAutoLoadmore(true);
        // 设置下拉刷新、上拉加载

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull down always starts again from page 1 and replaces the whole list.
                page = 1;
                getData(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page goes up before the request so getData sends the new number. For example
                // page 2 becomes 3, and onFailure sets it back to 2 if that request fails.
                page++;
                getData(2);
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button shows the loading state again and reloads the first page.
                showLoading(view);
                page=1;
                getData(1);
            }
        });
    }

    @Override
    public void initData() {
        //初始化数据
        getData(1);
    }

    /**
     * Requests the current page. Type 1 replaces the list and ends the refresh header; any other
     * value appends and ends the load-more footer.
     */
    private void getData(final int type){
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("status", "0");
        params.put("page", page);
        NetworkManager.getPtOrderList(getActivity(), params, new CallBack.ListCallback<ArrayList<OrderTokingInfo>>() {
            @Override
            public void onSuccess(ArrayList<OrderTokingInfo> data, int totalNum, int currentPage) {
                dismissLoading();
                // Null and empty results are handled the same way. On refresh they clear the
                // list and show the no-order view. On load more they mean there are no
                // further pages.
                if (null != data && data.size() > 0) {
                    noOrder.setVisibility(View.GONE);
                    if (type==1){
                        refreshLayout.finishRefresh(0);
                        list.clear();
                        list.addAll(data);
                    }else{
                        refreshLayout.finishLoadmore(0);
                        list.addAll(data);
                    }
                    tokingAdapter.refresh(list);
                }else{
                    if (type==1){
                        refreshLayout.finishRefresh(0);
                        list.clear();
                        tokingAdapter.refresh(list);
                        noOrder.setVisibility(View.VISIBLE);
                    }else{
                        refreshLayout.finishLoadmore(0);
                        ToastUtils.makeToast(getActivity(),"已加载全部内容");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Exceptions thrown by the network check or by the failure views are swallowed, so
                // the header or footer below is still finished.
                try{
                    if (!AppUtils.isNetworkAvailable(getActivity())) {
                        noNetwork();
                    } else {
                        loadFail();
                    }
                }catch(Exception e){}
                if (type==1){
                    refreshLayout.finishRefresh(0);
                }else{
                    // Undoes the increment made in onLoadmore, so the next pull asks for the same
                    // page again.
                    page--;
                    refreshLayout.finishLoadmore(0);
                }
            }
        },page);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(LoginEvent event){
        // Only the "refresh_order_toking" message reloads the first page. getMsg must not return
        // null, or equals throws.
        if(event.getMsg().equals("refresh_order_toking")){
            page = 1;
            getData(1);
        }
    }
}
