/*
 * Shows two paged lists of user connections, the people followed (type 1) and the fans (type 2),
 * through one shared adapter, and lets the user follow or unfollow from a row. Each tab keeps its
 * own page counter and its own list, and each loaded page is appended to that list. Pulling up
 * asks for the next page of the current tab. A failed request steps that tab's page counter back.
 * A follow change clears the current tab's list and reloads it from page 1. Attention results come
 * back through the activity's own onSuccess/onFailure, and fans results come back through an
 * anonymous callback.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.interfaces.OnRemindSureClickListener;
import com.melletix.android.chenssh.model.Attention;
import com.melletix.android.chenssh.model.AttentionList;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.adapter.user.AttentionAdapter;
import com.melletix.android.chenssh.view.widget.AutoRadioGroup;
import com.melletix.android.chenssh.view.widget.RemindDialog;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的连接
 */
public class ConnectionActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<AttentionList>> {

    @BindView(R.id.rg_title_return)
    AutoRadioGroup radioGroup;
    @BindView(R.id.rb_title_1)
    RadioButton button1;
    @BindView(R.id.rb_title_2)
    RadioButton button2;
    @BindView(R.id.lv_my_connection)
    PullToRefreshListView listView;
    @BindView(R.id.iv_tishi)
    ImageView ivTishi;
    @BindView(R.id.text_tishi)
    TextView tvTishi;
    /**
     * The one adapter serves both tabs: refreshAdapter swaps in the list and type to show. It is
     * first built on attentionLists.
     */
    private AttentionAdapter attentionAdapter;
    /**
     * Page counters start at 1, one for each tab, so switching tabs never disturbs the other tab's
     * paging position.
     */
    private int attentionPage = 1;
    private int fansPage = 1;
    /**
     * Each list grows with every non-empty page, and only the follow toggle clears it.
     */
    private List<AttentionList> attentionLists = new ArrayList();
    private List<AttentionList> fansLists = new ArrayList();
    /**
     * type picks which list, page counter and fetch method a pull-up, a follow change or an
     * incoming page acts on.
     */
    private int type = 1;//默认查看关注
    /**
     * Index of the last tapped state icon, used to read is_focus from fansLists.
     */
    private int clickPosition;
    /**
     * Created on first use, then reused for every later unfollow confirmation.
     */
    private RemindDialog dialog;
    private ImageView clickView;

    @Override
    public int initContentView() {
        return R.layout.my_connection_activity;
    }

    @Override
    public void initView() {
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        button1.setText("关注");
        button2.setText("粉丝");
        initAttentionAdapter();
        // The loading state stays until a non-empty page arrives and calls dismissLoading, or an
        // empty state replaces it.
        showLoading();
        ivTishi.setImageResource(R.mipmap.no_life_show);
        tvTishi.setText("暂无好友信息");

    }

    @Override
    public void initData() {
        // Only the attention list loads at start. Fans load on the first switch to their tab.
        getAttention();
    }

    public void initAttentionAdapter() {
        attentionAdapter = new AttentionAdapter(this, attentionLists, onItemChildClickListener);
        listView.setAdapter(attentionAdapter);
        listView.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Asks for page attentionPage at 10 items a page. The result reaches this activity's onSuccess
     * or onFailure.
     */
    public void getAttention() {
        RequestParams params = AppUtils.getParams(this);
        params.put("page", attentionPage);
        params.put("count", 10);
        NetworkManager.getAttentionList(this, params, this, attentionPage);
    }

    public void getFans() {
        RequestParams params = AppUtils.getParams(this);
        params.put("page", fansPage);
        params.put("count", 10);
        // An anonymous callback is used here because the activity's own callback methods already
        // handle the attention list.
        NetworkManager.getFansList(this, params, new CallBack.ListCallback<ArrayList<AttentionList>>() {
            @Override
            public void onSuccess(ArrayList<AttentionList> data, int totalNum, int currentPage) {
                // The refresh indicator is stopped first so it ends on every outcome, empty or
                // full.
                listView.onRefreshComplete();
                if (data != null && data.size() > 0) {
                    dismissLoading();
                    // Fans pages are stored even if the user has since left the fans tab. The
                    // adapter is only refreshed when that tab is still showing.
                    fansLists.addAll(data);
                    if (type == 2) {
                        attentionAdapter.refreshAdapter(fansLists, type);
                    }
                } else {
                    // An empty or null first page shows the empty state. An empty later page, for
                    // example page 3 after two full pages, only shows a "no more" toast.
                    if (currentPage == 1) {
                        noData();
                    } else {
                        ToastUtils.makeToast(ConnectionActivity.this, getResources().getString(R.string.tishi_more));
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                listView.onRefreshComplete();
                // Rollback example: a pull-up moves fansPage from 2 to 3, the request fails, and
                // fansPage returns to 2, so the next pull-up asks for page 3 again. The counter
                // never drops below 1.
                if (fansPage > 1) {
                    fansPage--;
                }
                // Connectivity decides which error state shows: a load failure or no network.
                if (AppUtils.isNetworkAvailable(ConnectionActivity.this)) {
                    loadFail();
                } else {
                    noNetwork();
                }

            }
        }, fansPage);
    }

    /**
     * Sends a follow toggle for the given user id. In the reply, is_follow 0 means the user is now
     * unfollowed.
     */
    public void attention(final String id) {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.attention(this, params, new CallBack.CommonCallback<Attention>() {
            @Override
            public void onSuccess(Attention data) {

                if (data.getIs_follow() == 0) {
                    ToastUtils.makeToast(ConnectionActivity.this, "取消关注成功");
                } else {
                    ToastUtils.makeToast(ConnectionActivity.this, "关注成功");
                }
                // The reload targets whichever tab is current when the reply arrives. The list is
                // cleared before fetching page 1 because onSuccess appends, so keeping the old
                // list would duplicate rows.
                if (type == 1) {
                    attentionLists.clear();
                    attentionPage = 1;
                    getAttention();
                } else {
                    fansLists.clear();
                    fansPage = 1;
                    getFans();
                }

            }

            // A failed toggle changes nothing on screen and shows no message.
            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * The dialog's prompt and listener are fixed when it is created, so only the id changes
     * between uses.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new RemindDialog(this, onClickListener, "不再关注此人？");
        }
        dialog.show();
    }

    /**
     * Confirming in the dialog sends the follow toggle for the id the dialog returns.
     */
    OnRemindSureClickListener onClickListener = new OnRemindSureClickListener() {
        @Override
        public void onClick(View v, String id) {
            attention(id);
        }
    };


    /**
     * Pull-down has no effect. Pull-up raises the current tab's page counter and fetches that
     * page.
     */
    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (type == 1) {
                attentionPage++;
                getAttention();
            } else {
                fansPage++;
                getFans();
            }
        }
    };

    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View v, String id, int position) {
            switch (v.getId()) {
                // Tapping the row or the avatar opens PersonalHomeActivity with the tapped user's
                // id as "userId".
                case R.id.linear_item_connection:
                    Intent intent = new Intent(ConnectionActivity.this, PersonalHomeActivity.class);
                    intent.putExtra("userId", id);
                    startActivity(intent);
                    break;
                case R.id.image_item_connection_state:

                    clickPosition = position;
                    clickView = (ImageView) v.findViewById(R.id.image_item_connection_state);
                    // On the attention tab, the state icon always asks for confirmation first. On
                    // the fans tab, is_focus 0 follows at once with no dialog, and any other value
                    // asks for confirmation.
                    if (type == 1) {
                        showDialog();
                        // The dialog instance is shared, so the tapped id is handed to it on every
                        // tap.
                        dialog.setId(id);
                    } else {
                        // position indexes fansLists directly, which matches the rows only while
                        // the adapter shows the fans list.
                        AttentionList attentionList = fansLists.get(clickPosition);
                        int isAttention = attentionList.getIs_focus();
                        if (isAttention == 0) {
                            attention(id);
                        } else {
                            showDialog();
                            dialog.setId(id);
                        }
                    }
                    break;
                case R.id.image_item_connection_icon:
                    Intent intent1 = new Intent(ConnectionActivity.this, PersonalHomeActivity.class);
                    intent1.putExtra("userId", id);
                    startActivity(intent1);
                    break;

            }
        }
    };

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The attention tab never refetches on switch: it shows the cached list, or the empty
            // state if the list is empty. The fans tab fetches only while its list is empty and
            // otherwise shows its cache.
            switch (checkedId) {
                case R.id.rb_title_1:
                    showLoading();
                    type = 1;
                    if (attentionLists.size() > 0) {
                        dismissLoading();
                        attentionAdapter.refreshAdapter(attentionLists, type);
                    } else {
                        noData();
                    }
                    break;
                case R.id.rb_title_2:
                    showLoading();
                    type = 2;
                    if (fansLists.size() == 0) {
                        getFans();
                    } else {
                        dismissLoading();
                        attentionAdapter.refreshAdapter(fansLists, type);
                    }

                    break;
                default:
                    break;
            }
        }
    };


    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }


    @Override
    public void onSuccess(ArrayList<AttentionList> data, int totalNum, int currentPage) {
        listView.onRefreshComplete();
        if (data != null) {
            if (data.size() > 0) {
                dismissLoading();
                attentionLists.addAll(data);
                if (type == 1) {
                    attentionAdapter.refreshAdapter(attentionLists, type);
                }
            } else {
                if (currentPage == 1) {
                    noData();
                } else {
                    ToastUtils.makeToast(this, getResources().getString(R.string.tishi_more));
                }
            }
        } else {
            noData();
        }
    }

    @Override
    public void onFailure(String message) {
        listView.onRefreshComplete();
        // attentionPage rolls back the same way as the fans counter, so the next pull-up retries
        // the failed page.
        if (attentionPage > 1) {
            attentionPage--;
        }
        if (AppUtils.isNetworkAvailable(this)) {
            loadFail();
        } else {
            noNetwork();
        }
    }
}
