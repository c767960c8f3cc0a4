/*
 * Holds the content of one share between showShare and the tap on a platform: showShare normalises
 * the fields and builds a fresh sheet dialog, and the tapped button calls share, which passes the
 * stored fields to ShareSDK. The sheet reuses the share layout with delete, report and block
 * hidden, so only the three platforms and cancel remain.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ShareText;
import com.melletix.android.chenssh.util.ShareParamsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares a task or an ad: showShare opens a sheet of platforms (WeChat, QQ, Weibo) and shares the
 * title, description, picture and link to the one tapped; the result goes to the callback set
 * with setCallBack. The link is the url given, or else the first "url" of the share_url list.
 */
public class ShareView {

    private Activity mActivity;
    private PlatformActionListener callBack;
    private boolean wechatBypassApproval;
    /**
     * Once setCustomerLogo has been called this stays true for the instance, so every later
     * showShare drops the picture.
     */
    private boolean customerLogo;

    private String title;
    private String description;
    private String picUrl;
    private String url;

    public ShareView(Activity activity) {
        mActivity = activity;
    }

    public void initSdkInfo() {
        ShareSDK.initSDK(mActivity, "SHARESDK_APP_KEY");
    }

    public void setCallBack(PlatformActionListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Whether the WeChat share goes out without WeChat's review of the link.
     */
    public void setWechatBypassApproval(boolean bypass) {
        this.wechatBypassApproval = bypass;
    }

    /**
     * Shares without the content's picture, so the platform shows the app's own logo.
     */
    public void setCustomerLogo() {
        this.customerLogo = true;
    }

    public void showShare(String title, JSONArray shareUrl, String description, String picUrl,
                          JSONObject shareStatus, int flg, String id, String url,
                          ArrayList<ShareText> shareTexts, String shareType, int browserType, int from) {
        this.title = title;
        this.description = description;
        // With customerLogo set, the picture URL is stored as null whatever the caller passed.
        this.picUrl = customerLogo ? null : picUrl;
        String link = url;
        // The explicit url wins; only a null or empty one falls back to the list. For example url
        // "" and shareUrl [{"url":"a"}] give "a", while a first element that is not an object
        // leaves the link as the url given.
        if ((link == null || link.length() == 0) && shareUrl != null && shareUrl.length() > 0) {
            JSONObject first = shareUrl.optJSONObject(0);
            if (first != null) {
                // optString gives an empty string when the first object has no "url" key.
                link = first.optString("url");
            }
        }
        this.url = link;
        showSheet();
    }

    private void showSheet() {
        // A new dialog is created on every call and is not kept in a field, so only its own
        // listener closes it.
        final Dialog dialog = new Dialog(mActivity, R.style.dialog);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.text_share_delete).setVisibility(View.GONE);
        view.findViewById(R.id.text_share_report).setVisibility(View.GONE);
        view.findViewById(R.id.text_share_shield).setVisibility(View.GONE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.text_share_wechat:
                        share(Wechat.NAME);
                        break;
                    case R.id.text_share_qq:
                        share(QQ.NAME);
                        break;
                    case R.id.text_share_sina:
                        share(SinaWeibo.NAME);
                        break;
                    // Cancel reaches the default branch and only closes the sheet.
                    default:
                        break;
                }
            }
        };
        view.findViewById(R.id.text_share_wechat).setOnClickListener(listener);
        view.findViewById(R.id.text_share_qq).setOnClickListener(listener);
        view.findViewById(R.id.text_share_sina).setOnClickListener(listener);
        view.findViewById(R.id.text_share_cancel).setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mActivity.getSystemService(Activity.WINDOW_SERVICE);
        attributes.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
        dialog.show();
    }

    private void share(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // Without a callback this class sets no listener, and no result reaches the caller.
        if (callBack != null) {
            platform.setPlatformActionListener(callBack);
        }
        // The description is sent as the share text, in the same argument order ShareDialog uses
        // for its own content.
        platform.share(ShareParamsUtil.setParams(title, picUrl, url, description, platform));
    }
}
