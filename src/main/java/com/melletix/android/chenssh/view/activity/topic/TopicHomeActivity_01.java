/*
 * Shows a topic's header info, pinned posts and a paged list of its newest or hottest posts.
 * initData starts three independent requests: topic info, pinned posts and page 1 of posts. Their
 * replies may arrive in any order. `type` picks the endpoint for the post list, and `page` and
 * `isRefresh` control paging: switching the tab or pulling down reloads page 1, while pulling up
 * appends the next page. Tapping a row in either list opens PostsDetailActivity for that post.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.PostsList;
import com.melletix.android.chenssh.model.TopicInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.PublishActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.CustomListView;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 部落主页：部落信息、置顶帖、最新和最热帖子
 * The topic (group) id comes from the "id" extra.
 */
public class TopicHomeActivity_01 extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_top_title_right)
    TextView titleRight;
    @BindView(R.id.image_topic_home_icon)
    ImageView topicIcon;
    @BindView(R.id.text_topic_home_name)
    TextView topicName;
    @BindView(R.id.text_topic_home_number)
    TextView topicNumber;
    @BindView(R.id.text_topic_home_describe)
    TextView topicDescribe;
    @BindView(R.id.lv_topic_home_top)
    CustomListView listViewTop;
    @BindView(R.id.rg_topic_home)
    RadioGroup radioGroup;
    @BindView(R.id.lv_topic_home_posts)
    PullToRefreshListView listView;

    private String id;                  //部落id
    /**
     * Post page to request next. It is stepped back after a failed or empty later page, so that
     * page is requested again.
     */
    private int page = 1;
    /**
     * When true, showPosts clears `list` before adding the reply, even if the reply is empty.
     */
    private boolean isRefresh = true;
    /**
     * 1 lists the newest posts, 2 the hottest.
     */
    private int type = 1;
    /**
     * Used only to delay the pull-to-refresh reloads.
     */
    private Handler handler = new Handler();

    /**
     * Both lists are changed in place and then announced with notifyDataSetChanged, so the
     * adapters must keep these same instances.
     */
    private List<PostsList> topList = new ArrayList<>();
    private List<PostsList> list = new ArrayList<>();
    private PostsAdapter topAdapter;
    private PostsAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.topic_home_activity_01;
    }

    @Override
    public void initView() {
        // Dismissed only when the topic info request succeeds.
        showLoading();
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        titleRight.setText("发帖");
        topAdapter = new PostsAdapter(topList);
        listViewTop.setAdapter(topAdapter);
        listViewTop.setOnItemClickListener(onItemClickListener);
        adapter = new PostsAdapter(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnRefreshListener(onRefreshListener);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The hot tab gives type 2 and any other checked button gives type 1. Each switch
                // restarts at page 1 and replaces the list.
                type = checkedId == R.id.rb_topic_home_hot ? 2 : 1;
                page = 1;
                isRefresh = true;
                getPosts();
            }
        });
    }

    @Override
    public void initData() {
        getTopicInfo();
        getTopPosts();
        getPosts();
    }

    //部落信息
    public void getTopicInfo() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.getTopicInfo(this, params, new CallBack.CommonCallback<TopicInfo>() {
            @Override
            public void onSuccess(TopicInfo data) {
                dismissLoading();
                if (data != null) {
                    title.setText(data.getGroup_name());
                    topicName.setText(data.getGroup_name());
                    // For example, 12 members and 30 posts reads "成员 12  帖子 30".
                    topicNumber.setText("成员 " + data.getMember_num() + "  帖子 " + data.getSubject_num());
                    topicDescribe.setText(data.getDescription());
                    Glide.with(TopicHomeActivity_01.this).load(data.getGroup_pic()).placeholder(R.mipmap.default_posts).into(topicIcon);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (AppUtils.isNetworkAvailable(TopicHomeActivity_01.this)) {
                    loadFail();
                } else {
                    noNetwork();
                }
            }
        });
    }

    //置顶帖
    public void getTopPosts() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        // Pinned posts are fetched only as page 1. The list is cleared even on a null reply, and
        // it is hidden when it is empty or the request fails.
        NetworkManager.getTopPostsList(this, params, new CallBack.ListCallback<ArrayList<PostsList>>() {
            @Override
            public void onSuccess(ArrayList<PostsList> data, int totalNum, int currentPage) {
                topList.clear();
                if (data != null) {
                    topList.addAll(data);
                }
                topAdapter.notifyDataSetChanged();
                listViewTop.setVisibility(topList.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                listViewTop.setVisibility(View.GONE);
            }
        }, 1);
    }

    //最新或最热的帖子
    public void getPosts() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        params.put("page", page);
        // The newest-posts endpoint wraps its rows in a PostsList whose getList() holds them,
        // while the hot endpoint returns the rows directly. Both replies end in showPosts.
        if (type == 1) {
            NetworkManager.getPostsList(this, params, new CallBack.CommonCallback<PostsList>() {
                @Override
                public void onSuccess(PostsList data) {
                    showPosts(data == null ? null : data.getList());
                }

                @Override
                public void onFailure(String msg) {
                    failure(msg);
                }
            }, page);
        } else {
            NetworkManager.getHotPostsList(this, params, new CallBack.ListCallback<ArrayList<PostsList>>() {
                @Override
                public void onSuccess(ArrayList<PostsList> data, int totalNum, int currentPage) {
                    showPosts(data);
                }

                @Override
                public void onFailure(String msg) {
                    failure(msg);
                }
            }, page);
        }
    }

    private void showPosts(List<PostsList> data) {
        // Ends the pull indicator whatever the reply holds.
        listView.onRefreshComplete();
        if (isRefresh) {
            list.clear();
        }
        if (data != null && data.size() > 0) {
            list.addAll(data);
        } else if (page > 1) {
            page--;
            ToastUtils.makeToast(this, getResources().getString(R.string.tishi_more));
        }
        adapter.notifyDataSetChanged();
    }

    private void failure(String msg) {
        listView.onRefreshComplete();
        // Page 1 is never lowered, so a failed first load retries page 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.makeToast(this, msg);
    }

    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // After a one-second delay, pull-down reloads the pinned posts too. The paging fields
            // are set inside the runnable, just before the request.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isRefresh = true;
                    getTopPosts();
                    getPosts();
                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Pull-up fetches only the post list, not the pinned posts.
                    page++;
                    isRefresh = false;
                    getPosts();
                }
            }, 1000);
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
            // One listener serves both lists, so the item is read from the clicked list itself.
            // Anything that is not a PostsList is ignored.
            Object item = parent.getItemAtPosition(position);
            if (item instanceof PostsList) {
                Intent intent = new Intent(TopicHomeActivity_01.this, PostsDetailActivity.class);
                intent.putExtra("id", ((PostsList) item).getId());
                startActivity(intent);
            }
        }
    };

    @OnClick({R.id.top_title_return, R.id.text_top_title_right, R.id.rl_topic_home_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.text_top_title_right:
                // Publishing needs a login. Type 1, from 1 and this topic's id are passed to the
                // publish screen.
                if (MyApplication.isLogin) {
                    Intent intent = new Intent(this, PublishActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("from", 1);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_topic_home_info:
                Intent intent = new Intent(this, TopicDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * One row per post: its title, then the author, time and counts.
     */
    private class PostsAdapter extends ArrayAdapter<PostsList> {

        PostsAdapter(List<PostsList> posts) {
            // Naming text1 lets ArrayAdapter bind its default text there. getView then overwrites
            // it and fills text2.
            super(TopicHomeActivity_01.this, android.R.layout.simple_list_item_2, android.R.id.text1, posts);
        }

        @Override
        public View getView(int position, View convertView, android.view.ViewGroup parent) {
            // super.getView reuses convertView when one is given and otherwise inflates the
            // two-line row.
            View view = super.getView(position, convertView, parent);
            PostsList posts = getItem(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(posts.getTitle());
            ((TextView) view.findViewById(android.R.id.text2)).setText(posts.getUser_account() + "  " + posts.getDateline()
                    + "  赞 " + posts.getZan() + "  评论 " + posts.getComment_num());
            return view;
        }
    }
}
