/*
 * Lists the user's task records ten per page, with paging on pull-up. initView creates the shared
 * list and adapter, initData requests page 1, and onSuccess appends each page's items to that list
 * and refreshes the adapter. Pulling up waits one second, advances page and requests again.
 * onFailure steps page back so the next pull-up requests the same page, and both callbacks end the
 * refresh indicator.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.TaskRecord;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.jqb.TaskRecordAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class TaskRecordActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<TaskRecord>> {
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.lv_task_record)
    PullToRefreshListView listView;
    @BindView(R.id.relative_image_task_record)
    RelativeLayout nothing;

    /**
     * Holds the items of every page loaded so far; the adapter is given this same list.
     */
    private List<TaskRecord> list;
    private TaskRecordAdapter adapter;

    /**
     * Page number of the latest request, starting at 1; raised before each load-more request and
     * lowered again on failure.
     */
    private int page = 1;
    /**
     * Created along with the activity on the main thread, so the delayed runnables below run on
     * the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    public int initContentView() {
        return R.layout.task_record;
    }

    @Override
    public void initView() {
        title.setText("任务记录");
        initAdapter();
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * 初始化适配器
     */
    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new TaskRecordAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnRefreshListener(onRefreshListener);
    }

    /**
     * 获取任务记录列表数据
     */
    public void getData(){
        RequestParams params = AppUtils.getParams(this);
        params.put("page", page);
        params.put("count", 10);
        // The page number goes to NetworkManager as an argument as well as in the params.
        NetworkManager.getTaskRecordList(this, params, this, page);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onSuccess(ArrayList<TaskRecord> data, int totalNum , int currentPage) {
        // A null or empty page appends nothing. Only on page 1 does it reveal the empty-state
        // view, so running out of pages later keeps the loaded list on screen.
        if(data != null && data.size() > 0){
            list.addAll(data);
            adapter.refresh(list);
        }else{
            if(page == 1){
                nothing.setVisibility(View.VISIBLE);
            }
        }
        // Called after both outcomes so the pull-to-refresh footer stops its loading state.
        listView.onRefreshComplete();
    }

    @Override
    public void onFailure(String msg) {
        // Example: a request for page 3 fails, page drops to 2, and the next pull-up raises it to
        // 3 again; page 1 is never lowered.
        if (page > 1) {
            page -= 1;
        }
        listView.onRefreshComplete();
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };

    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2(){
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Each pull-up schedules exactly one step: after one second, page goes up by one and
            // the next page is requested.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page += 1;
                    getData();
                }
            }, 1000);
        }
    };

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }
}
