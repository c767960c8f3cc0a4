/*
 * Displays one news article in a WebView and the actions around it: commenting, sharing, opening
 * its category, and file upload from the page. initView reads the "id" extra and configures the
 * WebView. initData then requests the article detail, and onSuccess loads the returned news URL
 * and fills in the comment count and category. Links tapped in the page open WebActivity, except
 * those whose query is "cssh_relate", which refetch another article into this same screen.
 * File-chooser callbacks from the page are parked in fields and completed in onActivityResult, so
 * the chooser must be launched before its result arrives.
 */
package com.melletix.android.chenssh.view.activity.news;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.NewsDetail;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.EmojiUtil;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.interactive.NewsJavaScriptInterface;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.CommentDialog;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.loopj.android.http.RequestParams;

import java.io.IOException;

/**
 * Acts as its own callback for article-detail requests: getData passes this activity, so results
 * land in onSuccess and onFailure below.
 */
public class NewsDetailActivity extends BaseActivity implements CallBack.CommonCallback<NewsDetail> {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.web_news_detail)
    WebView webView;

    @BindView(R.id.text_news_detail_from)
    TextView groupName;

    @BindView(R.id.text_news_detail_comment_number)
    TextView commentNum;

    @BindView(R.id.image_top_title_right)
    ImageView titleRight;
    /**
     * Current article id: first taken from the launching intent and replaced when a related link
     * is followed. It is sent as "news_id" and builds the draft key "news_" + id.
     */
    private String id;
    private String groupId;
    /**
     * Starts from the server's cmt_count and is only raised locally, by one per successful
     * comment.
     */
    private int commentNumber = 0;

    /**
     * URL of the last page the WebView finished loading; it stays empty until the first
     * onPageFinished, which the back button relies on.
     */
    private String backUrl = "";
    private Platform.ShareParams shareParams;
    private NewsDetail data;
    /**
     * Article URL from the latest detail response, compared with backUrl when going back.
     */
    private String mUrl = "";

    @Override
    public int initContentView() {
        return R.layout.news_detail_web_act;
    }

    @Override
    public void initView() {
        showLoading();
        Intent intent = getIntent();
        // Without an intent there is no id to fetch, so the screen closes before the WebView is
        // configured.
        if (intent == null) {
            finish();
        } else {
            id = intent.getStringExtra("id");
            titleRight.setImageResource(R.mipmap.more_white);
            titleRight.setVisibility(View.VISIBLE);
            initWeb();
        }
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Asynchronous: the result arrives later in onSuccess or onFailure, not as a return value.
     */
    public void getData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("news_id", id);
        NetworkManager.getNewsDetail(this, params, this);
    }

    public void initWeb() {
        final WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        // 加快HTML网页加载完成速度，等页面finish后再发起图片加载
        webSettings.setBlockNetworkImage(true);
        webSettings.setBuiltInZoomControls(true);
        // Every "Android" in the default agent string is replaced, e.g. "Linux; Android 10"
        // becomes "Linux; APP_WEBVIEW_Android_Ver_<versionName>_app_id_<appId> 10".
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent.replace("Android", "APP_WEBVIEW_Android" + "_Ver_" + AppUtils.getVersionName
                (this) + "_app_id_" + new GetAppId(this)
                .getAppId()));

        //js调用android
        webView.addJavascriptInterface(new NewsJavaScriptInterface(this), "android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // html加载完成之后，再发起图片的加载
                webSettings.setBlockNetworkImage(false);
                // Image loading was blocked during setup and is unblocked only here, once the HTML
                // has finished.
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }

                // Recorded for the back button; this runs asynchronously after each navigation
                // completes.
                backUrl = url;
                dismissLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFail();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url != null) {
                    String str[] = url.split("\\?");
                    if (!str[str.length - 1].equals("cssh_relate")) {
                        Intent intentWeb = new Intent();
                        intentWeb.setClass(NewsDetailActivity.this, WebActivity.class);
                        intentWeb.putExtra("url", url);
                        startActivity(intentWeb);
                        // Returning true stops this WebView from loading the link itself, since
                        // WebActivity shows it instead.
                        return true;
                    } else {
                        showLoading();
                        // Takes the text after the last hyphen of the path; with no hyphen,
                        // lastIndexOf gives -1 and the whole path is used.
                        String id = str[0].substring(str[0].lastIndexOf("-") + 1, str[0].length());
                        intent(id);
                    }
                }
                // Reached for related links and null URLs; the default WebViewClient returns
                // false, letting this WebView load the URL.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // Older-platform hook without @Override: stores the single-URI callback and opens an
            // image picker tagged FILECHOOSER_RESULTCODE.
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(
                    WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Double check that we don't have any existing callbacks
                if (uploadMessage != null) {
                    // Answering the previous callback with null ends that pending request before
                    // the new one replaces it.
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;

                // The intent is built from the page's own accept types and options.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // Returning false after clearing the callback tells the WebView no chooser was
                    // shown.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            // Same as the two-argument variant; the capture argument is ignored.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            // Single-argument variant of the same picker, differing only in the chooser title.
            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

        });
    }


    /**
     * Reuses this screen for another article: swaps id and refetches, and onSuccess then loads the
     * new news URL.
     */
    public void intent(String id) {
        this.id = id;
        getData();
    }

    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }


    /**
     * Created on first use and reused for later comments.
     */
    private CommentDialog dialog;

    /**
     * The cid argument is ignored; the text is posted against the current id.
     */
    CommentDialog.OnCommentClickListener onCommentClickListener = new CommentDialog.OnCommentClickListener() {
        @Override
        public void OnClick(View v, String comment, String cid) {
            comment(comment);
        }

    };

    /**
     * Restores the saved draft for "news_" + id into the dialog. If emoji conversion throws
     * IOException, the raw draft text is used. When the dialog closes, the trimmed text is saved
     * as the draft, so reopening brings it back and an emptied box saves an empty draft.
     */
    public void showDialog(String cid) {

        if (dialog == null) {
            dialog = new CommentDialog(this);
        }
        dialog.showDialog(cid);
        dialog.setKey("news_" + id, onCommentClickListener);
        final EditText editText = dialog.getEditText();
        String commentStr = StrUtil.getComment(this, "news_" + id);
        final ImageView sendText = dialog.getTextSend();
        if (!StrUtil.isEmpty(commentStr)) {
            SpannableStringBuilder sb = null;
            try {
                sb = EmojiUtil.handlerEmojiText(commentStr, this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cleared first because append adds to whatever the reused dialog still holds.
            editText.setText("");
            editText.append(sb != null ? sb : commentStr);
            // A non-empty draft switches the send icon to its ready state.
            sendText.setImageResource(R.mipmap.release_ok);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                String comment = editText.getText().toString().trim();
                StrUtil.saveComment(NewsDetailActivity.this, "news_" + id, comment);
                NewsDetailActivity.this.dialog.onDismiss();

            }
        });

    }

    /**
     * Posts the comment for the current id. On success the label is set to the incremented count,
     * so a label showing "评论" for zero becomes "1".
     */
    public void comment(String comment) {
        RequestParams params = AppUtils.getParams(this);
        params.put("news_id", id);
        params.put("content", comment);

        NetworkManager.CommentNews(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(NewsDetailActivity.this, "评论成功");
                commentNumber++;
                commentNum.setText(commentNumber + "");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(NewsDetailActivity.this, "评论失败");
            }
        });
    }

    private ShareDialog shareDialog;

    /**
     * Created lazily, receiving the id current at creation. Nothing is shown while data is still
     * null, i.e. before the detail has loaded.
     */
    public void showShareDialog(int type, NewsDetail data) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setID(id);
        }
        shareDialog.isMyPosts(type);
        if (data != null) {
            shareDialog.showDialog(data.getTitle(), data.getPic(), data.getShare_url(), data.getShare_content(), "1");
        }
    }

    /**
     * Request code for the pre-Lollipop chooser, matched in onActivityResult.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;

    @OnClick({R.id.top_title_return, R.id.text_news_detail_more, R.id.text_news_detail_comment, R.id.text_news_detail_comment_number, R.id.text_news_detail_share, R.id.image_top_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:

                // goBack is queued first, but backUrl is still the page shown before it, so the
                // checks below look at the page being left. The screen closes when that page is
                // the article itself or when nothing has finished loading yet.
                webView.goBack();
                if (mUrl.equals(backUrl)) {
                    finish();
                }
                if (backUrl.equals("")) {
                    finish();
                }
                break;
            case R.id.text_news_detail_more:
                Intent in = new Intent(this, NewsClassifyActivity.class);
                in.putExtra("name", groupName.getText().toString());
                in.putExtra("id", groupId);
                startActivity(in);
                // The category list replaces this screen rather than stacking on it.
                finish();
                break;
            case R.id.text_news_detail_comment:
                // Without a login the comment box is never shown; the login screen opens instead.
                if (!MyApplication.isLogin) {
                    toLogin();
                } else {
                    showDialog(id);
                }
                break;
            case R.id.text_news_detail_comment_number:
                if (dialog != null) {
                    // Clears the box before leaving for the full comment list.
                    dialog.getEditText().setText("");
                }
                Intent intent = new Intent(this, NewsCommentActivity.class);
                intent.putExtra("number", commentNumber + "");
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.text_news_detail_share:
                showShareDialog(2, data);
                break;
            case R.id.image_top_title_right:
                showShareDialog(2, data);
                break;

        }
    }

    @Override
    public void onSuccess(NewsDetail data) {
        if (data != null) {
            webView.loadUrl(data.getNews_url());
            mUrl = data.getNews_url();
            commentNumber = data.getCmt_count();
            // A zero count shows the word "评论" instead of "0".
            if (data.getCmt_count() == 0) {
                commentNum.setText("评论");
            } else {
                commentNum.setText(commentNumber + "");
            }
            groupName.setText(data.getType_name());
            groupId = data.getType_id1();

            // Kept for the share actions, which pass it to showShareDialog.
            this.data = data;
        }
    }

    @Override
    public void onFailure(String msg) {
        loadFail();
    }

    /**
     * 选择图片路径的回调
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Lollipop-and-later callback taking several URIs, answered once in onActivityResult and then
     * cleared.
     */
    public ValueCallback<Uri[]> uploadMessage;


    /**
     * Request code for the Lollipop chooser, matched in onActivityResult.
     */
    private static final int REQUEST_SELECT_FILE = 100;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The branch is chosen by platform level before request code. On Lollipop and later, other
        // codes are ignored; below it, any code other than FILECHOOSER_RESULTCODE shows the
        // failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                // parseResult yields null when the picker was cancelled, which still completes the
                // page's request.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == this.mUploadMessage) {
                return;
            }
            Uri result = null;
            // A cancelled or empty result sends null, so the page is still answered.
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
    }


    final class MyJavaScriptInterface {

        @JavascriptInterface
        public void intent(String id) {
            Intent intent = new Intent(NewsDetailActivity.this, NewsDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        }
    }

}
