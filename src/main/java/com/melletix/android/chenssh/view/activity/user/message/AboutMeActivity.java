/*
 * Shows the paged list returned by getAboutMeList, with pull-up paging and a reply dialog.
 * initView sets up the adapter over the shared list; initData builds params with limit 10 and
 * requests page 1, and getData resends that same params object with the current page. Results are
 * appended in onSuccess, while onFailure rolls back the page and picks a no-data or no-network
 * view for an empty list. Item taps open the replier's home page, open the post by its type, or
 * open a comment dialog whose submit calls reply. A successful posts or life-show comment clears
 * the list and reloads from page 1.
 */
package com.melletix.android.chenssh.view.activity.user.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.AboutMe;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.news.NewsDetailActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.adapter.user.AboutMeAdapter;
import com.melletix.android.chenssh.view.widget.CommentDialog;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class AboutMeActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<AboutMe>>{

    @BindView(R.id.text_top_title)TextView title;
    @BindView(R.id.lv_about_me)PullToRefreshListView listView;
    @BindView(R.id.relative_image_task_record)RelativeLayout nothing;

    /**
     * Shared with the adapter and filled by onSuccess; reply looks up the tapped item in it by
     * ClickPosition.
     */
    private List<AboutMe> list;
    private AboutMeAdapter adapter;
    private RequestParams params;
    /**
     * Current page, starting at 1; a pull-up increments it and onFailure rolls it back.
     */
    private int page = 1;
    private Handler handler = new Handler();
    private CommentDialog dialog;
    /**
     * Position of the item whose reply button was tapped, read by reply when the dialog submits.
     */
    private int ClickPosition;



    //刷新监听
    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // The next page is requested after a 1000 ms delay, e.g. on page 2 a pull-up loads
            // page 3.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page++;
                    getData();
                }
            },1000);
        }
    };
    //点击监听
    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String id, int position) {
            Intent intent = new Intent();
            switch (view.getId()){
                case R.id.image_item_about_me_reply_icon:
                    intent.setClass(AboutMeActivity.this,PersonalHomeActivity.class);
                    // For the reply icon, the id passed with the click is used as the user id of
                    // the home page to open.
                    intent.putExtra("userId",id);
                    startActivity(intent);
                    break;
                case R.id.rl_item_about_me_posts:
                    // A position value of 1 opens a web page in FoodActivity built from the app id
                    // and item id; 3 opens the news item; any other value opens LifeShowDetailActivity.
                    if (position==1){
                        intent.setClass(AboutMeActivity.this,FoodActivity.class);
                        intent.putExtra("url","http://h5.portal.example/subject/info-app_id-"+new GetAppId(AboutMeActivity.this).getAppId()+"-id-"+id);
                    }else if (position==3){
                        intent.setClass(AboutMeActivity.this,NewsDetailActivity.class);
                        intent.putExtra("id",id);
                    }else {
                        intent.setClass(AboutMeActivity.this,LifeShowDetailActivity.class);
                        intent.putExtra("id",id);
                    }
                    startActivity(intent);
                    break;
                case R.id.text_item_about_me_reply:
                    // The position is stored before the dialog opens so reply can find the item
                    // when the comment is submitted.
                    ClickPosition = position;
                    showDialog();
                    break;
            }
        }
    };
    CommentDialog.OnCommentClickListener onCommentClickListener = new CommentDialog.OnCommentClickListener() {
        @Override
        public void OnClick(View view, String content, String cid) {
            reply(content);
        }
    };
    /**
     * Used for posts and life-show comments; on success the list is emptied and page reset to 1 so
     * the reload replaces the old rows instead of appending to them.
     */
    CallBack.CommonCallback commonCallback = new CallBack.CommonCallback() {
        @Override
        public void onSuccess(Object data) {
            dialog.dismiss();
            list.clear();
            page = 1;
            ToastUtils.makeToast(AboutMeActivity.this,"评论成功");
            getData();
        }

        @Override
        public void onFailure(String msg) {
            ToastUtils.makeToast(AboutMeActivity.this,msg);
        }
    };



    @Override
    public int initContentView() {
        return R.layout.about_me_act;
    }

    @Override
    public void initView() {
        // The loading view is dismissed in onSuccess once a non-empty page arrives.
        showLoading();
        title.setText("与我相关");
        list = new ArrayList<AboutMe>();
        adapter = new AboutMeAdapter(this,list,onItemChildClickListener);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void initData() {
        // Built once and reused for every page; getData overwrites only page.
        params = AppUtils.getParams(this);
        params.put("limit",10);
        getData();
    }

    public void getData(){
        params.put("page",page);
        NetworkManager.getAboutMeList(this,params,this,page);
    }
    /**
     * The dialog is created once and reused; each opening shows it empty and sets the key and
     * comment listener again.
     */
    public void showDialog(){
        if (dialog == null){
            dialog = new CommentDialog(this);
        }
        dialog.showDialog("");
        dialog.setKey("lifeShow_",onCommentClickListener);
        dialog.getEditText();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

    }

    /**
     * tz_type 1 uses the posts comment endpoint, 2 the life-show one and 3 the hybrid one through
     * comment; any other type sends nothing. For example, an item with tz_type 2 sends its tz_id
     * as id and rel_id as cid to commentLifeShow.
     */
    public void reply(String content){
        AboutMe aboutMe = list.get(ClickPosition);
        RequestParams params  = AppUtils.getParams(this);
        params.put("id",aboutMe.getTz_id());
        params.put("content",content);
        params.put("cid",aboutMe.getRel_id());
        if (aboutMe.getTz_type()==1){
            NetworkManager.postsComment(this,params,commonCallback);
        }else if (aboutMe.getTz_type()==2){
            NetworkManager.commentLifeShow(this,params,commonCallback);
        }else if (aboutMe.getTz_type()==3){
            comment(params);
        }

    }




    @OnClick(R.id.top_title_return)
    public void onClick(){
        finish();
    }

    @Override
    public void onSuccess(ArrayList<AboutMe> data, int totalNum, int currentPage) {
        // A non-empty page is appended and the adapter refreshed; an empty first page shows the
        // no-data view, and an empty later page only ends the refresh.
        if (data!=null&&data.size()>0){
            dismissLoading();
            list.addAll(data);
            adapter.refresh(list);
        }else if (currentPage==1){
            noData();
        }
        listView.onRefreshComplete();
    }

    @Override
    public void onFailure(String msg) {
        // A failed later page is requested again on the next pull-up.
        if (page>1){
            page--;
        }
        // Online failures show no data, offline ones the no-network view, unless items are already shown.
        if (list.isEmpty()){
            if (AppUtils.isNetworkAvailable(this)){
                noData();
            }else {
                noNetwork();
            }
        }
        if (!StrUtil.isEmpty(msg)){
            ToastUtils.makeToast(this,msg);
        }
        listView.onRefreshComplete();
    }

    public void comment(RequestParams params){
        // Adds datatype 2 to the reply params; success shows a toast only and does not reload the
        // list.
        params.put("datatype",2);
        NetworkManager.hybridComment(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(AboutMeActivity.this,"评论成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(AboutMeActivity.this,msg);
            }
        });
    }

}
