/*
 * Shows a paged, pull-to-refresh list of comments for one store and goods pair, filtered by a
 * type; all three values come from the arguments bundle. setArguments stores the ids, initView
 * connects the RecyclerView to an adapter over the shared listBeen list and hooks the refresh and
 * load-more gestures, and initData sends the first request. Every request goes through getData,
 * which sends the current page and then either replaces (mode 1) or appends to (mode 2) listBeen
 * before handing it to the adapter. The page counter is shared by the gesture handlers and by
 * getData's failure path, which rolls it back when a load-more fails.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.AllCommentInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.view.adapter.shop.AllCommentAdapter;
import com.melletix.android.chenssh.view.fragment.BaseFragment;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllCommentFragment extends BaseFragment {

    @BindView(R.id.image_loading_popup)
    ImageView imageLoadingPopup;
    @BindView(R.id.text_loading_hint)
    TextView textLoadingHint;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.text_prompt)
    TextView textPrompt;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.refresh_text)
    TextView refreshText;
    @BindView(R.id.linear_no_network)
    LinearLayout linearNoNetwork;
    @BindView(R.id.text_tishi)
    TextView textTishi;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.loading)
    RelativeLayout loading;

    @BindView(R.id.classicsheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.recycle_comment)
    RecyclerView recycleComment;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.include_no_comment)
    View noComment;

    @BindView(R.id.text_tishi_shop)
    TextView textTiShi;


    private StaggeredGridLayoutManager layoutManager;
    private AllCommentAdapter allCommentAdapter;
    private String storeId;
    private String goodsId;
    private String type;

    /**
     * 1-based page number sent as "page". Refresh resets it to 1, and load-more increments it
     * before the request. A failed load-more decrements it again, so after a failure while asking
     * for page 3 the next load-more asks for page 3 again.
     */
    private int page = 1;
    /**
     * The same list instance is given to the adapter in initView and again on every adapter
     * refresh. getData clears it only in refresh mode, so load-more pages accumulate in arrival
     * order.
     */
    private List<AllCommentInfo.CmtListBean> listBeen = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        showLoading(view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        storeId = bundle.getString("storeId");
        goodsId = bundle.getString("goodsId");
        type = bundle.getString("type");
    }


    @Override
    public void initView() {

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        // Scrolling is enabled explicitly on this custom manager so the comment list can move
        // under the refresh layout's gestures.
        linearLayoutManager.setScrollEnabled(true);
        recycleComment.setLayoutManager(linearLayoutManager);
        allCommentAdapter = new AllCommentAdapter(getActivity(), listBeen);
        recycleComment.setAdapter(allCommentAdapter);

        ImageView imageView = classicsHeader.getArrowView();
        imageView.setImageResource(R.mipmap.image_refresh_down);
        // LayoutParams.height is in pixels, and setLayoutParams must be called for the new height
        // to take effect. The header arrow gets 100 here and the footer arrow gets 80 below.
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        para.height = 100;
        imageView.setLayoutParams(para);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);
        ImageView imageView1 = classicsfooter.getArrowView();
        imageView1.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para1 = imageView1.getLayoutParams();
        para1.height = 80;
        imageView1.setLayoutParams(para1);
        classicsfooter.setProgressResource(R.drawable.load_more_anim1);
        refreshLayout.setEnableAutoLoadmore(true);//开启自动加载功能（非必须）
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset before getData because getData reads the field when it builds
                // the request, and mode 1 makes a successful reply replace the list.
                page = 1;
                getData(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The increment comes first so this request asks for the next page. onFailure
                // undoes it if the request fails.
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
     * loadMoreOrRefresh set to 1 means refresh; any other value is treated as load-more. The value
     * decides both which indicator is finished (finishRefresh or finishLoadmore) and whether the
     * reply replaces or extends listBeen.
     */
    private void getData(final int loadMoreOrRefresh) {

        RequestParams params = AppUtils.getParams(getActivity());
        params.put("goods_id", goodsId);
        params.put("store_id", storeId);
        params.put("type", type);
        // The field is read at call time, so callers must adjust page before calling.
        params.put("page", page);

        NetworkManager.getAllComment(getActivity(), params, new CallBack.CommonCallback<AllCommentInfo>() {
            @Override
            public void onSuccess(AllCommentInfo data) {
                // The loading overlay is dismissed on every successful reply, including a null
                // one.
                dismissLoading();
                if (data != null) {
                    if (data.getCmt_list().size() > 0) {
                        if (loadMoreOrRefresh == 1) {
                            // A delay of 0 stops the header animation at once. The list is then
                            // cleared and filled with the new page, so a refresh fully replaces
                            // what was shown.
                            refreshLayout.finishRefresh(0);
                            listBeen.clear();
                            listBeen.addAll(data.getCmt_list());
                        } else {
                            refreshLayout.finishLoadmore(0);
                            listBeen.addAll(data.getCmt_list());
                        }
                        // The adapter receives the same list instance it already holds.
                        allCommentAdapter.refresh(listBeen);
                        noComment.setVisibility(View.GONE);
                    } else {
                        // An empty page means different things per mode. On refresh there are no
                        // comments, so the empty view is shown. On load-more the earlier pages are
                        // complete, so only a toast is raised and the list is left as is.
                        if (loadMoreOrRefresh == 1) {
                            refreshLayout.finishRefresh(0);
                            textTiShi.setText("暂无评论");
                            noComment.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.finishLoadmore(0);
                            ToastUtils.makeToast(getActivity(), "已加载全部内容");
                        }
                    }

                } else {
                    // A null reply shows the empty-comment view whatever the mode.
                    textTiShi.setText("暂无评论");
                    noComment.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String msg) {
                // The device's connectivity decides which error state to show: noNetwork when
                // offline, otherwise loadFail.
                if (!AppUtils.isNetworkAvailable(getActivity()))
                    noNetwork();
                else
                    loadFail();

                if (loadMoreOrRefresh == 1)
                    refreshLayout.finishRefresh(0);
                else {
                    // Rolls back the increment made in onLoadmore so the same page is requested on
                    // the next attempt.
                    page--;
                    refreshLayout.finishLoadmore(0);
                }
            }
        });

    }
}
