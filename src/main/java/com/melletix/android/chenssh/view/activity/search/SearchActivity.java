/*
 * Search screen. Before any typing it shows saved history from DbService and hot keywords from the
 * server. It runs a server search on every text change and on Enter. Results arrive through the
 * activity's own CommonCallback onSuccess, which toggles the life show, posts and users sections
 * and their "more" links. Tapping a result saves the current input to history and opens the detail
 * screen chosen by the list's tag. The "more" links open SearchResultActivity with the word and a
 * matching type.
 */
package com.melletix.android.chenssh.view.activity.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.SearchHistory;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.SearchItem;
import com.melletix.android.chenssh.model.SearchKeyWord;
import com.melletix.android.chenssh.model.SearchResult;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.topic.PostsDetailActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.adapter.search.SearchFriendsAdapter;
import com.melletix.android.chenssh.view.adapter.search.SearchHistoryAdapter;
import com.melletix.android.chenssh.view.adapter.search.SearchKeyWordRecycleAdapter;
import com.melletix.android.chenssh.view.adapter.search.SearchPostsAdapter;
import com.melletix.android.chenssh.view.widget.DividerGridItemDecoration;
import com.melletix.android.chenssh.view.widget.ListViewForScrollView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity implements CallBack.CommonCallback<SearchResult> {

    @BindView(R.id.lv_search_history)
    ListView listViewHistory;//历史搜索
    /**
     * Replaced by the database result in getHistory, then reordered and trimmed in place by sort.
     */
    private List<SearchHistory> historyList;//历史记录
    @BindView(R.id.lv_search_posts)
    ListViewForScrollView lvPosts;//帖子列表
    @BindView(R.id.lv_search_life_show)
    ListViewForScrollView lvLifeShow;//生活秀列表
    @BindView(R.id.lv_search_friend)
    ListViewForScrollView lvFriend;//朋友列表
    @BindView(R.id.ll_search_life_show)
    LinearLayout lifeShowItem;//生活秀item
    @BindView(R.id.ll_search_posts)
    LinearLayout postsItem;//帖子item
    @BindView(R.id.ll_search_friend)
    LinearLayout friendItem;//朋友item
    @BindView(R.id.text_search_no_history)
    TextView noHistory;//历史text
    @BindView(R.id.edit_search_input)
    EditText input;//搜索框
    @BindView(R.id.rl_search_no_result)
    RelativeLayout noResult;//无结果提示框
    @BindView(R.id.ll_search_nothing)
    LinearLayout nothing;//为空提示框
    @BindView(R.id.scroll_search_result)
    ScrollView resultItem;//有结果列表
    @BindView(R.id.text_search_more_friend)
    TextView moreFriend;
    @BindView(R.id.text_search_more_posts)
    TextView morePosts;
    @BindView(R.id.text_search_more_life_show)
    TextView moreLifeShow;
    @BindView(R.id.text_search_no_result_hint)
    TextView noResultHint;//缺省提示
    @BindView(R.id.rl_search_clear_history)
    RelativeLayout clear;//清除历史记录
    @BindView(R.id.recycle_search)
    RecyclerView recycleView;//搜素项

//    历史搜索列表的Adapter
    private SearchHistoryAdapter searchHistoryAdapter;
    private DbService dbService;
    private SearchKeyWordRecycleAdapter keyWordAdapter;
    private List<SearchKeyWord> keyWordList;
    private SearchFriendsAdapter friendsAdapter;
    private SearchPostsAdapter postsAdapter;
    private SearchPostsAdapter lifeShowAdapter;
    private SearchResult searchResult;

//    热搜条目的点击
    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View v, String id, int position) {
            input.setText(keyWordList.get(position).getWord());
            input.setSelection(input.getText().length());
        }
    };

//    EditText编辑框的文本监听
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty input shows the placeholder and hides both the results and the no-result
            // panel instead of searching.
            if (ViewUtils.isEmpty(input)) {
                nothing.setVisibility(View.VISIBLE);
                resultItem.setVisibility(View.GONE);
                noResult.setVisibility(View.GONE);
            } else {
                search(input.getText().toString());
            }
        }
    };

//    EditText监听软键盘事件
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean handled = false;
            // The keyboard is hidden on both the down and up events of Enter, but the search runs
            // only on ACTION_UP, so one press searches once. Returning true consumes Enter so the
            // EditText does not handle it itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                AppUtils.hintKeyboard(input, SearchActivity.this);
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (ViewUtils.isEmpty(input)) {
                        nothing.setVisibility(View.VISIBLE);
                        resultItem.setVisibility(View.GONE);
                        noResult.setVisibility(View.GONE);
                    } else {
                        search(input.getText().toString());
                    }
                }
                handled = true;
            }
            return handled;
        }
    };

//    点击列表项跳转
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // History is saved only when a result is opened, not while text is typed.
            saveSearchHistory(input.getText().toString());
            Intent intent = new Intent();
            // The tag set in initView identifies the source list: 1 is posts, 2 is life show, 3 is
            // friends. Posts and life show hold SearchItem, friends hold UserListBean.
            switch ((int) parent.getTag()) {
                case 1:
//                    跳转给到 帖子详情页 其内容为   主题
                    SearchItem searchItem = (SearchItem) parent.getItemAtPosition(position);
                    intent.setClass(SearchActivity.this, PostsDetailActivity.class);
                    intent.putExtra("id", searchItem.getId());
                    break;
                case 2:
//                    跳转给到 生活秀详情页 其内容为   生活秀
                    SearchItem item = (SearchItem) parent.getItemAtPosition(position);
                    intent.setClass(SearchActivity.this, LifeShowDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    break;
                case 3:
//                    跳转给到 个人中心页 其内容为  人
                    SearchResult.UserListBean userListBean = (SearchResult.UserListBean) parent.getItemAtPosition(position);
                    intent.setClass(SearchActivity.this, PersonalHomeActivity.class);
                    intent.putExtra("userId", userListBean.getId());
                    break;
            }
            startActivity(intent);
        }
    };

    @Override
    public int initContentView() {
        return R.layout.search_act;
    }

    @Override
    public void initView() {
        searchResult = new SearchResult();
        input.setOnKeyListener(onKeyListener);
        input.addTextChangedListener(textWatcher);
        // The tags let the one shared onItemClickListener tell the three lists apart.
        lvPosts.setTag(1);
        lvLifeShow.setTag(2);
        lvFriend.setTag(3);

        lvPosts.setOnItemClickListener(onItemClickListener);
        lvLifeShow.setOnItemClickListener(onItemClickListener);
        lvFriend.setOnItemClickListener(onItemClickListener);
        initAdapter();
        initRecycle();
        initDB();
    }

    @Override
    public void initData() {
        keyWordList = new ArrayList<>();
        historyList = new ArrayList<>();
        getHistory();
        getKeyWord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHistory();
    }

    public void initDB() {
        if (dbService == null) {
            dbService = DbService.getInstance(this).setSearchHistoryDao();
        }
    }

    public void initAdapter() {
        searchHistoryAdapter = new SearchHistoryAdapter(this, historyList);
        // The adapters start from the lists of an empty SearchResult; later results reach them
        // through refresh.
        friendsAdapter = new SearchFriendsAdapter(this, searchResult.getUser_list());
        postsAdapter = new SearchPostsAdapter(this, searchResult.getSubject_list());
        lifeShowAdapter = new SearchPostsAdapter(this, searchResult.getLifeshow_list());
        listViewHistory.setAdapter(searchHistoryAdapter);
        lvFriend.setAdapter(friendsAdapter);
        lvPosts.setAdapter(postsAdapter);
        lvLifeShow.setAdapter(lifeShowAdapter);
        listViewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchHistory searchHistory = (SearchHistory) parent.getItemAtPosition(position);
                // Setting the text fires textWatcher, so choosing a history entry runs a search at
                // once.
                input.setText(searchHistory.getHistory());
            }
        });
    }

    public void initRecycle() {
        keyWordAdapter = new SearchKeyWordRecycleAdapter(this, keyWordList, onItemChildClickListener);
        // Hot keywords are laid out in a vertical staggered grid of three columns.
        recycleView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recycleView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.line_white_divider, false));
        recycleView.setAdapter(keyWordAdapter);
    }

//    从数据库中取出历史数据
    public void getHistory() {
        // Also runs from onResume, so entries saved before opening a detail screen appear on
        // return.
        historyList = dbService.loadAllSearchHistory();
        if (historyList == null || historyList.size() == 0) {
            noHistory.setVisibility(View.VISIBLE);
            clear.setVisibility(View.GONE);
        } else {
            sort();
            noHistory.setVisibility(View.GONE);
            searchHistoryAdapter.refresh(historyList);
            clear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses the loaded order and keeps at most ten entries from the end. With 12 entries it
     * copies indices 11 down to 2. With 4 it copies indices 3 down to 0.
     */
    public  void sort(){
        List<SearchHistory> emptyHistoryList = new ArrayList<>();
         if (historyList.size()>10){
            for (int i = historyList.size()-1; i >= historyList.size()-10; i--) {
                emptyHistoryList.add(historyList.get(i));
            }
         }else {
            for (int i = historyList.size()-1; i >= 0; i--) {
                emptyHistoryList.add(historyList.get(i));
            }
         }
         // The list is refilled in place from the temporary copy, so the same list object is kept.
         historyList.clear();
         historyList.addAll(emptyHistoryList);
    }

    /**
     * Any stored entry with the same text is deleted before the new one is saved, so a keyword is
     * not stored twice and the new copy takes its place. Only entries in the in-memory list, at
     * most ten after sort, are checked, and only the first match is deleted.
     */
    public void saveSearchHistory(String keyword) {
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setHistory(keyword);
        if (historyList != null && historyList.size() > 0) {
            for (SearchHistory history : historyList) {
                if (history.getHistory().equals(keyword)) {
                    dbService.deleteSearchHistory(history);
                    break;
                }
            }
        }
        dbService.saveSearchHistory(searchHistory);
    }

//    清除历史记录
    public void cleanSearchHistory() {
        // Does nothing, and shows no toast, when there is no history.
        if (historyList != null && historyList.size() > 0) {
            dbService.deleteAllSearchHistory();
            historyList.clear();
            searchHistoryAdapter.refresh(historyList);
            noHistory.setVisibility(View.VISIBLE);
            clear.setVisibility(View.GONE);
            ToastUtils.makeToast(this, "清除历史记录成功");
        }
    }

//    获取热搜词条
    public void getKeyWord() {
        RequestParams params = AppUtils.getParams(this);
        // The keyword list is replaced only by a non-empty response. A failure leaves the current
        // keywords in place.
        NetworkManager.searchKeyWord(this, params, new CallBack.ListCallback<ArrayList<SearchKeyWord>>() {
            @Override
            public void onSuccess(ArrayList<SearchKeyWord> data, int totalNum, int currentPage) {
                if (data != null && data.size() > 0) {
                    keyWordList = data;
                    keyWordAdapter.refresh(keyWordList);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, 1);
    }

//    搜索
    public void search(final String keyword) {
        // The hint is set before the request so the no-result panel names this keyword.
        noResultHint.setText("未找到与“" + keyword + "”相关的内容");
        RequestParams params = AppUtils.getParams(this);
        params.put("keyword", keyword);
        NetworkManager.search(this, params, new CallBack.CommonCallback<SearchResult>() {
            @Override
            public void onSuccess(SearchResult data) {
                // A search runs on each keystroke, so a response is applied only if the input
                // still equals its keyword. This stops an older, slower response from overwriting
                // the results for newer text.
                if (keyword.equals(input.getText().toString())) {
                    SearchActivity.this.onSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                SearchActivity.this.onFailure(msg);
            }
        });
    }

    @OnClick({R.id.image_search_return, R.id.rl_search_clear_history, R.id.text_search_more_posts,
            R.id.text_search_more_life_show, R.id.text_search_more_friend})
    public void onClick(View view) {
        // The intent is built on every click but used only by the "more" links. Their types 1, 2
        // and 3 match the list tags.
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("word", input.getText().toString());
        switch (view.getId()) {
            case R.id.image_search_return:
                finish();
                break;
            case R.id.rl_search_clear_history:
                cleanSearchHistory();
                break;
            case R.id.text_search_more_posts:
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.text_search_more_life_show:
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.text_search_more_friend:
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }

//    控制搜索结果的展示
    @Override
    public void onSuccess(SearchResult data) {
        // Results show when any of the three lists is non-empty, and each section shows only when
        // its own list has items. A "more" link appears only above one item, so a single user
        // shows the friend section without its link.
        if (data != null) {
            searchResult = data;
            //显示列表
            resultItem.setVisibility(View.VISIBLE);
            nothing.setVisibility(View.GONE);
            if ((data.getLifeshow_list() != null && data.getLifeshow_list().size() != 0) ||
                    (data.getSubject_list() != null && data.getSubject_list().size() != 0) ||
                    (data.getUser_list() != null&& data.getUser_list().size() != 0)) {
                noResult.setVisibility(View.GONE);

                if (data.getLifeshow_list() != null && data.getLifeshow_list().size() > 0) {
                    lifeShowItem.setVisibility(View.VISIBLE);
                    lifeShowAdapter.refresh(data.getLifeshow_list());
                    if (data.getLifeshow_list().size() > 1) {//多于1条时  展示 查看更多
                        moreLifeShow.setVisibility(View.VISIBLE);
                    } else {
                        moreLifeShow.setVisibility(View.GONE);
                    }
                } else {
                    lifeShowItem.setVisibility(View.GONE);
                }

                if (data.getSubject_list() != null && data.getSubject_list().size() > 0) {
                    postsItem.setVisibility(View.VISIBLE);
                    postsAdapter.refresh(data.getSubject_list());
                    if (data.getSubject_list().size() > 1) {
                        morePosts.setVisibility(View.VISIBLE);
                    } else {
                        morePosts.setVisibility(View.GONE);
                    }
                } else {
                    postsItem.setVisibility(View.GONE);
                }

                if (data.getUser_list() != null && data.getUser_list().size() > 0) {
                    friendItem.setVisibility(View.VISIBLE);
                    friendsAdapter.refresh(data.getUser_list());
                    if (data.getUser_list().size() > 1) {
                        moreFriend.setVisibility(View.VISIBLE);
                    } else {
                        moreFriend.setVisibility(View.GONE);
                    }
                } else {
                    friendItem.setVisibility(View.GONE);
                }
            }
            //显示无结果
            else {
                noResult.setVisibility(View.VISIBLE);
            }
        } else {//显示无结果
            noResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed search leaves the screen as it was.
     */
    @Override
    public void onFailure(String msg) {

    }
}
