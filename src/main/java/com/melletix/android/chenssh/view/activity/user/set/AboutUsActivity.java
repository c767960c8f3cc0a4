/*
 * Shows one text page, either "About us" or the service agreement, inside a rich-editor web view.
 * initView reads the "type" extra, sets the title, prepares the web view and loads a local HTML
 * asset. initData sends the stored type as column_id to the server. onSuccess then writes the
 * returned HTML content into the editor.
 */
package com.melletix.android.chenssh.view.activity.user.set;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.AboutUs;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.RichEditor;
import com.loopj.android.http.RequestParams;

/**
 * 关于我们View
 */

public class AboutUsActivity extends BaseActivity implements CallBack.CommonCallback<AboutUs> {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_detail_help)
    TextView textDetail;
    @BindView(R.id.text_content)
    RichEditor mContent;
    @BindView(R.id.scroll_text)
    ScrollView scrollView;

    /**
     * Page column chosen by the launching intent and sent as column_id. It defaults to 1 when the
     * extra is absent.
     */
    private int type;

    @Override
    public int initContentView() {
        return R.layout.text_activity;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();

        // With no intent there is no page to choose, so the screen closes and no web view is set
        // up.
        if (intent == null) {

            finish();

        } else {

            type = intent.getIntExtra("type", 1);

            // Only 1 and 4 set a title. Any other value keeps the layout's title text, but the
            // request is still sent with that value.
            switch (type){

                case 1:

                    title.setText("关于我们");

                    break;

                case 4:

                    title.setText("服务协议");

                    break;

            }

            initWeb();
        }
    }

    @Override
    public void initData() {

        RequestParams params = AppUtils.getParams(this);

        params.put("column_id", type);

        NetworkManager.getAboutUs(this, params, this);
    }

    public void  initWeb(){


        // State saving is disabled so the view does not restore earlier content when the activity
        // is recreated.
        mContent.setSaveEnabled(false);


        mContent.setWebChromeClient(new WebChromeClient());

        WebSettings webSetting = mContent.getSettings();

        webSetting.setJavaScriptEnabled(true);

        webSetting.setUseWideViewPort(true);

        webSetting.setGeolocationEnabled(true);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSetting.setLoadWithOverviewMode(true);

        webSetting.setPluginState(WebSettings.PluginState.ON);

        // Registers the editor object with the page's JavaScript under the name "mEditor" before
        // the asset page is loaded.
        mContent.addJavascriptInterface(mContent, "mEditor");

        mContent.loadUrl("file:///android_asset/rich_editor.html");


        mContent.setFocusable(false);
        // Whenever the editor fires its scroll callback, the outer ScrollView is reset to the top.
        // Any exception is printed and ignored.
        mContent.setScroll(new RichEditor.Scroll(){

            @Override
            public void run() {

                try{
                    scrollView.scrollTo(0,0);
                }catch (Exception e){

                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {

        finish();

    }

    @Override
    public void onSuccess(AboutUs data) {

        // A null response leaves the page empty. onFailure does nothing either, so failures show
        // no message.
        if(data!=null){

            mContent.writetHtml(data.getContent());
        }

    }

    @Override
    public void onFailure(String msg) {

    }
}
