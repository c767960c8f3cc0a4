/*
 * Lists the areas under a parent id and lets the user drill down one level per screen. Tapping an
 * area with children starts another instance of this activity for that child's id. Tapping a leaf
 * posts a GetCityEvent with its name and id, then a FinishChooseCityEvent. Every open instance
 * receives that event, so the whole stack of chooser screens closes. For example: a province with
 * children opens a city screen, and a city with child 0 posts both events, after which both
 * screens finish.
 */
package com.melletix.android.chenssh.view.activity.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.FinishChooseCityEvent;
import com.melletix.android.chenssh.events.GetCityEvent;
import com.melletix.android.chenssh.model.LareaInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.house.AreaBeanAdapter;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ChooseCityActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listViewArea;
    @BindView(R.id.text_top_title)
    TextView textTitle;
    @BindView(R.id.include_title)
    View includeTitle;
    private AreaBeanAdapter areaBeanAdapter;
    /**
     * Owned by this screen and handed to the adapter; its contents are replaced in place on each
     * load.
     */
    private ArrayList<LareaInfo> lareaBeen = new ArrayList<>();
    /**
     * 0 when the intent has no "pid" extra, which requests the top level.
     */
    private int pid = 0;

    @Override
    public int initContentView() {
        return R.layout.public_choice_dialog;
    }

    @Override
    public void initView() {
        // Registered first so this instance also closes when a later screen posts the finish
        // event.
        EventBus.getDefault().register(this);
        textTitle.setText("区域选择");
        pid = getIntent().getIntExtra("pid", 0);
        includeTitle.setVisibility(View.VISIBLE);
        areaBeanAdapter = new AreaBeanAdapter(this, lareaBeen);
        listViewArea.setAdapter(areaBeanAdapter);
        listViewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(lareaBeen.get(position).getChild() == 0) {
                    // The id is sent as a string, built by concatenation.
                    EventBus.getDefault().post(new GetCityEvent(lareaBeen.get(position).getArea_name(), lareaBeen.get(position).getId() + ""));
                    EventBus.getDefault().post(new FinishChooseCityEvent());
                } else {
                    // Only the new screen uses this id; this screen keeps its loaded list and
                    // stays in the stack below.
                    pid = lareaBeen.get(position).getId();
                    Intent intent = new Intent(ChooseCityActivity.this, ChooseCityActivity.class);
                    intent.putExtra("pid", pid);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        getDate();
    }

    private void getDate() {
        RequestParams params = AppUtils.getParams(this);
        params.put("pid", pid);
        NetworkManager.getAreaData(this, params, new CallBack.ListCallback<ArrayList<LareaInfo>>() {
            @Override
            public void onSuccess(ArrayList<LareaInfo> data, int totalNum, int currentPage) {
                // A null or empty result leaves the current list untouched, which is the empty
                // start list on the first load.
                if(data != null && data.size() > 0) {
                    lareaBeen.clear();
                    lareaBeen.addAll(data);
                    areaBeanAdapter.refresh(lareaBeen);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(ChooseCityActivity.this, msg);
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

    /**
     * EventBus calls this on the main thread because of its method name; each registered chooser
     * instance finishes.
     */
    public void onEventMainThread(FinishChooseCityEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the bus no longer holds on to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
