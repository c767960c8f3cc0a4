/*
 * Shows one system message in detail: the message id from the launching intent is sent to the
 * server, and the returned title, date and HTML body fill the header views and a rich editor
 * WebView. initRichEditor prepares that WebView with JavaScript, a tagged user agent, a JS bridge
 * and a local HTML page. The activity is its own request callback, through onSuccess and
 * onFailure.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.content.Intent;
import android.webkit.WebSettings;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.SystemMessageDetail;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.interactive.NewsJavaScriptInterface;
import com.melletix.android.chenssh.view.widget.RichEditor;
import com.loopj.android.http.RequestParams;

public class SystemNoticeDetailActivity extends BaseActivity implements CallBack.CommonCallback<SystemMessageDetail>{
    @BindView(R.id.text_top_title)
    TextView topTitle;
    @BindView(R.id.dateline)
    TextView mDateline;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.scrollView1)
    ScrollView mScrollView;
    @BindView(R.id.content)
    RichEditor mContent;

    private String id;

    @Override
    public int initContentView() {
        return R.layout.system_notice_detail;
    }

    @Override
    public void initView() {
        topTitle.setText("消息详情");
        initRichEditor();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent there is no message id to ask for, so the screen closes instead of
        // sending a request.
        if(intent == null){
            finish();
        }else{
            id = intent.getStringExtra("id");
            getDetail();
        }
    }

    public void initRichEditor(){
        mContent.setSaveEnabled(false);
        WebSettings webSetting = mContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        String userAgent = webSetting.getUserAgentString();
        // Replaces each "Android" in the default user agent with a marker carrying the app version
        // and app id, so pages loaded here can tell they run inside the app; a user agent without
        // "Android" is left unchanged.
        webSetting.setUserAgentString(userAgent.replace("Android", "APP_WEBVIEW_Android_Ver_"+ AppUtils.getVersionName(this) + "_app_id_" + new GetAppId(this).getAppId()));
        mContent.addJavascriptInterface(new NewsJavaScriptInterface(this), "android");//添加js监听 这样html就能调用客户端
        mContent.loadUrl("file:///android_asset/rich_editor.html");//编辑的js文件
        mContent.setFocusable(false);
        // The scroll hook resets the outer ScrollView to the top; any exception is printed rather
        // than thrown.
        mContent.setScroll(new RichEditor.Scroll() {
            @Override
            public void run() {
                try {
                    mScrollView.scrollTo(0,0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getDetail(){
        RequestParams params = AppUtils.getParams(this);
        // The server expects the message id under the key msg_id.
        params.put("msg_id", id);
        NetworkManager.getSystemMessageDetail(this, params, this);
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(SystemMessageDetail data) {
        // A null result leaves the views as laid out, so the screen shows no message.
        if(data != null){
            mTitle.setText(data.getTitle());
            mDateline.setText(data.getDateline());
            mContent.writetHtml(data.getContent());
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
    }
}
