/*
 * Loads one article task, shows its HTML body and lets the user share it for points. initView
 * prepares the rich editor page and a share view whose completion callback calls shareAddScore.
 * initData sends the detail request for the "id" extra with the activity itself as the callback.
 * onSuccess then stores the title, description, picture, share URLs, verification status and share
 * texts that onClick later passes to showShare. The share button does nothing until a response has
 * set title, and a task with carry_status "2" disables it.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ShareText;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.RichEditor;
import com.melletix.android.chenssh.view.widget.ShareView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章任务：阅读文章，分享后获得积分
 * The task id comes from the "id" extra.
 */
public class ArticleDetailActivity extends BaseActivity implements CallBack.CommonCallback<JSONObject> {

    @BindView(R.id.text_top_title)
    TextView topTitle;
    @BindView(R.id.ad_content)
    RichEditor mContent;
    @BindView(R.id.btn_share)
    Button btnShare;

    private ShareView mShareView;
    private String id;
    private String title;
    private String description;
    private String pictureUrl;
    private String shareType;
    /**
     * Starts empty, so showShare gets a non-null array even when the response has no share_url.
     */
    private JSONArray shareUrl = new JSONArray();
    /**
     * Replaced only when the response's share_status has status "1"; otherwise this empty object
     * is passed on.
     */
    private JSONObject shareStatus = new JSONObject();
    /**
     * Stays null when share_cmt_list is missing or empty.
     */
    private ArrayList<ShareText> shareTextArrayList;
    private int flg = 0;//1-开启绕过审核  0-不绕过
    /**
     * Taken from show_browser of the first share_url entry, with 1 as the default.
     */
    private int browserType = 1;

    @Override
    public int initContentView() {
        return R.layout.article_detail_activity;
    }

    @Override
    public void initView() {
        mContent.setSaveEnabled(false);
        WebSettings webSetting = mContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Registers the editor view itself under the name mEditor, so scripts in rich_editor.html
        // can call its methods.
        mContent.addJavascriptInterface(mContent, "mEditor");
        mContent.loadUrl("file:///android_asset/rich_editor.html");
        mContent.setFocusable(false);

        mShareView = new ShareView(this);
        mShareView.initSdkInfo();
        mShareView.setCallBack(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // A finished share earns the article's score.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shareAddScore();
                    }
                });
            }

            // Errors and cancels earn nothing and show nothing.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing intent ends the screen before any request is made. An intent without "id"
        // still sends the request, with id null.
        if (intent == null) {
            finish();
            return;
        }
        id = intent.getStringExtra("id");
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.getTaskDetail(this, params, this);
    }

    @Override
    public void onSuccess(JSONObject data) {
        // A null body leaves title null, which keeps the share button inert.
        if (data == null) {
            return;
        }
        title = data.optString("title", "文章详情");
        description = data.optString("description", "");
        pictureUrl = data.optString("picture_url", "");
        // Without a default, optString yields an empty string when share_type is missing.
        shareType = data.optString("share_type");
        topTitle.setText(title);
        mContent.writetHtml(data.optString("content", ""));
        JSONArray array = data.optJSONArray("share_url");
        if (array != null) {
            shareUrl = array;
            // Only the first entry is read. For example, [{"show_browser":0}] sets browserType to
            // 0.
            if (array.length() > 0 && array.optJSONObject(0) != null) {
                browserType = array.optJSONObject(0).optInt("show_browser", 1);
            }
        }
        JSONObject status = data.optJSONObject("share_status");
        if (status != null && "1".equals(status.optString("status"))) {//0-关闭验证 1-打开验证
            shareStatus = status;
        }
        // A value of 1 turns on the share view's WeChat bypass option. The value is also passed to
        // showShare as it is.
        flg = data.optInt("android_more", 0);
        if (flg == 1) {
            mShareView.setWechatBypassApproval(true);
        }
        try {
            JSONArray shareText = data.optJSONArray("share_cmt_list");
            if (shareText != null && shareText.length() > 0) {
                shareTextArrayList = new ArrayList<>();
                for (int i = 0; i < shareText.length(); i++) {
                    // Each element is turned back into JSON text and parsed by Gson into a
                    // ShareText. A failure partway through keeps the items already parsed.
                    shareTextArrayList.add(AppUtils.getGson().fromJson(shareText.get(i).toString(), ShareText.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //1-进行中 2-任务结束
        if ("2".equals(data.optString("carry_status"))) {
            btnShare.setBackgroundResource(R.drawable.button_bg_cancel_gray);
            btnShare.setEnabled(false);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Only a toast is shown. The body stays empty, and sharing stays inert because title is
        // still null.
        ToastUtils.makeToast(this, msg);
    }

    //分享后加积分
    public void shareAddScore() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        // Points are requested for the same id that loaded the detail.
        NetworkManager.shareAddScore(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(ArticleDetailActivity.this, "分享成功，积分已到账");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(ArticleDetailActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.btn_share, R.id.top_title_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                if (title != null) {
                    mShareView.showShare(title, shareUrl, description, pictureUrl, shareStatus, flg, id, null, shareTextArrayList, shareType, browserType, 1);
                }
                break;
            case R.id.top_title_return:
                finish();
                break;
            default:
                break;
        }
    }
}
