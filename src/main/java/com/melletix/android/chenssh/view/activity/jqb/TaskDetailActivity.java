/*
 * Displays one task and lets the user receive it, open its join link, share it or submit it for
 * review. The ad id and a status flag come from the intent; initLayout picks the buttons for that
 * flag and prepares the share view, then initData fetches the detail. onSuccess stores the detail
 * in taskDetail, fills the views and caches shareUrl and joinUrl. onClick routes the bound views
 * by id and reads those cached values, so the rule, step and share actions use whatever the last
 * successful response held. Receiving a task swaps the receive button for the handle panel.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ReceiveTask;
import com.melletix.android.chenssh.model.TaskDetail;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.jqb.SubAdapter;
import com.melletix.android.chenssh.view.adapter.jqb.TaskMarkAdapter;
import com.melletix.android.chenssh.view.widget.CustomListView;
import com.melletix.android.chenssh.view.widget.MaskView;
import com.melletix.android.chenssh.view.widget.ShareView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity implements CallBack.CommonCallback<TaskDetail>{
    @BindView(R.id.text_top_title)
    TextView topTitle;
    @BindView(R.id.image_task_detail)
    ImageView image;
    @BindView(R.id.title_task_detail)
    TextView title;
    @BindView(R.id.recycle_task_detail)
    RecyclerView recycle;
    @BindView(R.id.text_task_detail_surplus_number)
    TextView surplusNumber;
    @BindView(R.id.text_task_detail_red_paper)
    TextView redPaper;
    @BindView(R.id.text_task_detail_time)
    TextView time;
    @BindView(R.id.lv_task_detail)
    CustomListView lvTaskDetail;
    @BindView(R.id.ll_task_detail_state)
    LinearLayout state;
    @BindView(R.id.text_task_detail_share_task)
    TextView share;
    @BindView(R.id.rl_task_detail_handle)
    RelativeLayout handleTask;
    @BindView(R.id.text_task_detail_join_task)
    TextView receiveTask;
    @BindView(R.id.text_task_detail_has_record)
    TextView hasRecord;
    @BindView(R.id.text_task_detail_participating_task)
    TextView join;

    private String id;
    /**
     * Task status from the intent, defaulting to 1 when the extra is absent: initLayout treats
     * only 2 specially, while onClick shares only when it is 1 and otherwise takes the review
     * path.
     */
    private int flg;
    private TaskDetail taskDetail;
    private MaskView mDialog;//分享Dialog
    private ShareView mShareView;//分享View
    private String shareUrl;
    /**
     * JSON form of the server's share status, built on the first share tap that finds a usable map
     * and reused on later taps.
     */
    private JSONObject shareStatus;
    /**
     * Join link taken from the detail's reglog_url; openUrl does nothing while it is null or
     * empty.
     */
    private String joinUrl;

    @Override
    public int initContentView() {
        return R.layout.task_detail_activity;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if(intent == null){
            finish();
        }else{
            id = intent.getStringExtra("id");//广告id
            flg = intent.getIntExtra("flg", 1);//任务状态
            initLayout();
        }
    }

    public void initLayout(){
        // Status 2 hides the receive button, shows the handle panel and relabels the share button
        // as submit review, which onClick sends to the audit screen.
        if(flg == 2){
            receiveTask.setVisibility(View.GONE);
            handleTask.setVisibility(View.VISIBLE);
            share.setText("提交审核");
        }
        mDialog = new MaskView(this, R.style.MyDialog);
        mShareView = new ShareView(this);
        mShareView.initSdkInfo();
    }

    @Override
    public void initData() {
        if(id != null && id.length() > 0){
            // An empty TaskDetail is set before the request, so the rule and step rows, if tapped
            // before the response arrives, read from an object instead of a null field.
            taskDetail = new TaskDetail();
            getTaskDetail();
        }else{
            finish();
        }
    }

    /**
     * 获取任务详情数据
     */
    public void getTaskDetail(){
        RequestParams params = AppUtils.getParams(this);
        // The detail request sends the ad id as "id", while receiveTask sends the same value as
        // "ad_id".
        params.put("id", id);
        NetworkManager.getTaskDetailBean(this, params, this);
    }

    /**
     * 初始化ListView数据
     */
    public void initListView(ArrayList<TaskDetail.Sub> list){
        SubAdapter adapter = new SubAdapter(this, list);
        lvTaskDetail.setAdapter(adapter);
    }

    /**
     * 初始化RecycleView数据
     * @param list 标签数据
     */
    public void initRecycleView(ArrayList<TaskDetail.Label> list) {
        TaskMarkAdapter adapter = new TaskMarkAdapter(this, list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the labels out as one scrolling row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(mLayoutManager);
        recycle.setAdapter(adapter);
    }

    /**
     * 领取任务
     */
    public void receiveTask(){
        RequestParams params = AppUtils.getParams(this);
        params.put("ad_id", id);
        NetworkManager.receiveTask(this, params, new CallBack.CommonCallback<ReceiveTask>() {
            @Override
            public void onSuccess(ReceiveTask data) {
                Toast.makeText(TaskDetailActivity.this, "领取任务成功", Toast.LENGTH_SHORT).show();
                // On success the handle panel replaces the receive button, the same layout
                // initLayout uses for status 2; on failure only the server message is shown.
                handleTask.setVisibility(View.VISIBLE);
                receiveTask.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(TaskDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.text_top_title, R.id.text_task_detail_share_task, R.id.text_task_detail_join_task, R.id.rl_task_detail_event_rule, R.id.rl_task_detail_event_, R.id.text_task_detail_participating_task})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the title text closes the screen.
            case R.id.text_top_title:
                finish();
                break;
            case R.id.rl_task_detail_event_rule:
                Intent ruleIntent = new Intent(this, TextActivity.class);
                ruleIntent.putExtra("title", "活动规则");
                ruleIntent.putExtra("content", taskDetail.getRule());
                startActivity(ruleIntent);
                break;
            case R.id.rl_task_detail_event_:
                Intent stepIntent = new Intent(this, TextActivity.class);
                stepIntent.putExtra("title", "活动步骤");
                stepIntent.putExtra("content", taskDetail.getStep());
                startActivity(stepIntent);
                break;
            case R.id.text_task_detail_join_task:
                receiveTask();
                break;
            case R.id.text_task_detail_participating_task:
                openUrl();
                break;
            case R.id.text_task_detail_share_task:
                //分享任务
                if(flg == 1){
                    TaskDetail.Share share = taskDetail.getShare();
                    // Gson yields share_status as a generic object. Only when no JSONObject is
                    // cached yet and the value is not a list is it cast to a map; a non-empty map
                    // is then written back to JSON text and parsed into shareStatus. A null or
                    // empty map, or a JSON error, leaves shareStatus null and the share still
                    // opens.
                    if(shareStatus == null && !(taskDetail.getShare_status() instanceof ArrayList)){
                        LinkedTreeMap linkedTreeMap = (LinkedTreeMap)taskDetail.getShare_status();
                        if(linkedTreeMap != null && !linkedTreeMap.isEmpty()){
                            Gson gson = AppUtils.getGson();
                            try {
                                shareStatus = new JSONObject(gson.toJson(linkedTreeMap));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Without share data nothing opens; shareUrl comes from onSuccess and may
                    // still be null.
                    if (share != null) {
                        mShareView.showShare(share.getTitle() , null, share.getDescription(), share.getPic(), shareStatus, share.getAndroid_more(), id, shareUrl, null, share.getShare_type(), -1, 0);
                    }
                }else{
                    //检查存储权限
                    int permissionCheck = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Storage permission is checked before the audit screen opens; when it is
                    // missing, this tap only requests it with request code 0 and does not open the
                    // screen.
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {//授权了
                        Intent audit = new Intent(this, AuditTaskActivity.class);
                        audit.putExtra("id", id);
                        startActivity(audit);
                    }else{//没有权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                }
                break;
        }
    }

    public void openUrl(){
        //没有链接时不跳转
        if (joinUrl == null || joinUrl.length() == 0) {
            return;
        }
        //系统默认浏览器打开
        Intent intent= new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(joinUrl);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void onSuccess(TaskDetail data) {
        if(data != null){
            taskDetail = data;
            topTitle.setText(data.getTitle());
            title.setText(data.getTitle());
            ImageLoadUtil.loadPosts(this, data.getAd_pic(), image);
            surplusNumber.setText(data.getHas_num());
            // has_num is shown as text; null or "0" means none are left, so the receive button
            // turns gray, reads as all taken and stops responding to taps.
            if(data.getHas_num() == null || data.getHas_num().equals("0")){
                receiveTask.setBackgroundResource(R.drawable.button_bg_cancel_gray);
                receiveTask.setText("已领完");
                receiveTask.setClickable(false);
            }
            redPaper.setText(data.getUnit_price());
            // A missing or empty end time is shown as an open range: the start time followed by
            // the word for permanent.
            if(data.getEnd_time() == null || data.getEnd_time().equals("")){
                time.setText(data.getStart_time() + "到" + "永久");
            }else{
                time.setText(data.getStart_time() + "到" + data.getEnd_time());
            }
            initRecycleView(data.getLabel_list());
            // The sub list replaces the no-record hint only when it holds at least one item;
            // otherwise the layout's default visibility stays.
            if(data.getSub_list() != null && data.getSub_list().size() > 0){
                lvTaskDetail.setVisibility(View.VISIBLE);
                hasRecord.setVisibility(View.GONE);
                initListView(data.getSub_list());
            }
            if(data.getShare() != null){
                shareUrl = data.getShare().getUrl();
                // When android_more is 1, the share view is put into its WeChat bypass mode; other
                // values leave the mode unchanged.
                if(data.getShare().getAndroid_more() == 1){//微信不过审
                    mShareView.setWechatBypassApproval(true);
                }
            }
            //根据任务状态显示信息
            if(data.getCarry_status() == 2){
                receiveTask.setText("已结束");
                receiveTask.setBackgroundResource(R.drawable.button_bg_cancel_gray);
                receiveTask.setClickable(false);
                share.setClickable(false);
                //任务参与
                join.setBackgroundResource(R.drawable.button_bg_cancel_gray);
                join.setClickable(false);
                //任务分享
                share.setBackgroundResource(R.drawable.button_bg_gray_stroke);
                share.setTextColor(getResources().getColor(R.color.gray));
            }else if(data.getReglog_url() != null && data.getReglog_url().getStatus() == 1){
                handleTask.setVisibility(View.VISIBLE);
                receiveTask.setVisibility(View.GONE);
            }
            //任务参与跳转链接
            if(data.getReglog_url() != null){
                joinUrl = data.getReglog_url().getUrl();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
