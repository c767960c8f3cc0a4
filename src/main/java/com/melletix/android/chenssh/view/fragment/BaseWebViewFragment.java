/*
 * Provides shared WebView helpers for fragments. One method sets up a WebView with settings,
 * clients, a user-agent tag and a JavaScript bridge named android. Another runs script strings,
 * and saveStrToFile wraps a fetched string in a JavaScript variable and writes it to disk.
 * getInputStream chooses between a bundled HTML asset and a downloaded file when a page is served.
 * The downloaded file is used only when its size matches a "size" value stored in
 * SharedPreferences under the same name, so that value must be kept in step with the file for the
 * file to be served.
 */
package com.melletix.android.chenssh.view.fragment;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.WebViewUtil;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BaseWebViewFragment extends BaseFragment {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * 不传回调
     *
     * @param name
     * @param mWebView
     */
    public void loadJS(String name, WebView mWebView) {
        // On API 19 and later the string runs through evaluateJavascript, and an empty callback
        // discards the result; older versions pass the same string to loadUrl.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.evaluateJavascript(name, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        } else {
            mWebView.loadUrl(name);
        }
    }

    /**
     * Starts from the asset method_name + ".html" and switches to the file Constants.FilePath2 +
     * name only when that file exists and its available() byte count equals the int "size" in the
     * SharedPreferences file called name (default 0). Example: stored 2048 and file 2048 means the
     * file is served, while a 2000-byte file leaves the asset in place. Returns null when the
     * asset cannot be opened and the file is not used; I/O errors are printed, not thrown.
     */
    public WebResourceResponse getInputStream(String name, Context context, String method_name) {
        WebResourceResponse response = null;
        FileInputStream fis = null;
        File file = new File(Constants.FilePath2 + name);
        try {
            InputStream is = context.getAssets().open(method_name + ".html");
            response = new WebResourceResponse("text/html", "UTF-8", is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                int size = fis.available();// 得到文件大小
                int old_size = MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE).getInt("size", 0);

                if (size == old_size) {
                    if (response != null) {
                        try {
                            // The asset stream is closed before it is replaced, so the discarded
                            // response leaves no open stream behind.
                            response.getData().close();
                        } catch (IOException ignored) {
                        }
                    }
                    response = new WebResourceResponse("text/html", "UTF-8", fis);
                } else {
                    // On a size mismatch the file stream is closed here and the asset response is
                    // kept.
                    fis.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 填充WebView的项目配置。
     */
    @Override
    public WebSettings initWebView(WebView mWebView, final Context context, WebChromeClient webChromeClient, WebViewClient webViewClient) {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setWebChromeClient(webChromeClient);
        // 设置字符编码;
        webSettings.setDefaultTextEncodingName("utf-8");

        // 设置可以访问文件;
        webSettings.setAllowFileAccess(true);

        // 设置支持JavaScript，也即支持Html和JaveScript交互;
        webSettings.setJavaScriptEnabled(true);

        // 设置是否在加载页面资源时阻塞网络图像加载;
            webSettings.setBlockNetworkImage(false);

        // 启用缓存;
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes for the application cache, which lives in the
        // app-private "cache" directory from getDir.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);

        String appCachePath = context.getApplicationContext()
                .getDir("cache", Context.MODE_PRIVATE)
                .getPath();
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(appCachePath);

        //设置允许混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(webViewClient);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        final String str_agent = mWebView.getSettings().getUserAgentString();
        // String.replace swaps every occurrence of "Android" in the default user agent, e.g.
        // "Linux; Android 9" becomes "Linux; APP_WEBVIEW_Android_Ver_<version name>_app_id_<app
        // id> 9", a marker that server or page code can read.
        mWebView.getSettings().setUserAgentString(str_agent.replace("Android", "APP_WEBVIEW_Android_Ver_" + AppUtils.getVersionName(context) + "_app_id_" + new GetAppId(getActivity()).getAppId()));
        // Page scripts reach HomeJavaScriptInterface through the global object android.
        mWebView.addJavascriptInterface(new HomeJavaScriptInterface(context, mWebView), "android");
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not run.
                return true;
            }
        });
        return webSettings;
    }

    /**
     * 将js文件转为String保存。
     *
     * @param data_url
     * @param name
     */
    public void saveStrToFile(String data_url, String name, String file_name) {
        // Failures while fetching, creating folders or writing are printed and ignored, so callers
        // get no signal.
        try {
            String js_js = WebViewUtil.GetUrlImageToBase64(data_url);
            File file_path = new File(Constants.FilePath1);
            if (!file_path.exists()) {
                // mkdir creates only the last folder of FilePath1, whereas mkdirs below also
                // creates any missing parents of FilePath2.
                file_path.mkdir();
            }
            File file_path_1 = new File(Constants.FilePath2);
            if (!file_path_1.exists()) {
                file_path_1.mkdirs();
            }
            // Example: name "logo" and a returned string abc give var logo="abc"; which defines a
            // global variable when the file is run as script.
            String str = "var " + name + "=" + "\"" + js_js + "\"" + ";";
            AppUtils.writIoFile(Constants.FilePath2 + file_name, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 暂停Glide的图片请求
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide.with(this) is reached only on the main thread and only while the child fragment
        // manager is not destroyed.
        if (Util.isOnMainThread() && !this.getChildFragmentManager().isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
    }
}
