/*
 * Shows welfare events in a pull-to-refresh list, ten per page. initView builds the adapter over
 * an empty list and sets the refresh listener, and initData requests page 1. The activity itself
 * receives the result: onSuccess appends rows and stops the refresh indicator. Pull-down clears
 * the rows and restarts at page 1, pull-up asks for the next page, and tapping a row opens the
 * event detail screen with the event id.
 */
package com.melletix.android.chenssh.view.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.EventList;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.welfare.WelfareEventAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class WelfareEventActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<EventList>> {
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.lv_welfare_event)
    PullToRefreshListView listView;

    private WelfareEventAdapter adapter;
    /**
     * Page to request next; pull-up raises it before the request and onFailure lowers it back.
     */
    private int currentPage = 1;
    /**
     * Created in initAdapter; onSuccess appends to it and pull-down clears it.
     */
    private List<EventList> list;

    @Override
    public int initContentView() {
        return R.layout.welfare_event_act;
    }

    @Override
    public void initView() {
        title.setText("福利活动");
        initAdapter();
        listView.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void initData() {
        getEventList();
    }

    public void getEventList() {
        RequestParams params = AppUtils.getParams(this);
        // Each call builds fresh params, so only the current page and the limit of 10 are sent
        // besides the common values from AppUtils.getParams.
        params.put("page", currentPage);
        params.put("limit", 10);
        NetworkManager.getEventList(this, params, this, currentPage);
    }

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new WelfareEventAdapter(this, list, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            EventList eventList = (EventList) parent.getItemAtPosition(position);
            Intent intent = new Intent(WelfareEventActivity.this, WelfareEventDetailActivity.class);
            intent.putExtra("id", eventList.getId());
            startActivity(intent);
        }
    };

    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View v, String type, int position) {

        }
    };

    private Handler handler = new Handler();
    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // After a 1000 ms delay the page returns to 1 and the rows are cleared before the new
            // request.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentPage = 1;
                    list.clear();
                    getEventList();
                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentPage++;
                    getEventList();
                }
            }, 1000);
        }
    };

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(ArrayList<EventList> data, int totalNum, int currentPage) {
        // A null result adds nothing, but the refresh indicator is stopped in every case.
        if (data != null) {
            list.addAll(data);
            adapter.refresh(list);
        }
        listView.onRefreshComplete();
    }

    /**
     * Failure steps a load-more page back and stops the refresh indicator; nothing is shown to the user.
     */
    @Override
    public void onFailure(String msg) {
        // For example, a failed pull-up to page 3 leaves currentPage at 2, so the next pull-up
        // requests page 3 again; page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        listView.onRefreshComplete();
    }
}
