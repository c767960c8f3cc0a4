/*
 * Shows a discover screen as a four-column staggered grid of column headers, each followed by its
 * blocks. Data first comes from the "FindList" entry of CacheFile, parsed with Gson. When the
 * network is up, it also comes from NetworkManager.discover, whose result returns through this
 * fragment's onSuccess or onFailure. A successful response replaces findLists, rebuilds the
 * adapter and rewrites the cache on a background thread, so the next start can show it before the
 * request returns. Taps on grid items are sent by an integer tag to one of four activities.
 */
package com.melletix.android.chenssh.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.core.CacheFile;
import com.melletix.android.chenssh.model.FindList;
import com.melletix.android.chenssh.model.FindSection;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.topic.PostsDetailActivity;
import com.melletix.android.chenssh.view.activity.topic.TopicHomeActivity_01;
import com.melletix.android.chenssh.view.adapter.find.FindRecycleAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现fragment
 */

public class FindFragment extends Fragment implements CallBack.ListCallback<ArrayList<FindList>> {
    /**
     * Holds the columns on screen. It may be the list parsed from cache, which onSuccess then
     * clears and refills.
     */
    private ArrayList<FindList> findLists;
    private FindRecycleAdapter adapter;
    private Gson gson;
    private CacheFile mCache;
    @BindView(R.id.recycle_find_fragment)
    RecyclerView recycleView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment, null);
        // initData runs right after binding because initRecycle, reached from it, needs
        // recycleView.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }


    public void initData() {
        findLists = new ArrayList<>();
        mCache = CacheFile.getCache(getActivity());
        gson = new Gson();
        loadCacheOrNetwork();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Requests page 1 with the common parameters from AppUtils; the answer arrives in
        // onSuccess or onFailure of this fragment.
        RequestParams params = AppUtils.getParams(getActivity());
        NetworkManager.discover(getActivity(), params, this, 1);

    }

    /**加载缓存和网络。*/
    public void loadCacheOrNetwork() {
        // Cached columns are shown before any request. Online, the request then replaces them;
        // offline, the cache is all there is. A cache value that StrUtil.parseEmpty turns into ""
        // leaves the grid untouched.
        String cache = mCache.getAsString("FindList");
        if (AppUtils.isNetworkAvailable(getActivity())) {
            if (!StrUtil.parseEmpty(cache).equals("")) {
                ArrayList<FindList> findList = gson.fromJson(cache, new TypeToken<ArrayList<FindList>>() {}.getType());
                findLists = findList;
                initRecycle();
            }
            getData();
        } else {
            if (!StrUtil.parseEmpty(cache).equals("")) {
                ArrayList<FindList> findList = gson.fromJson(cache, new TypeToken<ArrayList<FindList>>() {}.getType());
                findLists = findList;
                initRecycle();
            }
        }
    }

    /**条目点击回调。*/
    FindRecycleAdapter.OnRecycleItemClickListener onRecycleItemClickListener = new FindRecycleAdapter.OnRecycleItemClickListener() {
        @Override
        public void onClick(int tag, String content) {
            // tag picks the target: 1 sends content as "url" to WebActivity, while 2, 3 and 4 send
            // it as "id" to TopicHomeActivity_01, PostsDetailActivity and LifeShowDetailActivity;
            // any other tag does nothing.
            Intent intent = new Intent();
            switch (tag) {
                case 1:
                    intent.putExtra("url", content);
                    intent.setClass(getActivity(), WebActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent.putExtra("id", content);
                    intent.setClass(getActivity(), TopicHomeActivity_01.class);
                    startActivity(intent);
                    break;
                case 3:
                    intent.putExtra("id", content);
                    intent.setClass(getActivity(), PostsDetailActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    intent.putExtra("id", content);
                    intent.setClass(getActivity(), LifeShowDetailActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**初始化列表。*/
    public void initRecycle() {
        // A new layout manager and adapter are set on every call, so each refresh rebuilds the
        // whole grid from findLists.
        recycleView.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
        List<FindSection> list = new ArrayList<>();
        // Flattens the columns into one list: a header entry (true, column name) followed by one
        // entry per block. Example: columns with 3 and 2 blocks give 7 entries, namely header, 3
        // blocks, header, 2 blocks.
        for (int i = 0; i < findLists.size(); i++) {
            FindList find = findLists.get(i);
            FindSection findSection = new FindSection(true, findLists.get(i).getColumn_name());
            list.add(findSection);
            for (FindList.BlockBean block : find.getBlock()) {
                FindSection section = new FindSection(block);
                list.add(section);
            }
        }
        adapter = new FindRecycleAdapter(getActivity(),list,onRecycleItemClickListener);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void onSuccess(final ArrayList<FindList> data, int totalNum, int currentPage) {
        // A null response changes nothing, and whatever the cache showed stays.
        if (data != null){
            if (findLists != null && findLists.size() > 0){
                findLists.clear();
            }
            findLists.addAll(data);
            initRecycle();
            // Gson serialization and the cache write run off the main thread; the old entry is
            // removed before the new JSON is stored under the same key.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String find_cache = gson.toJson(data);
                    mCache.remove("FindList");
                    mCache.put("FindList",find_cache);
                }
            }).start();
        }
    }

    @Override
    public void onFailure(String msg) {
        // With the network up the server's message is shown; otherwise a fixed "check network"
        // text is shown.
        if (AppUtils.isNetworkAvailable(getActivity())){
            ToastUtils.makeToast(getActivity(), msg);
        }else{
            ToastUtils.makeToast(getActivity(), "请检查网络!");
        }
    }
}
