/*
 * Shows a guide page bundled in the app's assets inside a WebView under a fixed title, and the
 * return button closes the screen.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;

public class StrategyActivity extends BaseActivity {
    @BindView(R.id.text_top_title) TextView title;
    @BindView(R.id.webView_strategy) WebView webView;

    @Override public int initContentView() {
        return R.layout.strategy_activity;
    }

    @Override public void initView() {
        title.setText("赚钱攻略");
        WebSettings webSettings = webView.getSettings();
        // Network images stay enabled, and the default cache mode applies to any resources the
        // asset page loads.
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置 缓存模式
        webSettings.setAppCacheEnabled(true);
        webView.loadUrl("file:///android_asset/novice_radier.html");
    }

    @Override public void initData() {

    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }
}
