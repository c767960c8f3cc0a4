/*
 * Shows one welfare event and lets a logged-in user share it or sign up for it. initData loads the
 * stored user and requests the event by the "id" extra, with this activity as the callback.
 * onSuccess fills the title, time and HTML body, and stores isJoin, linkUrl and eventDetail, which
 * the click handlers read later. The sign-up button either opens a form dialog (isJoin 1), whose
 * submit posts the form and then greys out the button, or opens linkUrl in a web page (isJoin 0).
 */
package com.melletix.android.chenssh.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.interfaces.OnEventFormSureListener;
import com.melletix.android.chenssh.model.EventDetail;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.EventFormDialog;
import com.melletix.android.chenssh.view.widget.RichEditor;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.loopj.android.http.RequestParams;

/**
 * 福利活动详情
 */
public class WelfareEventDetailActivity extends BaseActivity implements CallBack.CommonCallback<EventDetail> {
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.image_top_title_right)
    ImageView titleRight;
    @BindView(R.id.text_welfare_detail_title)
    TextView welfareTitle;
    @BindView(R.id.text_welfare_detail_time)
    TextView time;
    @BindView(R.id.web_welfare_detail)
    RichEditor mContent;
    @BindView(R.id.btn_welfare_detail)
    Button button;

    /**
     * Created on the first share tap and reused for later taps.
     */
    private ShareDialog shareDialog;
    /**
     * Created on the first sign-up tap, so it keeps the mobile number the user had at that moment.
     */
    private EventFormDialog dialog;//报名表单
    private Platform.ShareParams shareParams;
    private String id;//活动Id
    private User user;//用户信息
    /**
     * 1 shows the form, 0 opens linkUrl, and any other value hides the button; it stays 0 until
     * the detail arrives.
     */
    private int isJoin;//是否报名
    private String linkUrl;//报名链接地址
    /**
     * Set only at the end of a successful load; sharing does nothing while it is null.
     */
    private EventDetail eventDetail;//活动详情

    @Override
    public int initContentView() {
        return R.layout.welfare_event_detail_act ;
    }

    @Override
    public void initView() {
        titleRight.setImageResource(R.mipmap.share_white);
        titleRight.setVisibility(View.VISIBLE);
        // Keeps the web view's state from being saved and restored with the activity, so content
        // always comes from a fresh load.
        mContent.setSaveEnabled(false);
        mContent.setWebChromeClient(new WebChromeClient());
        WebSettings webSetting = mContent.getSettings();
        // JavaScript must be on for the asset editor page to run and to reach the Java object
        // exposed below as "mEditor".
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        mContent.addJavascriptInterface(mContent, "mEditor");
        // Only the local editor page loads here; the event's HTML is written into it later by
        // onSuccess.
        mContent.loadUrl("file:///android_asset/rich_editor.html");
        mContent.setFocusable(false);
        // A no-op handler, so scrolling the content triggers nothing.
        mContent.setScroll(new RichEditor.Scroll() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent there is no event id to request, so the screen closes.
        if(intent == null) {
            finish();
        } else {
            // Reads the user stored under key 1L; its mobile number prefills the sign-up form.
            user = DbService.getInstance(this).setUserDao().loadUser(1L);
            id = intent.getStringExtra("id");
            RequestParams params = AppUtils.getParams(this);
            params.put("id", id);
            NetworkManager.getEventDetail(this, params, this);
        }
    }

    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.top_title_return, R.id.image_top_title_right, R.id.btn_welfare_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return://返回
                finish();
                break;
            case R.id.image_top_title_right://分享
                // Sharing and signing up both need a login; otherwise the login screen opens and
                // this tap is dropped, so the user must tap again on return.
                if(!MyApplication.isLogin) {
                    toLogin();
                    return;
                }
                showShareDialog();
                break;
            case R.id.btn_welfare_detail:
                if(!MyApplication.isLogin) {
                    toLogin();
                    return;
                }
                //是否可以报名
                if(isJoin == 1) {
                    //显示报名表单
                    if(dialog == null) {
                        dialog = new EventFormDialog(this, onEventFormSureListener, user.getMobile());
                    }
                    dialog.showDialog();
                } else if(isJoin == 0) {
                    // isJoin 0 means signing up happens on an external page, passed to WebActivity
                    // as the "url" extra.
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", linkUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the request from the common params plus event id, contact name, mobile and head
     * count. On success it greys out the button so the form can't be sent again. On failure it
     * only shows the server message and leaves the button active.
     */
    OnEventFormSureListener onEventFormSureListener = new OnEventFormSureListener() {
        @Override
        public void onClick(String name, String phone, int number) {
            RequestParams params = AppUtils.getParams(WelfareEventDetailActivity.this);
            params.put("id", id);
            params.put("link_man", name);//xingm
            params.put("mobile", phone);//dianhua
            params.put("join_num", number);//baoming 人数
            NetworkManager.postEventForm(WelfareEventDetailActivity.this, params, new CallBack.CommonCallback() {
                @Override
                public void onSuccess(Object data) {
                    //报名成功
                    ToastUtils.makeToast(WelfareEventDetailActivity.this, "提交成功");
                    setButtonNotClick("您已报名");
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.makeToast(WelfareEventDetailActivity.this, msg);
                }
            });
        }
    };

    /**
     * 显示分享弹窗
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            // isMyPosts(2) is set only once, when the dialog is first built.
            shareDialog.isMyPosts(2);
        }
        //分享数据
        if (eventDetail != null && eventDetail.getShare() != null) {
            // Shown only when the detail and its share block have loaded; before that a tap on
            // share does nothing.
            shareDialog.showDialog(eventDetail.getShare().getTitle(), eventDetail.getShare().getPic() , eventDetail.getShare().getUrl() , eventDetail.getShare().getDescription() ,"5");
        }
    }

    /**
     * 设置按钮不可点击
     * @param text 文字
     */
    public void setButtonNotClick(String text) {
        // Greys the button and stops taps, but leaves it visible, so the text stays readable.
        button.setBackgroundResource(R.drawable.btn_gray9_solid_5);
        button.setText(text);
        button.setClickable(false);
    }

    @Override
    public void onSuccess(EventDetail data) {
        if(data != null) {
            title.setText(data.getAct_name());
            welfareTitle.setText(data.getAct_name());
            isJoin = data.getIs_join();
            linkUrl = data.getLink_url();
            // The button is visible when isJoin is 1 (the form) or 0 (the link).
            if(isJoin == 1 || isJoin == 0) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
            //处于已报名状态
            if(data.getState() == 2) {
                // This runs before the status check, so an already-joined event that has ended
                // ends up showing "已结束" instead: state 2 with status 3 gives "已结束".
                setButtonNotClick("您已报名");
            }
            //状态 1.进行中 其他.已结束
            if(data.getStatus() == 1) {
                time.setText("正在进行 " + data.getTime());
                time.setTextColor(getResources().getColor(R.color.green));
            }
            else {
                time.setText("已结束 " + data.getTime());
                time.setTextColor(getResources().getColor(R.color.text_red));
                // Ended events are locked whatever isJoin is; a button hidden by isJoin stays
                // hidden.
                setButtonNotClick("已结束");
            }
            // Fills the editor page that initView loaded from assets.
            mContent.writetHtml(data.getContent());
            // Stored last, so sharing becomes available only after every field has been filled.
            eventDetail = data;
        }
    }

    @Override
    public void onFailure(String msg) {
        // On failure the page stays empty and isJoin stays 0.
        ToastUtils.makeToast(this, msg);
    }
}
