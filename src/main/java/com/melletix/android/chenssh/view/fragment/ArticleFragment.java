/*
 * Shows a paged, pull-to-refresh list of news items for one category whose id comes from the
 * fragment arguments. initView sets an adapter over a list the fragment owns, and initData
 * requests the current page of ten items for that category. The ListCallback methods append a
 * successful page, or step the page back on failure. Pulling down resets to page 1 and clears the
 * list before loading; pulling up advances the page; both wait one second first. Tapping an item
 * opens the news detail screen with that item's id.
 */
package com.melletix.android.chenssh.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.News;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.news.NewsDetailActivity;
import com.melletix.android.chenssh.view.adapter.news.NewsFragmentAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个新闻分类（频道）的新闻列表，分类 id 和名称由 arguments 传入
 */
public class ArticleFragment extends BaseFragment implements CallBack.ListCallback<ArrayList<News>> {

    @BindView(R.id.lv_article)
    PullToRefreshListView listView;

    /**
     * Bound to the looper of the thread that constructs the fragment; used only to delay refresh
     * work by one second.
     */
    private Handler handler = new Handler();
    private String id;      //分类的id
    private NewsFragmentAdapter adapter;
    private List<News> list;
    /**
     * The page initData requests next. It starts at 1, is moved by the refresh handlers and is
     * stepped back on failure.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_fragment, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // id stays null when no arguments were set and is then sent as type_id1 unchanged.
            id = bundle.getString("id");
        }
        return view;
    }

    @Override
    public void initView() {
        // The fragment keeps this list and appends each page to it; the adapter is given the same
        // list and is refreshed with it.
        list = new ArrayList<>();
        adapter = new NewsFragmentAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void initData() {
        // Parameters start from AppUtils.getParams and add the category, a page size of 10 and the
        // current page, which is also passed to NetworkManager.
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("type_id1", id);
        params.put("count", 10);
        params.put("page", page);
        NetworkManager.getNewsList(getActivity(), params, this, page);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A null item opens nothing.
            News news = (News) parent.getItemAtPosition(position);
            if (news != null) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("id", news.getNews_id());
                startActivity(intent);
            }
        }
    };

    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page is reset and the list emptied before the request, so the first page
                    // replaces what was shown instead of joining it.
                    page = 1;
                    list.clear();
                    initData();
                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // From page 2, a pull up asks for page 3. If that load fails, onFailure sets
                    // the page back to 2, so the next pull asks for page 3 again.
                    page++;
                    initData();
                }
            }, 1000);
        }
    };

    @Override
    public void onSuccess(ArrayList<News> data, int totalNum, int currentPage) {
        if (data != null) {
            // Pages are appended, so after pages 1 and 2 of ten items each the list holds 20 rows;
            // null data adds nothing but still ends the refresh.
            list.addAll(data);
            adapter.refresh(list);
        }
        // Both this method and onFailure call this, so the pull indicator stops whatever the
        // result.
        listView.onRefreshComplete();
    }

    @Override
    public void onFailure(String msg) {
        // The page never goes below 1: a failed first-page load, including one after a pull down
        // has cleared the list, leaves it at 1.
        if (page > 1) {
            page--;
        }
        listView.onRefreshComplete();
    }
}
