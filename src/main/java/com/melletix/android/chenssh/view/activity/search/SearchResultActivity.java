/*
 * Shows a paged list of search results for a keyword and a category taken from the launching
 * intent, and opens the detail screen for a tapped entry. initData reads type and word, builds a
 * shared RequestParams with keyword and count 10, installs the adapter for that category and
 * requests page 1. Pulling up waits 1500 ms, increments page and calls getDate, which sends the
 * same params with the new page to the endpoint chosen by type. Posts and life shows arrive in
 * this activity's onSuccess and are appended to searchPostsList, while people go to a separate
 * callback that appends to friendList.
 */
package com.melletix.android.chenssh.view.activity.search;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.SearchItem;
import com.melletix.android.chenssh.model.SearchResult;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.topic.PostsDetailActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.adapter.search.SearchFriendsAdapter;
import com.melletix.android.chenssh.view.adapter.search.SearchPostsAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<SearchItem>> {

    @BindView(R.id.lv_search_result)
    PullToRefreshListView listView;
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_search_result_hint)
    TextView resultHint;

    /**
     * Page to request next; it only grows, so a retry after failure asks for the same page again.
     * Example: the first load sends page 1 and the first pull-up sends page 2, so with count 10
     * the list then holds up to 20 items.
     */
    private int page = 1;//页数
    /**
     * Created during construction on the main thread, so the delayed pull-up work runs there and
     * can touch the list and adapters.
     */
    private Handler handler = new Handler();
    /**
     * Shared by posts (type 1) and life shows (type 2); initData creates only one of this list or
     * friendList, depending on type.
     */
    private List<SearchItem> searchPostsList;
    private SearchPostsAdapter postsAdapter;
    /**
     * Built once in initData and reused by every request; each search method changes only the page
     * entry before sending.
     */
    private RequestParams params;
    /**
     * 1 posts, 2 life shows, 3 people; with any other value, including the default 0 when the
     * extra is missing, no adapter is installed and no request is sent.
     */
    private int type;
    private SearchFriendsAdapter friendsAdapter;
    private List<SearchResult.UserListBean> friendList;

    @Override
    public int initContentView() {
        return R.layout.search_result_act;
    }

    @Override
    public void initView() {
        title.setText("搜索结果");
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getDate();
                    }
                }, 1500);
            }
        });
    }

    /**
     * The cast depends on type matching the adapter installed in initData: UserListBean for
     * people, SearchItem for posts and life shows. Posts open PostsDetailActivity, life shows LifeShowDetailActivity.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            if (type == 3) {//好友
                SearchResult.UserListBean userBean = (SearchResult.UserListBean) parent.getItemAtPosition(position);
                intent.setClass(SearchResultActivity.this, PersonalHomeActivity.class);
                intent.putExtra("userId", userBean.getId());
            } else if (type == 1) {//帖子
                SearchItem item = (SearchItem) parent.getItemAtPosition(position);
                intent.setClass(SearchResultActivity.this, PostsDetailActivity.class);
                intent.putExtra("id", item.getId());
            } else if (type == 2) {//生活秀
                SearchItem item = (SearchItem) parent.getItemAtPosition(position);
                intent.setClass(SearchResultActivity.this, LifeShowDetailActivity.class);
                intent.putExtra("id", item.getId());
            }
            startActivity(intent);
        }
    };

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent there is no type or keyword, so the screen closes before the loading
        // view is shown.
        if (intent == null) {
            finish();
            return;
        }
        // Only a success callback dismisses this loading view; a failure shows the reload view
        // instead.
        showLoading();
        type = intent.getIntExtra("type", 0);
        String word = intent.getStringExtra("word");
        params = AppUtils.getParams(this);
        params.put("keyword", word);
        params.put("count", 10);
        //帖子
        if (type == 1) {
            resultHint.setText("与“" + word + "”相关的帖子");
            initPostsAdapter();//搜索到的帖子
            searchPosts();
        } else if (type == 2) {//生活秀
            resultHint.setText("与“" + word + "”相关的生活秀");
            // Life shows reuse the posts adapter and list because both arrive as SearchItem and
            // both go through this activity's onSuccess.
            initPostsAdapter();//搜索到的帖子
            searchLifeShow();
        } else if (type == 3) {//好友
            resultHint.setText("与“" + word + "”相关的人");
            initPeopleAdapter();//搜索到的好友
            searchPeople();
        }
    }

    /**
     * Fetches the current page for the active type; pull-up calls it after incrementing page, the
     * reload button without changing it.
     */
    public void getDate() {
        if (type == 1) {
            searchPosts();
        } else if (type == 2) {
            searchLifeShow();
        } else if (type == 3) {
            searchPeople();
        }
    }

    //初始化搜索到的帖子列表Adapter
    public void initPostsAdapter() {
        // onSuccess appends to this same list instance before calling refresh, so the adapter and
        // activity share it.
        searchPostsList = new ArrayList<>();
        postsAdapter = new SearchPostsAdapter(this, searchPostsList);
        listView.setAdapter(postsAdapter);
    }

    //初始化搜索到的好友列表Adapter
    public void initPeopleAdapter() {
        friendList = new ArrayList<>();
        friendsAdapter = new SearchFriendsAdapter(this, friendList);
        listView.setAdapter(friendsAdapter);
    }

    public void searchPosts() {
        // Because params is shared across requests, putting page again replaces the previous page
        // value.
        params.put("page", page);
        NetworkManager.searchPosts(this, params, this, page);
    }

    public void searchLifeShow() {
        params.put("page", page);
        NetworkManager.searchLifeShow(this, params, this, page);
    }

    public void searchPeople() {
        params.put("page", page);
        // People results carry UserListBean rather than SearchItem, so they need their own
        // callback in place of the activity's onSuccess; it mirrors that method but appends to
        // friendList.
        NetworkManager.searchPeople(this, params, new CallBack.ListCallback<ArrayList<SearchResult.UserListBean>>() {
            @Override
            public void onSuccess(ArrayList<SearchResult.UserListBean> data, int totalNum, int currentPage) {
                dismissLoading();
                listView.onRefreshComplete();
                // An empty or null page, such as one past the last result, leaves the list
                // unchanged while still ending the pull-up refresh state.
                if (data != null && data.size() > 0) {
                    friendList.addAll(data);
                    friendsAdapter.refresh(friendList);
                }
            }

            @Override
            public void onFailure(String msg) {
                listView.onRefreshComplete();
                showReloading(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDate();
                    }
                });
            }
        }, page);
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(ArrayList<SearchItem> data, int totalNum, int currentPage) {
        dismissLoading();
        listView.onRefreshComplete();
        if (data != null && data.size() > 0) {
            searchPostsList.addAll(data);
            postsAdapter.refresh(searchPostsList);
        }
    }

    @Override
    public void onFailure(String msg) {
        showReloading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDate();
            }
        });
        listView.onRefreshComplete();
    }
}
