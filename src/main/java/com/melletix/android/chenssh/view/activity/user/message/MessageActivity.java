/*
 * Shows a paged list of messages with pull-to-refresh, opens a chat with the other party on tap
 * and deletes a message on long press. The activity is its own list callback. getMessageList sends
 * the page held in currentPage, and onSuccess appends the returned rows to the shared list that
 * the adapter shows. Pull down resets to page 1 and clears the list before fetching, pull up moves
 * to the next page, and onFailure steps the page back. Two top rows open the system notice and
 * about-me screens.
 */
package com.melletix.android.chenssh.view.activity.user.message;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MessageList;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AliChatUtils;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.jqb.SystemNoticeActivity;
import com.melletix.android.chenssh.view.adapter.message.MessageAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：系统通知、与我相关和我的消息列表；点一条消息与对方聊天，长按删除
 */
public class MessageActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<MessageList>> {
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.lv_message)
    PullToRefreshListView listView;

    private MessageAdapter adapter;
    /**
     * The page to request next, starting at 1. The refresh listener moves it and onFailure rolls
     * it back.
     */
    private int currentPage = 1;
    private List<MessageList> list;
    /**
     * Created together with the activity, so its delayed refreshes run on the thread that created
     * the activity.
     */
    private Handler handler = new Handler();

    @Override
    public int initContentView() {
        return R.layout.message_act;
    }

    @Override
    public void initView() {
        title.setText("消息中心");
        list = new ArrayList<>();
        adapter = new MessageAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the parent rather than list.get(position), so header
                // rows added by the list view don't shift the index.
                AliChatUtils.toChat(((MessageList) parent.getItemAtPosition(position)).getTo_id(), MessageActivity.this);
            }
        });
        // The long-click listener goes on the inner list from getRefreshableView. Returning true
        // consumes the press, so the tap handler does not also start a chat.
        listView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deleteMessage((MessageList) parent.getItemAtPosition(position));
                return true;
            }
        });
    }

    @Override
    public void initData() {
        getMessageList();
    }

    public void getMessageList() {
        RequestParams params = AppUtils.getParams(this);
        // Sends the current page with a fixed limit of 10. currentPage is also handed to
        // NetworkManager, together with this activity as the list callback.
        params.put("page", currentPage);
        params.put("limit", 10);
        NetworkManager.getMessageList(this, params, this, currentPage);
    }

    /**
     * 删除一条消息
     */
    public void deleteMessage(final MessageList message) {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", message.getId());
        // The row is removed only after the server confirms. remove drops the first entry equal to
        // the message taken from the list, and the adapter is then redrawn.
        NetworkManager.deleteMessage(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                list.remove(message);
                adapter.refresh(list);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(MessageActivity.this, msg);
            }
        });
    }

    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Both directions wait one second before fetching. Pull down resets to page 1 and
            // clears the rows, but the adapter is redrawn only when onSuccess arrives.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentPage = 1;
                    list.clear();
                    getMessageList();
                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page is advanced before the request. If the request fails, onFailure
                    // steps back so the next pull asks for the same page again.
                    currentPage++;
                    getMessageList();
                }
            }, 1000);
        }
    };

    @OnClick({R.id.top_title_return, R.id.ll_message_system, R.id.ll_message_about_me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.ll_message_system:
                startActivity(new Intent(this, SystemNoticeActivity.class));
                break;
            case R.id.ll_message_about_me:
                startActivity(new Intent(this, AboutMeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ArrayList<MessageList> data, int totalNum, int currentPage) {
        if (data != null) {
            list.addAll(data);
            adapter.refresh(list);
        }
        listView.onRefreshComplete();
    }

    @Override
    public void onFailure(String msg) {
        // Rolls back the pull-up advance. For example, a failed page 3 sets the field to 2, and
        // the next pull-up requests page 3 again; page 1 is never lowered. Ending the refresh in
        // both callbacks stops the pull indicator whatever the outcome.
        if (currentPage > 1) {
            currentPage--;
        }
        listView.onRefreshComplete();
    }
}
