/*
 * Lets the user pick a commodity category and returns its id and name to the calling screen.
 * Categories come from the "list" extra of the starting intent, and the network is asked for page
 * 1 when that extra is missing or empty. Tapping a row sets RESULT_OK with the chosen id and name
 * and finishes. The back button finishes with no result set.
 */
package com.melletix.android.chenssh.view.activity.market;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ChoiceCommodityTypeInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.market.ChoiceCommodityTypeAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class ChoiceCommodityTypeActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.commodity_type_activity;
    }
    @BindView(R.id.text_top_title)
    TextView textBack;
    @BindView(R.id.pull_commodity_type)
    PullToRefreshListView listView;
    /**
     * initData may replace this with the list from the intent, and the adapter and click handler
     * both read whatever list it holds after that.
     */
    private ArrayList<ChoiceCommodityTypeInfo> mList = new ArrayList<>();
    private ChoiceCommodityTypeAdapter adapter;
    @Override
    public void initView() {
        textBack.setText("分类");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            // The cast fails if the "list" extra holds a serializable value of some other type.
            mList = (ArrayList<ChoiceCommodityTypeInfo>) intent.getSerializableExtra("list");
            if(mList != null) {
                if(mList.size() <= 0) {
                    getType();
                }
            } else {
                // A missing extra gets a fresh empty list, so the network response has somewhere
                // to be added.
                mList = new ArrayList<>();
                getType();
            }
        } else {
            getType();
        }
        adapter = new ChoiceCommodityTypeAdapter(mList,ChoiceCommodityTypeActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent1 = new Intent();
                // Position counts one row ahead of the data, so the first category is tapped as
                // position 1 and read from index 0.
                intent1.putExtra("id",mList.get(position - 1).getId());
                intent1.putExtra("name",mList.get(position - 1).getFl_name());
                // The caller reads the id and name extras from the result intent.
                setResult(RESULT_OK,intent1);
                finish();
            }
        });
    }

    /**
     * 获取类别
     */
    private void getType() {
        // Only page 1 is requested, and its rows are added after any categories already in mList.
        RequestParams requestParams = AppUtils.getParams(this);
        NetworkManager.getCommodityType(this, requestParams, new CallBack.ListCallback<ArrayList<ChoiceCommodityTypeInfo>>() {
            @Override
            public void onSuccess(ArrayList<ChoiceCommodityTypeInfo> data, int totalNum, int currentPage) {
                // A null or empty response changes nothing and does not end the pull indicator.
                if(data != null && data.size() > 0) {
                    listView.onRefreshComplete();
                    mList.addAll(data);
                    adapter.refresh(mList);
                }
            }

            @Override
            public void onFailure(String msg) {
                listView.onRefreshComplete();
                // The message is shown as given, even when it is empty.
                ToastUtils.makeToast(ChoiceCommodityTypeActivity.this, msg);
            }
        }, 1);
    }

    @OnClick({R.id.top_title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
        }
    }
}
