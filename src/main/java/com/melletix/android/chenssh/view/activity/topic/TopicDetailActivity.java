/*
 * Shows one topic's details, its most active users, and join/exit buttons for the topic whose id
 * arrives as the "id" intent extra. initView reads that id and sets up the user list adapter.
 * initData builds a params object with it and requests the topic detail and the active-user list,
 * and the same params are later reused for join and exit. Following a user updates that user's
 * follow state in the list, and the list is capped at ten entries before each refresh.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.Attention;
import com.melletix.android.chenssh.model.JoinTopic;
import com.melletix.android.chenssh.model.TopicActiveUser;
import com.melletix.android.chenssh.model.TopicDetail;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.topic.TopicUserAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class TopicDetailActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<TopicActiveUser>> {

    /**
     * Topic id from the launching intent; it is also forwarded to ApplyTopicMasterActivity.
     */
    private String id;
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_topic_detail_name)
    TextView topicName;
    @BindView(R.id.text_topic_detail_master)
    TextView topicMaster;
    @BindView(R.id.text_topic_detail_introduce)
    TextView topicIntroduce;
    @BindView(R.id.lv_topic_detail)
    ListView listView;
    @BindView(R.id.btn_topic_detail_join)
    Button join;
    @BindView(R.id.btn_topic_detail_exit)
    Button exit;
    /**
     * Built once in initData with the topic id, then reused by joinTopic so that join and exit
     * both target this topic.
     */
    private RequestParams params;
    /**
     * Holds at most ten users after each refresh; positions reported by the adapter index into it.
     */
    private ArrayList<TopicActiveUser> activeUserList;
    private TopicUserAdapter topicUserAdapter;

    /**
     * Row callback from the user adapter; id is the user to follow and position is the row index.
     */
    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View v, String id, int position) {
            attention(id, position);
        }
    };

    @Override
    public int initContentView() {
        return R.layout.topic_detail_activity;
    }

    @Override
    public void initView() {
        title.setText("话题详情");
        activeUserList = new ArrayList<>();
        topicUserAdapter = new TopicUserAdapter(activeUserList, this, onItemChildClickListener);
        listView.setAdapter(topicUserAdapter);
        Intent intent = getIntent();
        // Without an intent the screen closes; otherwise id is null if the extra is absent.
        if (intent == null) {
            finish();
        } else {
            id = intent.getStringExtra("id");
        }
    }

    @Override
    public void initData() {
        params = AppUtils.getParams(this);
        // The same params object goes to both requests below and is kept for joinTopic.
        params.put("id", id);
        NetworkManager.getTopicDetail(this, params, new CallBack.CommonCallback<TopicDetail>() {
            @Override
            public void onSuccess(TopicDetail data) {
                if (data != null) {
                    setView(data);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });

        NetworkManager.getTopicActiveList(this, params, this, 1);
    }

    // 关注
    public void attention(String userId, final int position) {
        // Uses fresh params here, so the user id does not overwrite the topic id in the shared
        // field.
        RequestParams params = AppUtils.getParams(this);
        params.put("id", userId);
        NetworkManager.attention(this, params, new CallBack.CommonCallback<Attention>() {
            @Override
            public void onSuccess(Attention data) {
                // The bounds check skips replies whose row no longer exists, e.g. after the list
                // was replaced by a shorter one.
                if (activeUserList != null && activeUserList.size() > position) {
                    // An is_follow of 0 stores is_focus 0; any other value stores 1.
                    if (data.getIs_follow() == 0) {
                        activeUserList.get(position).setIs_focus(0);
                    } else {
                        activeUserList.get(position).setIs_focus(1);
                    }
                    // Copying the first ten keeps the same cap as onSuccess before the adapter is
                    // refreshed.
                    ArrayList<TopicActiveUser> list = new ArrayList<TopicActiveUser>();
                    for (int i = 0; i < activeUserList.size(); i++) {
                        if (i < 10) {
                            list.add(activeUserList.get(i));
                        }
                    }
                    topicUserAdapter.refresh(list);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void setView(TopicDetail data) {
        topicName.setText(data.getGroup_name());
        // A non-empty bz is shown and the label is made unclickable, so tapping it no longer opens
        // the apply-for-master screen.
        if (!data.getBz().equals("")) {
            topicMaster.setText(data.getBz());
            topicMaster.setClickable(false);
        }
        // An is_join of 1 makes the exit button visible; any other value makes the join button
        // visible.
        if(data.getIs_join()==1){
            exit.setVisibility(View.VISIBLE);
        }else{
            join.setVisibility(View.VISIBLE);
        }
        topicIntroduce.setText(data.getDescription());
    }

    @OnClick({R.id.top_title_return, R.id.text_topic_detail_master, R.id.btn_topic_detail_join, R.id.btn_topic_detail_exit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.text_topic_detail_master:
                Intent intent = new Intent(this, ApplyTopicMasterActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.btn_topic_detail_join:
                joinTopic();
                break;
            case R.id.btn_topic_detail_exit:
                // Exit sends the same request as join; the reply's is_join decides which button is
                // shown afterwards.
                joinTopic();
                break;
        }
    }

    @Override
    public void onSuccess(ArrayList<TopicActiveUser> data, int totalNum, int currentPage) {
        // Keeps only the first ten users; e.g. a reply of 25 shows rows 0 to 9. A null reply
        // leaves the current list unchanged.
        if (data != null) {
            ArrayList<TopicActiveUser> list = new ArrayList<TopicActiveUser>();
            for (int i = 0; i < data.size(); i++) {
                if (i < 10) {
                    list.add(data.get(i));
                }
            }
            activeUserList = list;
            topicUserAdapter.refresh(activeUserList);
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Sends the shared params built in initData, so it relies on initData having run first.
     */
    public void joinTopic(){
        NetworkManager.joinTopic(this, params, new CallBack.CommonCallback<JoinTopic>() {
            @Override
            public void onSuccess(JoinTopic data) {
                if(data!=null){
                    // An is_join of 0 means the user is now out of the topic, so join is shown and
                    // exit hidden; any other value does the reverse.
                    if(data.getIs_join()==0){
                        ToastUtils.makeToast(TopicDetailActivity.this,"退出话题成功");
                        join.setVisibility(View.VISIBLE);
                        exit.setVisibility(View.GONE);
                    }else{
                        ToastUtils.makeToast(TopicDetailActivity.this,"加入话题成功");
                        join.setVisibility(View.GONE);
                        exit.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server's message is shown as is, and both buttons keep their
                // current state.
                ToastUtils.makeToast(TopicDetailActivity.this,msg);
            }
        });
    }
}
