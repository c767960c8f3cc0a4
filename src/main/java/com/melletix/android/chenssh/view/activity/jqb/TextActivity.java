/*
 * Shows a titled page whose body is HTML passed in the launching intent, rendered in a RichEditor
 * web view inside a ScrollView. The base class supplies the layout through initContentView and
 * then calls initView. initView configures the web view, loads the bundled editor page and writes
 * the intent's content into it. The return button only finishes the screen.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.RichEditor;

public class TextActivity extends BaseActivity {
    @BindView(R.id.text_top_title)
    TextView mTopTitle;
    @BindView(R.id.text_detail_help)
    TextView textDetail;
    @BindView(R.id.text_content)
    RichEditor mContent;
    @BindView(R.id.scroll_text)
    ScrollView scrollView;
    private String html;

    @Override
    public int initContentView() {
        return R.layout.text_activity;
    }

    @Override
    public void initView() {
        initLayout();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    public void initLayout() {
        mContent.setSaveEnabled(false);
        mContent.setWebChromeClient(new WebChromeClient());
        WebSettings webSetting =  mContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        /**打开页面时， 自适应屏幕**/
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // Exposes the editor object itself to page scripts under the name mEditor. JavaScript is
        // switched on above for this, and the lint warnings are suppressed on the method for the
        // same reason.
        mContent.addJavascriptInterface(mContent, "mEditor");
        // 给予MWebView 一个本地路径地址
        mContent.loadUrl("file:///android_asset/rich_editor.html");
        mContent.setFocusable(false);
        String title = getIntent().getStringExtra("title");
        // When the editor runs this callback, the outer ScrollView jumps back to the top.
        // Exceptions are printed rather than allowed to end the screen.
        mContent.setScroll(new RichEditor.Scroll() {
            @Override
            public void run() {
                try {
                    scrollView.scrollTo(0, 0); // 改变滚动条的位置
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        mTopTitle.setText(title);

        html = getIntent().getStringExtra("content");
        // Content is optional: without a content extra only the bundled page is shown. A missing
        // title extra sets null on the TextView, which leaves the title blank.
        if (html != null){
            mContent.writetHtml(html);
        }

    }

    @Override
    public void initData() {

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
