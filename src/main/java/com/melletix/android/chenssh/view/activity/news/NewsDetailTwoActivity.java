/*
 * Shows one news article in a Tencent X5 WebView, with its comments, related news and ads around
 * it. The id and sid come from the starting Intent. getData sends the detail request, which
 * returns to this activity's onSuccess or onFailure, and a separate comment request, which feeds
 * setComment. onSuccess wraps the sanitised article HTML in a fixed head, loads it, stores the
 * result in newsDetailTwo and fills the related-news, ad and header views. When the page finishes
 * loading, network images are unblocked and a script is injected that reports image taps to the
 * JavaScript bridge. id, sid, newsDetailTwo, ad and commentNumber are shared between the click
 * handlers, the comment flow and the network callbacks.
 */
package com.melletix.android.chenssh.view.activity.news;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.NewsDetailTwo;
import com.melletix.android.chenssh.model.NewsTwoComment;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.EmojiUtil;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.interactive.NewsJavaScriptInterface;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.news.NewsAdTwoAdapter;
import com.melletix.android.chenssh.view.adapter.news.NewsCommentTwoAdapter;
import com.melletix.android.chenssh.view.adapter.news.RelatedNewsTwoAdapter;
import com.melletix.android.chenssh.view.widget.CommentDialog;
import com.melletix.android.chenssh.view.widget.CustomListView;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.loopj.android.http.RequestParams;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * The activity is its own detail callback: NetworkManager.getNewsDetaiTwo delivers the parsed
 * NewsDetailTwo to onSuccess below, or an error message to onFailure.
 */
public class NewsDetailTwoActivity extends BaseActivity implements CallBack.CommonCallback<NewsDetailTwo> {

    @BindView(R.id.fl_webview)
    FrameLayout flWebview;
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.image_top_title_right)
    ImageView titleRight;
    @BindView(R.id.view1)
    View view;
    @BindView(R.id.scroll_news_detail)
    ScrollView scrollView;
    @BindView(R.id.image_ad)
    ImageView imageAd;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_from1)
    TextView textFrom1;
    @BindView(R.id.text_from2)
    TextView textFrom2;
    @BindView(R.id.relative_ad)
    RelativeLayout relativeAd;
    @BindView(R.id.listview_news)
    CustomListView listVIewNews;
    @BindView(R.id.listview_comment)
    CustomListView listViewComment;
    @BindView(R.id.listview_top_ad)
    CustomListView listViewTop;
    @BindView(R.id.listview_botton_ad)
    CustomListView listViewBotton;
    @BindView(R.id.text_news_detail_comment_number)
    TextView commentNum;
    @BindView(R.id.image_news_load1)
    ImageView imageNewsLoad1;
    @BindView(R.id.relative_com)
    RelativeLayout relative;
    /**
     * The "all comments" link. setComment shows it only when the first comment page has five or
     * more entries.
     */
    @BindView(R.id.relative_all_comment)
    LinearLayout relativeComment;
    @BindView(R.id.relative_news)
    RelativeLayout relativeNews;
    @BindView(R.id.text_ad_title)
    TextView textAdTitle;
    @BindView(R.id.fl_video)
    FrameLayout video_fullView;
    @BindView(R.id.text)
    TextView text;

    /**
     * Stays null until onSuccess receives a non-null detail, so the share and source-link handlers
     * check it before use.
     */
    private NewsDetailTwo newsDetailTwo;

    private NewsCommentTwoAdapter commentAdapter;
    private NewsAdTwoAdapter topAdAdapter;
    private NewsAdTwoAdapter bottonAdAdapter;
    private ShareDialog shareDialog;
    private RelatedNewsTwoAdapter relatedNewsAdapter;
    private CommentDialog dialog;

    /**
     * Both come from the Intent extras and are sent with every request. sid "1" switches the
     * header title and the source label to the headline variant.
     */
    private String id;
    private String sid;
    /**
     * Seeded from cmt_count in setView and raised by one locally after each successful comment, so
     * the counter changes without reloading the detail.
     */
    private int commentNumber = 0;
    /**
     * The banner ad picked out by setAdView. The banner click cases in onClick open its URL only
     * when it is set.
     */
    private NewsDetailTwo.AdvListBean ad = null;

    /**
     * Created in code by initWeb rather than bound from the layout, so that onDestroy can detach
     * and destroy it explicitly.
     */
    private WebView webView;

    @Override
    public int initContentView() {
        return R.layout.news_detail_two_act;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initWeb();
        Intent intent = getIntent();
        // Without an Intent there is no id to load, so the activity closes instead of sending a
        // request.
        if (intent == null) {
            finish();
        } else {
            id = intent.getStringExtra("id");
            sid = intent.getStringExtra("sid");
            // sid "1" gets the fixed headline title. Any other value uses a title built from the
            // current city name.
            if (sid.equals("1")) {
                title.setText("今日头条");
            } else {
                title.setText("精彩" + new GetAppId(this).getCityName());
            }
            // Title and time are prefilled from the extras, so the header shows before the network
            // reply arrives. setView only fills them in later if they are still empty.
            textTitle.setText(intent.getStringExtra("title"));
            textTime.setText(intent.getStringExtra("time"));

            titleRight.setImageResource(R.mipmap.more_white);
            titleRight.setVisibility(View.VISIBLE);
            // Making the nested lists unfocusable keeps them from taking focus and scrolling the
            // ScrollView down to them. fullScroll then returns the view to the top.
            listViewComment.setFocusable(false);
            listViewTop.setFocusable(false);
            listViewBotton.setFocusable(false);
            listVIewNews.setFocusable(false);
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            text.setText(new GetAppId(this).getCityName() + "城市生活火热招募商家入驻 ");
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This pairs with onPause, which pauses the WebView and its JavaScript timers while the
        // activity is in the background.
        webView.onResume();
        webView.resumeTimers();
        // The activity is held in portrait unless landscape has been requested explicitly, so a
        // landscape request survives a resume.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    public void getData() {
        // The loading image stays visible until onPageFinished, onFailure or an empty detail reply
        // hides it.
        imageNewsLoad1.setVisibility(View.VISIBLE);
        final RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        params.put("sid", sid);
        // The detail reply arrives in this activity's onSuccess or onFailure, because the activity
        // is passed as the callback.
        NetworkManager.getNewsDetaiTwo(this, params, this);
        // Comments are fetched in parallel with the detail, and their result goes only to
        // setComment.
        getComment();
    }

    @SuppressLint("JavascriptInterface")
    public void initWeb() {
        // The WebView is added to flWebview here, so initWeb must run before onResume, onPause,
        // onSuccess or onDestroy touch webView.
        webView = new WebView(this);
        flWebview.addView(webView);
        final com.tencent.smtt.sdk.WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Network images are blocked while the page loads and unblocked in onPageFinished, so text
        // and layout render before images download.
        webSettings.setBlockNetworkImage(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // The WebView starts fully transparent. onPageFinished fades it in over 200 ms once the
        // content is ready.
        webView.setAlpha(0);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // This exposes NewsJavaScriptInterface to page scripts as window.android. The image-click
        // script injected by addImageClickListner calls openImage on it.
        webView.addJavascriptInterface(new NewsJavaScriptInterface(this), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load hides the loading image, fades the page in, attaches the
                // image click handlers and lets the blocked images load.
                imageNewsLoad1.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.animate().alpha(1).setDuration(200).setListener(null);
                addImageClickListner();
                webSettings.setBlockNetworkImage(false);
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Connectivity decides which error state is shown: loadFail when a network is
                // available, noNetwork when it is not. onFailure applies the same split.
                if (AppUtils.isNetworkAvailable1(NewsDetailTwoActivity.this)) {
                    loadFail();
                } else {
                    noNetwork();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every non-null URL the page tries to open is sent to WebActivity, and true is
                // returned so this WebView keeps showing the article.
                boolean isSuccess = false;
                if (url != null) {
                    Intent intentWeb = new Intent();
                    intentWeb.setClass(NewsDetailTwoActivity.this, WebActivity.class);
                    intentWeb.putExtra("url", url);
                    NewsDetailTwoActivity.this.startActivity(intentWeb);
                    isSuccess = true;
                } else {
                    isSuccess = super.shouldOverrideUrlLoading(view, url);
                }
                return isSuccess;
            }
        });
    }

    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }


    public void showDialog(String cid) {

        // One CommentDialog is created lazily and reused for every later comment tap.
        if (dialog == null) {
            dialog = new CommentDialog(this);
        }
        dialog.showDialog(cid);
        // The key "news_" + id ties the draft to this article. The same key is used to read and
        // save the draft below.
        dialog.setKey("news_" + id, onCommentClickListener);

        final EditText editText = dialog.getEditText();

        String commentStr = StrUtil.getComment(this, "news_" + id);
        ImageView sendText = dialog.getTextSend();
        // A saved draft is put back into the edit box, and the send icon is switched to its ready
        // image.
        if (!StrUtil.isEmpty(commentStr)) {
            SpannableStringBuilder sb = null;
            try {
                sb = EmojiUtil.handlerEmojiText(commentStr, NewsDetailTwoActivity.this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            editText.setText("");
            // If the emoji conversion throws, sb stays null and the plain draft text is inserted
            // instead.
            editText.append(sb != null ? sb : commentStr);
            sendText.setImageResource(R.mipmap.release_ok);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // On dismiss, the trimmed text is saved under the article key, so an unsent
                // comment comes back the next time the dialog opens.
                String comment = editText.getText().toString().trim();
                StrUtil.saveComment(NewsDetailTwoActivity.this, "news_" + id, comment);
                NewsDetailTwoActivity.this.dialog.onDismiss();
            }
        });
    }

    CommentDialog.OnCommentClickListener onCommentClickListener = new CommentDialog.OnCommentClickListener() {
        @Override
        public void OnClick(View v, String comment, String cid) {
            // The cid passed by the dialog is not used. Every comment is posted against the
            // current news id.
            comment(comment);
        }
    };

    public void comment(String comment) {
        RequestParams params = AppUtils.getParams(this);
        params.put("news_id", id);
        params.put("content", comment);
        NetworkManager.CommentNews(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(NewsDetailTwoActivity.this, "评论成功");
                // After a successful post, the comment list is reloaded, the view scrolls to 200
                // px above the list, and the local counter is raised. For example, a count of 3
                // becomes 4.
                getComment();
                scrollView.scrollTo(0, listViewComment.getTop() - 200);
                commentNumber = commentNumber + 1;
                commentNum.setText("" + commentNumber);

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(NewsDetailTwoActivity.this, "评论失败");
            }
        });
    }


    public void showShareDialog(int type, NewsDetailTwo.ShareBean data) {
        // The dialog is created once, bound to the current id and reused. The type value is passed
        // on through isMyPosts, and onClick always passes 2.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setID(id);
        }
        shareDialog.isMyPosts(type);
        // With no share data the call does nothing. onClick already shows a toast when the detail
        // itself is missing.
        if (data != null) {
            shareDialog.showDialog(data.getTitle(), data.getPic(), data.getUrl(), data.getDescription(), "1");
        }
    }

    @OnClick({
            R.id.top_title_return,
            R.id.image_top_title_right,
            R.id.image_ad_see_now,
            R.id.relative_ad,
            R.id.text_shop_enter,
            R.id.text_news_detail_comment,
            R.id.text_news_detail_share,
            R.id.text_from1,
            R.id.text_news_detail_comment_number,
            R.id.relative_all_comment,
            R.id.image_ad,
    })
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.relative_ad:
            case R.id.image_ad:
            case R.id.image_ad_see_now:
                // ad is set only by setAdView. A url_type of 1 opens WebActivity, and any other
                // value opens FoodActivity, with the ad URL in both cases.
                if (ad != null) {
                    if (ad.getUrl_type() == 1) {
                        intent.setClass(this, WebActivity.class);
                    } else {
                        intent.setClass(this, FoodActivity.class);
                    }
                    intent.putExtra("url", ad.getAd_url());
                    startActivity(intent);
                }
                break;
            case R.id.top_title_return:
                finish();
                break;
            case R.id.text_from1:
                if (newsDetailTwo == null) {
                    break;
                }
                intent.setClass(this, FoodActivity.class);
                // Until onSuccess has stored newsDetailTwo, the tap does nothing.
                intent.putExtra("url", newsDetailTwo.getInfo().getUgc_url());
                startActivity(intent);
                break;
            case R.id.relative_all_comment:
            case R.id.text_news_detail_comment_number:
                intent.setClass(this, FoodActivity.class);
                // The full comment list is an H5 page addressed by the news id and opened in
                // FoodActivity.
                intent.putExtra("url", "http://h5.newsapp.example/news/pllist-id-" + id);
                startActivity(intent);
                break;
            case R.id.text_shop_enter:
                intent.setClass(this, FoodActivity.class);
                intent.putExtra("url", "http://h5.newsapp.example/shopenter/before-app_id-" + new GetAppId(this).getAppId());
                startActivity(intent);
                break;
            case R.id.text_news_detail_comment:
                // Commenting requires a login. Logged-out users are sent to LoginActivity, and the
                // dialog is not opened.
                if (!MyApplication.isLogin) {
                    toLogin();
                } else {
                    showDialog(id);
                }
                break;
            case R.id.text_news_detail_share:
            case R.id.image_top_title_right:
                // Sharing needs the share data from the detail reply. Before onSuccess has stored
                // it, a toast is shown instead.
                if (newsDetailTwo != null) {
                    showShareDialog(2, newsDetailTwo.getShare());
                } else {
                    ToastUtils.makeToast(this, "分享信息加载异常");
                }
                break;
        }
    }

    @Override
    public void onSuccess(NewsDetailTwo data) {
        // A reply can arrive after the activity is torn down. Checking the fragment manager first
        // avoids touching views that have been destroyed.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (data != null) {
                // The fixed head fits the page to the device width, sets the text styling and
                // loads jQuery lazyload. The lazyload plugin replaces each img with a placeholder
                // until it scrolls into view.
                String head1 = " <head>" +
                        "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">" +
                        "            <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
                        "                <style>" +
                        "                    *{margin:0;padding:0;max-width:100%;color:#333}" +
                        "                    body{overflow:hidden;}" +
                        "                    img{max-width: 100%; width:auto;height:auto;margin:auto;display:block;}" +
                        "                    p{line-height:1.8;text-align:justify;" +
                        "                        margin:10px auto;" +
                        "                        font-size:17px" +
                        "                    }" +
                        "                    </style>" +
                        "                <script src='jquery.cssh.js'></script>" +
                        "                <script src='jquery.lazyload.min.js'></script>" +
                        "                <script type='text/javascript'>" +
                        "                    jQuery(document).ready(" +
                        "                                           function(){" +
                        "                                           $(\"img\").lazyload({" +
                        "                                                             placeholder : 'imge_load.png',  /* 占位图 */" +
                        "                                                             /* threshold : 100,  距离图片多少的位置处开始下载 */" +
                        "                                                             effect: \"fadeIn\"  /* 图片加载方式 */" +
                        "                                                             });" +
                        "                                           });" +
                        "                    </script>" +
                        "                </head>";
                // With the asset folder as base URL, the relative script and placeholder names in
                // the head resolve to files bundled in the app's assets.
                webView.loadDataWithBaseURL("file:///android_asset", "<html>" + head1 + "<body>" + cleanContent(data.getInfo().getContent()) + "</body></html>", "text/html", "UTF-8", null);
                // The detail is stored before the section setters run, so the share and
                // source-link clicks work from here on.
                this.newsDetailTwo = data;
                setRelatedNews(data.getOther_list());
                setAdView(data.getAdv_list());
                setView(data);
            } else {
                imageNewsLoad1.setVisibility(View.GONE);
                noData();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
        imageNewsLoad1.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable1(this)) {
            loadFail();
        } else {
            noNetwork();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container, sent to a blank page and stripped of its
        // clients before destroy(), so it stops loading and calls no further client methods.
        flWebview.removeAllViews();
        video_fullView.removeAllViews();
        webView.loadUrl("about:blank");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.removeAllViews();
        webView. destroy();
        webView=null;
    }

    private void setComment(List<NewsTwoComment> cmtListBean) {
        // A non-empty list shows the comment section and its divider. An empty list hides both.
        if (cmtListBean.size() > 0 && cmtListBean != null) {
            relative.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            // Five or more comments on the fetched page show the link to the full list. For
            // example, 4 comments hide it and 5 show it.
            if (cmtListBean.size() >= 5) {
                relativeComment.setVisibility(View.VISIBLE);
            } else {
                relativeComment.setVisibility(View.GONE);
            }
            // The adapter is created on the first result and refreshed with new data afterwards,
            // for example after posting a comment.
            if (commentAdapter == null) {
                commentAdapter = new NewsCommentTwoAdapter(this, cmtListBean);
                listViewComment.setAdapter(commentAdapter);
            } else {
                commentAdapter.refresh(cmtListBean);
            }
        } else {
            relative.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    private void setRelatedNews(final List<NewsDetailTwo.OtherListBean> otherListBeen) {

        if (otherListBeen == null || otherListBeen.size() <= 0) {
            relativeNews.setVisibility(View.GONE);
        } else {
            relativeNews.setVisibility(View.VISIBLE);
            // The related-news adapter is reused in the same way, and the item listener is set
            // again on each call so that it captures the latest list.
            if (relatedNewsAdapter == null) {
                relatedNewsAdapter = new RelatedNewsTwoAdapter(this, otherListBeen);
                listVIewNews.setAdapter(relatedNewsAdapter);
            } else {
                relatedNewsAdapter.refresh(otherListBeen);
            }
            listVIewNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
                    // Opening a related item closes this screen and starts a fresh one with the
                    // new id and the same sid. No title or time extras are passed, so setView
                    // fills both from the reply.
                    id = otherListBeen.get(position).getNews_id();
                    finish();
                    Intent intent = new Intent(NewsDetailTwoActivity.this, NewsDetailTwoActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("sid", sid);
                    startActivity(intent);
                }
            });

        }
    }

    private void setAdView(List<NewsDetailTwo.AdvListBean> advListBean) {
        if (advListBean == null || advListBean.size() == 0) {
            relativeAd.setVisibility(View.GONE);
            return;
        }
        relativeAd.setVisibility(View.VISIBLE);

        List<NewsDetailTwo.AdvListBean> topAdList = new ArrayList<>();
        List<NewsDetailTwo.AdvListBean> bottonAdList = new ArrayList<>();
        // Each ad is routed by weizhi: 1 goes to the top list, 2 to the bottom list, and any other
        // value becomes the banner. When several ads have other values, the last one wins.
        for (int i = 0; i < advListBean.size(); i++) {
            if (advListBean.get(i).getWeizhi() == 1) {
                topAdList.add(advListBean.get(i));
            } else if (advListBean.get(i).getWeizhi() == 2) {
                bottonAdList.add(advListBean.get(i));
            } else {
                ad = advListBean.get(i);
            }
        }

        if (topAdList.size() <= 0) {
            listViewTop.setVisibility(View.GONE);
        } else {
            listViewTop.setVisibility(View.VISIBLE);
        }

        if (bottonAdList.size() <= 0) {
            listViewBotton.setVisibility(View.GONE);
        } else {
            listViewBotton.setVisibility(View.VISIBLE);
        }


        if (ad != null) {
            // An empty picture hides the banner. The top and bottom ad lists below are still
            // bound.
            if (ad.getAd_pic().equals("")) {
                relativeAd.setVisibility(View.GONE);
            } else {
                relativeAd.setVisibility(View.VISIBLE);
            }
            textAdTitle.setText(ad.getAd_name());
            AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) imageAd.getLayoutParams();
            if (ad.getHeight() <= 0 || ad.getWidth() <= 0) {
                layoutParams.height = 200;
            } else {
                // The height is scaled to keep the ad's aspect ratio at screen width minus 40.
                // Example: a 1080 px screen with a 640x320 ad gives 1040 / 640 * 320 = 520. A
                // non-positive height or width falls back to 200.
                layoutParams.height = (int) ((double) (AppUtils.getScreenWidth(this) - 40) / ad.getWidth() * ad.getHeight());
            }
            imageAd.setLayoutParams(layoutParams);
            // Glide shows the bundled advert image while loading and on error, then cross-fades
            // the picture in over 1000 ms.
            Glide.with(this).load(ad.getAd_pic()).error(getResources().getDrawable(R.mipmap.advert)).placeholder(R.mipmap.advert).crossFade(1000).into(imageAd);
        } else {
            relativeAd.setVisibility(View.GONE);
        }
        if (topAdAdapter == null) {
            topAdAdapter = new NewsAdTwoAdapter(this, topAdList);
            listViewTop.setAdapter(topAdAdapter);
        } else {
            topAdAdapter.refresh(topAdList);
        }
        if (bottonAdAdapter == null) {
            bottonAdAdapter = new NewsAdTwoAdapter(this, bottonAdList);
            listViewBotton.setAdapter(bottonAdAdapter);
        } else {
            bottonAdAdapter.refresh(bottonAdList);
        }

    }

    private void setView(NewsDetailTwo newsDetail) {
        // A count of 0 shows the plain comment label instead of a number, while commentNumber
        // still starts at 0 for later increments.
        commentNumber = newsDetail.getCmt_count();
        if (newsDetail.getCmt_count() == 0) {
            commentNum.setText("评论");
        } else {
            commentNum.setText("" + commentNumber);
        }
        NewsDetailTwo.InfoBean infoBean = newsDetail.getInfo();
        // Only empty header fields are filled from the reply, so values passed in the Intent are
        // kept.
        if (StrUtil.isEmpty(textTitle.getText().toString().trim())) {
            textTitle.setText(infoBean.getTitle());
        }
        if (StrUtil.isEmpty(textTime.getText().toString().trim())) {
            textTime.setText(infoBean.getDateline());
        }
        // The source label follows the title rule: type name for sid "1", otherwise the UGC name.
        // The source link in onClick opens the UGC URL.
        if (sid.equals("1")) {
            textFrom1.setText(infoBean.getType_name());
        } else {
            textFrom1.setText(infoBean.getUgc_name());
        }
        textFrom2.setText(infoBean.getOrigin());
    }

    private String cleanContent(String html) {
        if (html == null) {
            return html;
        }
        // Jsoup's relaxed whitelist keeps common formatting tags. It is widened to keep class and
        // style on every tag, plus data-original on img, which jQuery lazyload reads as the real
        // image URL.
        Whitelist whitelist = Whitelist.relaxed()
                .addAttributes(":all", "class", "style")
                .addAttributes("img", "data-original");
        return Jsoup.clean(html, whitelist);
    }

    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            if (element.className() != null && element.className().length() > 0) {
                element.attr("width", "100%").attr("height", "auto");
            }
        }
        return doc.toString();
    }

    private void getComment() {
        RequestParams params = AppUtils.getParams(this);
        params.put("news_id", id);
        // The reply goes only to setComment. A null list or a failure leaves the comment section
        // unchanged.
        NetworkManager.getComment(this, params, new CallBack.ListCallback<ArrayList<NewsTwoComment>>() {
            @Override
            public void onSuccess(ArrayList<NewsTwoComment> data, int totalNum, int currentPage) {
                if (data != null) {
                    setComment(data);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        }, 1);
    }

    // Attaches a click handler to every image that passes the image URLs and the clicked one to the JS bridge
    private void addImageClickListner() {

        // The handler is created inside a loop whose i is declared with var, so every handler
        // shares one i, which equals imgs.length once the loop ends. A click therefore joins every
        // image src with commas: three images give "a,b,c", passed with the clicked src. The array
        // is then reset for the next click.
        webView.loadUrl("javascript:(function(){" +
                "   var imgs = document.getElementsByTagName(\"img\");" +
                "        var array = '';" +
                "        for (var i = 0; i < imgs.length; i++) {" +
                "            imgs[i].onclick = function () {" +
                "                var imgSrc = this.src;" +
                "                for (var t = 0; t < i; t++) {" +
                "                    array += imgs[t].src;" +
                "                    if(t+1<imgs.length){ array += \",\";}" +
                "                }" +
                "                window.android.openImage(array,imgSrc); array=''" +
                "            };" +
                "        }" +
                "})()");
    }
}
