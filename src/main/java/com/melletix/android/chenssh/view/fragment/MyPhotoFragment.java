/*
 * Shows one user's photos in a three-column staggered grid, loaded through NetworkManager with
 * this fragment as the callback. onCreateView binds views, shows the loading state, builds the
 * adapter over the shared list and reads the user id. initData then requests 24 photo URLs for
 * that id. onSuccess appends the URLs and hides loading, or shows the empty state, while onFailure
 * picks between the load-failed and no-network states. Tapping a photo opens the full list in a
 * viewer screen at that position.
 */
package com.melletix.android.chenssh.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.user.home.BrowsePhotoActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.adapter.user.PicturesAdapter;
import com.melletix.android.chenssh.view.widget.DividerGridItemDecoration;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyPhotoFragment extends BaseFragment implements CallBack.ListCallback<ArrayList<String>> {
    /**
     * 1-based page number that initData sends.
     */
    private int currentPage = 1;
    @BindView(R.id.recycle_picture_fragment)
    RecyclerView recycleView;
    private ArrayList<String> list;
    private PicturesAdapter adapter;
    @BindView(R.id.rl_nothing)
    RelativeLayout nothing;
    @BindView(R.id.text_no_hint)
    TextView nothingHint;
    private String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picture_fragment, container, false);
        ButterKnife.bind(this, view);
        showLoading(view);
        initAdapter();
        // Assumes the host is PersonalHomeActivity; under any other host this cast throws
        // ClassCastException.
        PersonalHomeActivity activity = (PersonalHomeActivity) getActivity();
        // The user id comes from a static getter on PersonalHomeActivity, not from fragment
        // arguments.
        userId = PersonalHomeActivity.getUserId_2();
        return view;
    }

    @Override
    public void initView() {

    }


    public void initAdapter() {
        list = new ArrayList<>();
        // Three columns, laid out top to bottom.
        recycleView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recycleView.addItemDecoration(new DividerGridItemDecoration(getActivity(), R.drawable.line_white_divider, true));
        adapter = new PicturesAdapter(getActivity(), list, onItemChildClickListener);
        recycleView.setAdapter(adapter);
    }

    /**
     * Depends on onCreateView having set userId and the adapter, since the results are appended to
     * list.
     */
    @Override
    public void initData() {
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("uid", userId);
        params.put("page", currentPage);
        params.put("limit", 24);
        NetworkManager.getHomePictures(getActivity(), params, this, currentPage);
    }

    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String id, int position) {
            Intent intent = new Intent(getActivity(), BrowsePhotoActivity.class);
            intent.putStringArrayListExtra("url", list);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };

    @Override
    public void onSuccess(ArrayList<String> data, int totalNum, int currentPage) {
        // A null or empty result shows the no-data state instead of hiding the loading state.
        if (data != null && data.size() > 0) {
            list.addAll(data);
            adapter.refresh(list);
            dismissLoading();
        } else {
            noData();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Checks network availability at failure time to choose between the load-failed state and
        // the no-network state.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            loadFail();
        } else {
            noNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page name paired with onPageEnd in onPause for analytics timing.
        MobclickAgent.onPageStart("PersonalHomeActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PersonalHomeActivity");
    }

}
