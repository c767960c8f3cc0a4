/*
 * Shows a sectioned grid of life-service entries, first from a locally cached JSON copy and then
 * from the network. loadCacheOrNetwork reads the cached list stored under the key "FindList" and
 * renders it through initRecycle. When a network is available, getData then fetches fresh data,
 * refills findLists, redraws the grid and rewrites the cache on a background thread. initRecycle
 * flattens each column into a header section followed by its block sections for
 * FindRecycleAdapter. Taps come back through onRecycleItemClickListener, which picks the screen to
 * open from the item type.
 */
package com.melletix.android.chenssh.view.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.core.CacheFile;
import com.melletix.android.chenssh.model.FindList;
import com.melletix.android.chenssh.model.FindSection;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.adapter.find.FindRecycleAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class FindActivity extends BaseActivity {
    @BindView(R.id.recycle_find_fragment)
    RecyclerView recycleView;
    @BindView(R.id.top_title_return)
    LinearLayout topReturn;
    @BindView(R.id.text_top_title)
    TextView topTitle;
    /**
     * Column list shared by the cache path, the network callback and initRecycle; the cache path
     * replaces the reference, while the network path clears it and refills it in place.
     */
    private ArrayList<FindList> findLists;

    private FindRecycleAdapter adapter;
    /**
     * Created in initView together with gson; loadCacheOrNetwork reads the "FindList" entry
     * through it and the network callback rewrites that entry, so both need initView to have run
     * first.
     */
    private CacheFile mCache;
    private Gson gson;

    @Override
    public int initContentView() {
        return R.layout.find_fragment;
    }

    @Override
    public void initView() {
        topReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topTitle.setText("生活服务");
        showLoading();
        findLists = new ArrayList<>();
        mCache = CacheFile.getCache(this);
        gson = new Gson();
        findSildFinish(R.id.slidtabstrip, recycleView);
    }

    @Override
    public void initData() {
        loadCacheOrNetwork();
    }

    public void loadCacheOrNetwork() {
        String findCache = mCache.getAsString("FindList");
        if (AppUtils.isNetworkAvailable(this)) {
            // Cached data is shown at once when present, so the loading indicator is dismissed
            // before the request; the network result later redraws the grid over it.
            if (!StrUtil.parseEmpty(findCache).equals("")) {
                dismissLoading();
                ArrayList<FindList> findList = gson.fromJson(
                        findCache,
                        new TypeToken<ArrayList<FindList>>() {
                        }.getType()
                );
                findLists = findList;
                initRecycle();
            }
            // Runs whether or not a cache was found; with no cache the loading indicator stays
            // until the request succeeds.
            getData();
        } else {
            // Offline with no cached copy, nothing is rendered and the loading indicator is left
            // as it is.
            if (!StrUtil.parseEmpty(findCache).equals("")) {
                dismissLoading();
                ArrayList<FindList> findList = gson.fromJson(
                        findCache,
                        new TypeToken<ArrayList<FindList>>() {
                        }.getType()
                );
                findLists = findList;
                initRecycle();
            }
        }
    }

    public void initRecycle() {
        // A new layout manager and adapter are set on every call, so each redraw rebuilds the
        // whole grid from findLists.
        recycleView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        List<FindSection> list = new ArrayList<>();
        FindList find;
        // Flattens the columns into one list: each column adds a header section with its name,
        // then one section per block. For example, two columns with 3 and 2 blocks give 7 entries:
        // header, 3 blocks, header, 2 blocks.
        for (int i = 0; i < findLists.size(); i++) {
            find = findLists.get(i);
            FindSection findSection = new FindSection(true, findLists.get(i).getColumn_name());
            list.add(findSection);
            for (FindList.BlockBean blockBean : find.getBlock()) {
                FindSection findSection1 = new FindSection(blockBean);
                list.add(findSection1);
            }
        }
        adapter = new FindRecycleAdapter(this, list, onRecycleItemClickListener);
        recycleView.setAdapter(adapter);
    }

    /**
     * Routes a tap by item type; the second argument is a page address only for type 1 and serves
     * as an id for the other types.
     */
    FindRecycleAdapter.OnRecycleItemClickListener onRecycleItemClickListener = new FindRecycleAdapter.OnRecycleItemClickListener() {
        @Override
        public void onClick(int type, String h5Url) {
            Intent intent = new Intent();
            switch (type) {
                case 1:
                    intent.putExtra("url", h5Url);
                    intent.setClass(FindActivity.this, WebActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    // Types 2 and 3 build a subject page address from the app id and the tapped
                    // value, a list page for 2 and an info page for 3, and open it in
                    // FoodActivity.
                    intent.putExtra("url", "http://h5.lifeapp.example/subject/list-app_id-" + new GetAppId(FindActivity.this).getAppId() + "-id-" + h5Url);
                    intent.setClass(FindActivity.this, FoodActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    intent.putExtra("url", "http://h5.lifeapp.example/subject/info-app_id-" + new GetAppId(FindActivity.this).getAppId() + "-id-" + h5Url);
                    intent.setClass(FindActivity.this, FoodActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    // Type 4 passes the value as "id" to the detail screen; any other type matches
                    // no case and does nothing.
                    intent.putExtra("id", h5Url);
                    intent.setClass(FindActivity.this, LifeShowDetailActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    public void getData() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.discover(this, params, new CallBack.ListCallback<ArrayList<FindList>>() {

            @Override
            public void onSuccess(final ArrayList<FindList> data, int totalNum, int currentPage) {
                if (data != null) {
                    // Clears and refills the same list object instead of replacing it.
                    if (findLists != null && findLists.size() > 0) {
                        findLists.clear();
                    }
                    findLists.addAll(data);
                    initRecycle();
                    // The JSON copy is written off the main thread; remove followed by put leaves
                    // only the newest list under "FindList" for the next load.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String findList = gson.toJson(data);
                            mCache.remove("FindList");
                            mCache.put("FindList", findList);
                        }
                    }).start();
                    // A null result leaves the grid, the cache and the loading indicator
                    // unchanged.
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure while a network is available shows the load-failed state; when offline
                // only a toast is shown, so any cached grid stays visible.
                if (AppUtils.isNetworkAvailable(FindActivity.this)) {
                    loadFail();
                } else {
                    ToastUtils.makeToast(FindActivity.this, "请检查网络!");
                }
            }
        }, 1);
    }
}
