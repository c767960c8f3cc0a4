/*
 * Shows a two-tab topic screen: the first tab lists every topic grouped by category, and the
 * second lists the logged-in user's own topics. Each onResume sends both list requests again. The
 * all-topics reply arrives through this activity's own onSuccess and builds the first list, while
 * an inline callback stores the user's topics and sets flg. The radio-group listener only toggles
 * view visibility based on flg and the login state, and a topic tap in either list goes through
 * intentToTopicHome.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MyTopicList;
import com.melletix.android.chenssh.model.TopicList;
import com.melletix.android.chenssh.model.TopicSection;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.topic.MyTopicAdapter;
import com.melletix.android.chenssh.view.adapter.topic.SingleTopicAdapter;
import com.melletix.android.chenssh.view.adapter.topic.TopicRecycleAdapter;
import com.melletix.android.chenssh.view.widget.AutoRadioGroup;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<TopicList>>{
    @BindView(R.id.recycle_topic)
    RecyclerView recycleView;
    @BindView(R.id.recycle_my_topic)
    RecyclerView recycleMyTopic;
    @BindView(R.id.ll_my_topic)
    LinearLayout myTopic;
    /**
     * Set when the my-topics request fails or returns nothing, so the second tab shows the no-data
     * view instead of the list; a reply with topics sets it back to false.
     */
    private boolean flg = false;
    /**
     * Topic groups from the last non-empty all-topics reply; it stays null until one arrives, and
     * initAllTopicAdapter is only called after it is set.
     */
    private ArrayList<TopicList> topicLists;
    private ArrayList<MyTopicList> myTopicLists;
    @BindView(R.id.rg_title_return)
    AutoRadioGroup radioGroup;
    @BindView(R.id.linear_no_data)
    LinearLayout linear_no_data;
    /**
     * Shared by both all-topics adapters, so a tap in either layout opens the topic page with the
     * tapped id.
     */
    TopicRecycleAdapter.OnRecycleItemClickListener onRecycleItemClickListener = new TopicRecycleAdapter.OnRecycleItemClickListener() {
        @Override
        public void onClick(View v, String id) {
            intentToTopicHome(id);
        }
    };

    @Override
    public int initContentView() {
        return R.layout.topic_activity;
    }

    @Override
    public void initView() {
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both requests share this params object and ask for page 1; repeating them on every
        // resume refreshes the lists whenever the screen returns, for example after the login
        // screen closes.
        RequestParams params = AppUtils.getParams(this);
        //查询所有话题
        NetworkManager.getTopicList(this, params, this, 1);
        //获取我的话题
        NetworkManager.getMyTopicList(this, params, new CallBack.ListCallback<ArrayList<MyTopicList>>() {
            @Override
            public void onSuccess(ArrayList<MyTopicList> data, int totalNum, int currentPage) {
                // A null or empty list is treated like a failure: flg becomes true so the second
                // tab shows the no-data view, and any adapter set earlier is left in place.
                if (data != null && data.size()>0) {
                    myTopicLists = data;
                    flg = false;
                    initMyTopicAdapter();
                }else{
                    flg = true;
                }
            }
            @Override
            public void onFailure(String msg) {
                flg = true;
            }
        }, 1);
    }


    /**
     * Precondition: topicLists is non-null and non-empty, which onSuccess checks before calling
     * this.
     */
    public void initAllTopicAdapter() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // With several groups, each group becomes a header entry followed by one entry per item;
        // e.g. groups of 3 and 2 items give 7 entries, 2 headers and 5 items.
        if (topicLists.size() > 1) {
            // 若有多个分类
            List<TopicSection> list = new ArrayList<>();
            for (TopicList topicList : topicLists) {
                TopicSection topicSection = new TopicSection(true, topicList.getGroup_name());
                list.add(topicSection);
                for (TopicList.FindBean findBean : topicList.getFind()) {
                    TopicSection section = new TopicSection(findBean);
                    list.add(section);
                }
            }
            TopicRecycleAdapter adapter = new TopicRecycleAdapter(this, R.layout.item_topic_recycle, R.layout.item_topic_header, list, onRecycleItemClickListener);
            recycleView.setAdapter(adapter);
        } else {
            // A single group skips the headers and shows its items directly.
            SingleTopicAdapter adapter = new SingleTopicAdapter(this, topicLists.get(0).getFind(), onRecycleItemClickListener);
            recycleView.setAdapter(adapter);
        }
    }

    public void initMyTopicAdapter() {
        recycleMyTopic.setLayoutManager(new LinearLayoutManager(this));
        MyTopicAdapter adapter = new MyTopicAdapter(this, R.layout.item_my_topic, myTopicLists);
        recycleMyTopic.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes myTopicLists, the same list that was handed to the adapter.
                intentToTopicHome(myTopicLists.get(position).getId());
            }
        });
    }

    /**
     * Opens the topic home screen, passing the topic id as the "id" extra.
     */
    public void intentToTopicHome(String id) {
        Intent intent = new Intent(this, TopicHomeActivity_01.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Switching tabs only changes visibility; the lists themselves are built by the
            // network callbacks.
            switch (i) {
                case R.id.rb_title_1:
                    myTopic.setVisibility(View.GONE);
                    recycleView.setVisibility(View.VISIBLE);
                    linear_no_data.setVisibility(View.GONE);
                    break;
                case R.id.rb_title_2:
                    if (MyApplication.isLogin) {
                        recycleView.setVisibility(View.GONE);
                        // flg starts false, so if the my-topics reply has not arrived yet, the
                        // still-empty list container is shown.
                        if (flg){
                            linear_no_data.setVisibility(View.VISIBLE);
                        }else{
                            myTopic.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Not logged in: open login with request code 1001 and switch back to the
                        // first tab; the check call fires this listener again, which restores the
                        // first tab's views.
                        toLogin();
                        radioGroup.check(R.id.rb_title_1);
                    }
                    break;
            }
        }
    };

    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1001);
    }


    /**
     * Also bound to both tab buttons, but only the back button has a case here; tab changes are
     * handled by checkedChangeListener.
     */
    @OnClick({R.id.top_title_return, R.id.rb_title_1, R.id.rb_title_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_return:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(ArrayList<TopicList> data, int totalNum, int currentPage) {
        // A null or empty reply leaves any earlier list on screen.
        if (data != null && data.size()>0) {
            topicLists = data;
            initAllTopicAdapter();
        }
    }

    @Override
    public void onFailure(String msg) {

    }

}
