/*
 * Shows a task hall with three parts: a total of today's score, a rank list and a paged task list.
 * initData starts one request for each. page and isRefresh decide whether a task response replaces
 * or extends list. A pull-down goes back to page 1 and reloads all three parts, while a pull-up
 * moves to the next page and reloads only the tasks. Both ArrayAdapters wrap their lists directly,
 * so each callback changes the list and then calls notifyDataSetChanged. Tapping a task opens a
 * detail screen chosen by its ad type, with the task id as the "id" extra.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.JqbRank;
import com.melletix.android.chenssh.model.TaskHall;
import com.melletix.android.chenssh.model.TodayScoreRecord;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.CustomListView;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务大厅：今日积分、排行榜和任务列表
 * A task opens the screen of its ad type, as the H5 pages and pushes do.
 */
public class JqbActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_top_title_right)
    TextView titleRight;
    @BindView(R.id.text_jqb_today_score)
    TextView todayScore;
    @BindView(R.id.lv_jqb_rank)
    CustomListView listViewRank;
    @BindView(R.id.lv_jqb_task)
    PullToRefreshListView listView;

    /**
     * The task-list page last requested, starting at 1. It is moved back one when a later page
     * comes back empty or fails, so the next pull-up asks for that same page again.
     */
    private int page = 1;
    /**
     * True when the next task response must clear list before adding, as on the first load and on
     * a pull-down; false for pull-up appends.
     */
    private boolean isRefresh = true;
    /**
     * Built in a field initializer, so it uses the thread that creates the activity; the delayed
     * refresh runnables run there and change lists and views.
     */
    private Handler handler = new Handler();

    /**
     * The backing store of adapter; the adapter reads this same list, so changes show once
     * notifyDataSetChanged is called.
     */
    private List<TaskHall> list = new ArrayList<>();
    private List<JqbRank> rankList = new ArrayList<>();
    private ArrayAdapter<TaskHall> adapter;
    private ArrayAdapter<JqbRank> rankAdapter;

    @Override
    public int initContentView() {
        return R.layout.jqb_activity;
    }

    @Override
    public void initView() {
        // The loading state is dismissed only in getTaskList's onSuccess; a task-list failure
        // switches to loadFail or noNetwork instead.
        showLoading();
        title.setText("任务大厅");
        titleRight.setText("任务记录");
        // simple_list_item_2 with text1 as the text id: super.getView fills text1 from the item's
        // toString, and the lines below then overwrite text1 and fill text2.
        adapter = new ArrayAdapter<TaskHall>(this, android.R.layout.simple_list_item_2, android.R.id.text1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TaskHall task = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(task.getTitle());
                ((TextView) view.findViewById(android.R.id.text2)).setText("奖励 " + task.getUnit_price() + "  截止 " + task.getEnd_time());
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnRefreshListener(onRefreshListener);
        rankAdapter = new ArrayAdapter<JqbRank>(this, android.R.layout.simple_list_item_2, android.R.id.text1, rankList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                JqbRank rank = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText((position + 1) + ". " + rank.getUser_account());
                ((TextView) view.findViewById(android.R.id.text2)).setText(rank.getScore());
                return view;
            }
        };
        listViewRank.setAdapter(rankAdapter);
    }

    @Override
    public void initData() {
        // The three requests are independent and may finish in any order; each callback updates
        // only its own view or list.
        getTodayScore();
        getRank();
        getTaskList();
    }

    //今日积分
    public void getTodayScore() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getTodayScoreRecord(this, params, new CallBack.CommonCallback<TodayScoreRecord>() {
            @Override
            public void onSuccess(TodayScoreRecord data) {
                // The day's records are added up.
                int score = 0;
                // A null response or null details list leaves score at 0, so the label then shows
                // "今日积分：0".
                if (data != null && data.getDetails() != null) {
                    for (TodayScoreRecord.DetailsBean item : data.getDetails()) {
                        try {
                            // Scores arrive as strings and are parsed one by one; one that won't
                            // parse is skipped instead of failing the sum. For example "5", "x",
                            // "3" gives 8.
                            score += Integer.parseInt(item.getScore());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                todayScore.setText("今日积分：" + score);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    //排行榜
    public void getRank() {
        RequestParams params = AppUtils.getParams(this);
        // Unlike the task list, the rank is always requested with 1 as the final argument, so it
        // is never paged.
        NetworkManager.getJqbRank(this, params, new CallBack.ListCallback<ArrayList<JqbRank>>() {
            @Override
            public void onSuccess(ArrayList<JqbRank> data, int totalNum, int currentPage) {
                // Cleared first so a pull-down replaces the rank instead of appending to it; null
                // data leaves the rank empty.
                rankList.clear();
                if (data != null) {
                    rankList.addAll(data);
                }
                rankAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
            }
        }, 1);
    }

    //任务列表
    public void getTaskList() {
        RequestParams params = AppUtils.getParams(this);
        // page is read when the request is built, so callers must set page and isRefresh before
        // calling.
        params.put("page", page);
        NetworkManager.getTaskHallList(this, params, new CallBack.ListCallback<ArrayList<TaskHall>>() {
            @Override
            public void onSuccess(ArrayList<TaskHall> data, int totalNum, int currentPage) {
                dismissLoading();
                // Called on success and on failure, so the pull indicator stops either way.
                listView.onRefreshComplete();
                if (isRefresh) {
                    // The clear comes before the empty check, so a refresh that returns no tasks
                    // leaves the list empty.
                    list.clear();
                }
                if (data != null && data.size() > 0) {
                    list.addAll(data);
                } else if (currentPage > 1) {
                    // An empty later page steps back. For example, a pull-up to page 3 that
                    // returns nothing sets page back to 2 and shows a toast; the next pull-up asks
                    // for 3 again. An empty first page gives no toast.
                    page--;
                    ToastUtils.makeToast(JqbActivity.this, getResources().getString(R.string.tishi_more));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                listView.onRefreshComplete();
                // Only a failed pull-up steps back; a failed refresh is already on page 1.
                if (!isRefresh) {
                    page--;
                }
                // With the network up the failure counts as a load error; with it down the
                // no-network state is shown.
                if (AppUtils.isNetworkAvailable(JqbActivity.this)) {
                    loadFail();
                } else {
                    noNetwork();
                }
            }
        }, page);
    }

    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // The reload runs 1000 ms after the pull; page and isRefresh are set inside the
            // runnable, just before getTaskList reads them.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isRefresh = true;
                    getTodayScore();
                    getRank();
                    getTaskList();
                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page is advanced before the request, and the empty-page and failure handlers
                    // undo that.
                    page++;
                    isRefresh = false;
                    getTaskList();
                }
            }, 1000);
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
            Object item = parent.getItemAtPosition(position);
            // Any row that doesn't hold a TaskHall is ignored.
            if (!(item instanceof TaskHall)) {
                return;
            }
            TaskHall task = (TaskHall) item;
            Intent intent = new Intent();
            intent.putExtra("id", task.getId());
            // 1/2 share, 3 answer, 4 article, 5 miaosha, 6 share task, 7 audit task.
            switch (task.getAd_type()) {
                case 1:
                case 2:
                    intent.setClass(JqbActivity.this, AdDetailActivity.class);
                    break;
                case 3:
                    intent.setClass(JqbActivity.this, AnswerDetailActivity.class);
                    break;
                case 4:
                    intent.setClass(JqbActivity.this, ArticleDetailActivity.class);
                    break;
                case 5:
                    intent.setClass(JqbActivity.this, MiaoshaDetailActivity.class);
                    break;
                // Types 6 and 7 both open TaskDetailActivity; the "flg" extra, 1 or 2, tells that
                // screen which one it is.
                case 6:
                    intent.setClass(JqbActivity.this, TaskDetailActivity.class);
                    intent.putExtra("flg", 1);
                    break;
                case 7:
                    intent.setClass(JqbActivity.this, TaskDetailActivity.class);
                    intent.putExtra("flg", 2);
                    break;
                // An unknown ad type opens nothing; returning here skips startActivity with an
                // intent that has no class set.
                default:
                    return;
            }
            startActivity(intent);
        }
    };

    /**
     * The three ids are bound in JqbActivity_ViewBinding, where each click is forwarded here.
     */
    @OnClick({R.id.top_title_return, R.id.text_top_title_right, R.id.text_jqb_strategy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.text_top_title_right:
                startActivity(new Intent(this, TaskRecordActivity.class));
                break;
            case R.id.text_jqb_strategy:
                startActivity(new Intent(this, StrategyActivity.class));
                break;
            default:
                break;
        }
    }
}
