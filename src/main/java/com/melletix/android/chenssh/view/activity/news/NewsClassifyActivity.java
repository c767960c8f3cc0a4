/*
 * Shows a paged list of news items for one category and opens a detail screen when an item is
 * tapped. The category id and display name arrive as intent extras. initView builds the request
 * params and adapter, then initData sends the first request through getData. Pull-down and pull-up
 * each wait one second on the shared handler, then reset or advance page and call getData again.
 * The network layer answers through onSuccess or onFailure, which append results to the shared
 * list and stop the refresh indicator.
 */
package com.melletix.android.chenssh.view.activity.news;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.News;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.news.NewsFragmentAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻分类显示的activity
 */

public class NewsClassifyActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<News>> {

    /**
     * Bound to the looper of the thread that creates the activity, and used here only to delay
     * refresh requests by one second after a pull gesture.
     */
    private Handler handler = new Handler();
    private String id;      //分类的id
    private NewsFragmentAdapter adapter;    //列表适配器

    private List<News> list;    //列表数据
    private RequestParams params;   //请求参数
    /**
     * Page number sent with each request, starting at 1. Pull-down resets it to 1, pull-up
     * increments it, and a failed request past page 1 steps it back.
     */
    private int page = 1;
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.lv_news_classify)
    PullToRefreshListView listView;

    @Override
    public int initContentView() {
        return R.layout.news_classify_act;
    }


    @Override
    public void initView() {
        Intent intent = getIntent();
        // With no intent the screen closes before id, title or the list are set up, so
        // initListView is skipped.
        if (intent == null) {
            finish();   //如果意图为null就关闭界面
        } else {
            id = intent.getStringExtra("id");
            title.setText(intent.getStringExtra("name"));
            initListView();
        }
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * 初始化列表，添加刷新事件
     */
    public void initListView() {
        list = new ArrayList<>();
        // Base params come from AppUtils. The category id and a page size of 10 are set once here,
        // and getData changes only the page key on each request.
        params = AppUtils.getParams(this);
        params.put("type_id1", id);
        params.put("count", 10);
        adapter = new NewsFragmentAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnRefreshListener(onRefreshListener);
    }

    /**
     * 获取数据
     */
    public void getData() {
        // put replaces any earlier page value, so the same params object serves every page. This
        // activity is passed as both the context and the callback that receives the result.
        params.put("page", page);
        NetworkManager.getNewsList(this, params, this, page);
    }

    @OnClick(R.id.top_title_return)
    public void onClick() { //返回监听
        finish();
    }

    //条目的点击监听
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A null item starts nothing, and only the news id is passed to the detail screen
            // under the key "id".
            News news = (News) parent.getItemAtPosition(position);
            if (news != null) {
                Intent intent = new Intent(NewsClassifyActivity.this, NewsDetailActivity.class);
                intent.putExtra("id", news.getNews_id());
                startActivity(intent);
            }
        }
    };
    //刷新监听
    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Pull-down restarts from page 1 and empties the list before the request, so
                    // the addAll in onSuccess rebuilds it from scratch.
                    page = 1;
                    list.clear();
                    getData();
                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Pull-up asks for the next page, and onSuccess appends it to the items
                    // already shown.
                    page++;
                    getData();

                }
            }, 1000);
        }
    };


    @Override
    public void onSuccess(ArrayList<News> data, int totalNum, int currentPage) {
        // A null result leaves the list unchanged, but the refresh indicator is still stopped
        // below.
        if (data != null) {
            list.addAll(data);
            adapter.refresh(list);
        }
        listView.onRefreshComplete();
    }

    @Override
    public void onFailure(String msg) {
        // Undoes the pull-up increment so the next pull-up asks for the same page again, and page
        // never goes below 1. Example: a failed request for page 3 leaves page at 2.
        if (page > 1) {
            page--;
        }
        listView.onRefreshComplete();
    }
}
