/*
 * Shows a paged list of system messages, ten per request, and opens a detail screen for the tapped
 * message. reqData sends the current page. onSuccess appends the results to the shared list and
 * refreshes the adapter, and both callbacks move page back when a request brings nothing. Pulling
 * up loads the next page, and returning from another activity reloads from page one; both go
 * through the main-thread Handler with delays.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.SystemMessage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.message.SystemNoticeAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<SystemMessage>> {
    @BindView(R.id.lv_system_message) PullToRefreshListView mListView;
    @BindView(R.id.text_top_title) TextView title;
    @BindView(R.id.relative_image_task_record) RelativeLayout nothing;
    private SystemNoticeAdapter mAdapter;
    /**
     * The adapter is given this same list when it is created and is refreshed with it after each
     * append.
     */
    private List<SystemMessage> list;
    /**
     * page starts at 1, and loadNews resets it to 1.
     */
    private int page = 1;

    @Override public int initContentView() {
        return R.layout.system_notice;
    }

    @Override public void initView() {
        initLayout();
    }

    /**
     * The Handler is created on the main thread together with the activity, so the delayed
     * runnables also run there and may touch the list and the views.
     */
    private Handler handler = new Handler();

    public void initLayout() {
        title.setText("系统消息");
        list = new ArrayList<>();
        mAdapter = new SystemNoticeAdapter(this, list);
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(onRefreshListener);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final SystemMessage systemMessage = (SystemMessage) parent.getItemAtPosition(position);
                Intent intent = new Intent(SystemNoticeActivity.this, SystemNoticeDetailActivity.class);
                // The message's id is passed as the id extra that SystemNoticeDetailActivity
                // receives.
                intent.putExtra("id", systemMessage.getId());
                startActivity(intent);
            }
        });
    }

    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        }

        @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {


            // This one-second delay is followed by another one inside loadMore, so the next page
            // is requested about two seconds after the pull.
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    loadMore();
                }
            }, 1000);
        }
    };

    @Override public void initData() {
        reqData();
    }

    public void reqData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("page", page);
        params.put("count", 10);
        NetworkManager.getSystemMessageList(this, params, this, page);
    }

    private void loadNews() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is emptied and page is reset just before page 1 is requested, so the
                // reply's items replace the old ones instead of following them.
                list.clear();
                page = 1;
                reqData();
            }
        }, 1000);
    }

    private void loadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // page advances before the request, and onFailure or an empty page moves it back.
                page++;
                reqData();
            }
        }, 1000);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a started activity, whatever its codes, reloads the list from page 1.
        loadNews();
    }

    @Override public void onSuccess(ArrayList<SystemMessage> data, int totalNum, int currentPage) {
        // An empty result on page 1 shows the empty view. On a later page, page is rolled back
        // only if it still equals the reply's page. For example, if page 3 returns nothing while
        // page is 3, page becomes 2 and the next pull-up asks for page 3 again.
        if (data != null && data.size() > 0) {
            list.addAll(data);
            mAdapter.refresh(list);
        } else{
            if (currentPage == 1) {
                nothing.setVisibility(View.VISIBLE);
            } else if (page == currentPage) {
                page = currentPage - 1;
            }
        }
        // onRefreshComplete runs on every reply, empty or not, so the pull indicator stops.
        mListView.onRefreshComplete();
    }

    @Override public void onFailure(String msg) {
        // page never drops below 1, so a failed first request leaves it at 1.
        if (page > 1) {
            page--;
        }
        mListView.onRefreshComplete();
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }
}
