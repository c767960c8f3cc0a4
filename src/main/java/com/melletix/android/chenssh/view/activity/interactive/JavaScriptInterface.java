/*
 * Bridge object that a WebView exposes to page scripts: each @JavascriptInterface method turns a
 * call from the page into an activity launch, a share dialog or a JSON string of device data. All
 * navigation goes through the Context passed to the constructor. Login state is read from the
 * static MyApplication.isLogin flag, and login-only actions open the login screen when it is
 * false. Two fields carry state between calls: list is refilled by every showBigImg call, and
 * shareDialog is created on the first share and reused afterwards.
 */
package com.melletix.android.chenssh.view.activity.interactive;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.home.FindActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.PublishActivity;
import com.melletix.android.chenssh.view.activity.topic.PostsDetailActivity;
import com.melletix.android.chenssh.view.activity.topic.TopicHomeActivity_01;
import com.melletix.android.chenssh.view.activity.user.SignInActivity;
import com.melletix.android.chenssh.view.activity.user.home.BrowsePhotoActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.ShareDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptInterface {
    private Context mContext;
    /**
     * One-element buffer reused by showBigImg; it is cleared on each call so only the latest image
     * is passed.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ShareDialog shareDialog;

    public JavaScriptInterface(Context context) {
        this.mContext = context;
    }

    /**
     * 打开页面
     */
    @JavascriptInterface
    public void openView(String url) {
        // When offline, the page opens only if its exact URL is found in the app-wide cache list;
        // otherwise a toast is shown. When online it always opens.
        if (!AppUtils.isNetworkAvailable(mContext)) {
            for (int i = 0; i < MyApplication.urlCacheInfos.size(); i++) {
                if (MyApplication.urlCacheInfos.get(i).getUrl().equals(url)) {
                    Intent intent = new Intent(mContext, FoodActivity.class);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                    // Returning on the first match ensures the toast below is shown only when no
                    // cached entry equals url.
                    return;
                }
            }
            ToastUtils.makeToast(mContext, "请检查网络");
        } else {
            Intent intent = new Intent(mContext, FoodActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void btnClick(String param) {
        // param holds two comma-separated key:value pairs, type first and id second; for example
        // "a:3,b:42" gives btnType "3" and btnId "42". Fewer than two fields, or a field without a
        // colon, throws ArrayIndexOutOfBoundsException before any branch runs.
        String[] one = param.split(",");
        String paramBtnType = one[0];
        String[] btntypeValue = paramBtnType.split(":");
        String btnType = btntypeValue[1];
        String paramBtnId = one[1];
        String[] btnidValue = paramBtnId.split(":");
        String btnId = btnidValue[1];

        // An unrecognised btnType, or btnType 2 with an id outside 1 to 4, starts nothing.
        if (btnType.equals("1")) {
            // 话题
            Intent intent = new Intent(mContext, TopicHomeActivity_01.class);
            intent.putExtra("id", btnId);
            mContext.startActivity(intent);
        } else if (btnType.equals("2")) {
            // 积分
            if (btnId.equals("1")) {
                // 去发生活秀
                Intent intent = new Intent(mContext, PublishActivity.class);
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            } else if (btnId.equals("2")) {
                // 去话题
                Intent intent = new Intent(mContext, TopicHomeActivity_01.class);
                intent.putExtra("id", btnId);
                mContext.startActivity(intent);
            } else if (btnId.equals("3")) {
                if (MyApplication.isLogin) {
                    // 去签到
                    Intent intent = new Intent(mContext, SignInActivity.class);
                    mContext.startActivity(intent);
                } else {
                    toLogin();
                }
            } else if (btnId.equals("4")) {
                // 去发现
                Intent intent = new Intent();
                intent.setClass(mContext, FindActivity.class);
                mContext.startActivity(intent);
            }
        } else if (btnType.equals("3")) {
            // 帖子
            Intent intent = new Intent(mContext, PostsDetailActivity.class);
            intent.putExtra("id", btnId);
            mContext.startActivity(intent);
        } else if (btnType.equals("4")) {
            // 普通跳转
            String paramBtnUrl = one[1];
            String btnUrl = paramBtnUrl.substring(4, paramBtnUrl.length());
            Intent intent = new Intent();
            intent.putExtra("url", btnUrl);
            intent.setClass(mContext, WebActivity.class);
            mContext.startActivity(intent);
        } else if (btnType.equals("5")) {
            // Login-gated form of the type 4 jump; when logged out only the login screen opens and
            // the target URL is not passed on.
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                // 登录后普通跳转
                String paramBtnUrl = one[1];
                String btnUrl = paramBtnUrl.substring(4, paramBtnUrl.length());
                Intent intent = new Intent();
                intent.putExtra("url", btnUrl);
                intent.setClass(mContext, WebActivity.class);
                mContext.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public String deviceMsg() {
        StringBuffer msg = new StringBuffer();
        msg.append("{\"usertoken\":");
        // The token stays an empty string when logged out, so the usertoken key is present either
        // way.
        String usertoken = "";
        if (MyApplication.isLogin) {
            usertoken = TokenUtils.getToken(mContext);
        }
        // Concatenates the values directly between quotes; the resulting object has the keys
        // usertoken, app_id, app_ver, sys and uuid.
        msg.append("\"" + usertoken + "\",\"app_id\":");
        String app_id = new GetAppId(mContext).getAppId();
        msg.append("\"" + app_id + "\",\"app_ver\":");
        String app_ver = AppUtils.getVersionName(mContext);
        msg.append("\"" + app_ver + "\",\"sys\":\"android\",\"uuid\":");
        String uuid = AppUtils.getUniquePsuedoID(mContext);
        msg.append("\"" + uuid + "\"}");
        return msg.toString();
    }

    @JavascriptInterface
    public void shareByApp(String param) throws JSONException {
        // Invalid JSON makes this constructor throw JSONException back to the caller; missing keys
        // read as empty strings through optString.
        JSONObject shareinfo = new JSONObject(param);
        String title = shareinfo.optString("title");
        String pic = shareinfo.optString("img");
        String imgurl = shareinfo.optString("url");
        String weinxinFreidsName = shareinfo.optString("content");
        String shareJump = shareinfo.optString("from");
        String shareType = shareinfo.optString("share_type");
        showShareDialog(title, pic, imgurl, weinxinFreidsName, shareJump, shareType);
    }

    public void showShareDialog(String title, String pic, String imgurl, String weinxinFreidsName, String shareJump, String shareType) {
        // The dialog is built on the first share and reused afterwards; isMyPosts(3) is applied
        // again before every show.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        shareDialog.isMyPosts(3);
        shareDialog.showDialog(title, pic, imgurl, weinxinFreidsName, shareJump);
    }

    @JavascriptInterface
    public void showBigImg(String param) {
        list.clear();
        list.add(param);
        // Opens the photo viewer on a single-image list, starting at position 0.
        Intent intent = new Intent(mContext, BrowsePhotoActivity.class);
        intent.putStringArrayListExtra("url", list);
        intent.putExtra("position", 0);
        mContext.startActivity(intent);
    }

    /**
     * Used by btnClick's login-gated branches when MyApplication.isLogin is false.
     */
    private void toLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }
}
