/*
 * Bridges H5 pages in a WebView to native Android features. JavaScript calls the
 * @JavascriptInterface methods with plain strings or JSON text, and each call does one of three
 * things: starts an Activity through an Intent, posts an EventBus event for another screen to act
 * on, or starts a request through NetworkManager. Many branches check MyApplication.isLogin first
 * and send the user to LoginActivity instead. Results reach the page through OpenJsEvent posts
 * carrying small type/id/url JSON strings, or through loadJS after an image upload. State shared
 * across calls includes cid and datatype, written by openNative type 2 and later read by comment,
 * the picks list, and popups that are created once and then reused.
 */
package com.melletix.android.chenssh.view.activity.interactive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.CloseActivityEvent;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.events.OpenJsEvent;
import com.melletix.android.chenssh.interfaces.OnShareDeleteClickListener;
import com.melletix.android.chenssh.model.AlipayInfo;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.model.shop.WxPayInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AliChatUtils;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.EmojiUtil;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.view.activity.alipay.PayResult;
import com.melletix.android.chenssh.view.activity.baidumap.MapActivity;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.CommentActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.home.FindActivity;
import com.melletix.android.chenssh.view.activity.home.NearPeopleActivity;
import com.melletix.android.chenssh.view.activity.house.FacadeActivity;
import com.melletix.android.chenssh.view.activity.house.HouseRentalActivity;
import com.melletix.android.chenssh.view.activity.house.SaleSecondhouseActivity;
import com.melletix.android.chenssh.view.activity.jqb.AdDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.AnswerDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.ArticleDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.JqbActivity;
import com.melletix.android.chenssh.view.activity.jqb.MiaoshaDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.SystemNoticeDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.TaskDetailActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.PublishActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.PublishBaoLiaoActivity;
import com.melletix.android.chenssh.view.activity.lottery.LotteryDetailActivity;
import com.melletix.android.chenssh.view.activity.lottery.MyLotteryActivity;
import com.melletix.android.chenssh.view.activity.market.PublishCommodityActivity;
import com.melletix.android.chenssh.view.activity.news.NewsDetailTwoActivity;
import com.melletix.android.chenssh.view.activity.paotui.ConfirmationReleaseAct;
import com.melletix.android.chenssh.view.activity.paotui.RunErrandsHomeActivity;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.melletix.android.chenssh.view.activity.shop.MySubsidyActivity;
import com.melletix.android.chenssh.view.activity.shop.NewAddrActivity;
import com.melletix.android.chenssh.view.activity.topic.PostsDetailActivity;
import com.melletix.android.chenssh.view.activity.topic.TopicHomeActivity_01;
import com.melletix.android.chenssh.view.activity.user.InviteFriendActivity;
import com.melletix.android.chenssh.view.activity.user.SignInActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.ShopEnterActivity;
import com.melletix.android.chenssh.view.widget.CommentDialog;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.melletix.android.chenssh.view.widget.PublishPopupWindow;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yalantis.ucrop.entity.LocalMedia;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the Context used for every Intent, toast and request, and the WebView that popups anchor
 * to and scripts run in. Payment and SMS paths cast mContext to Activity, so it must be one when
 * those run.
 */
public class HomeJavaScriptInterface {
    private Context mContext;
    private WebView mWebview;

    /**
     * Created on the first comment request and reused afterwards. showCommentDialog re-keys it and
     * replaces its dismiss listener on each call.
     */
    private CommentDialog dialog;
    /**
     * cid and datatype are written by openNative type 2 and read later by comment. A sent comment
     * therefore carries the values from the most recent type 2 call.
     */
    private String cid;
    private String datatype;
    private ShareDialog shareDialog;
    private LoadingPopupWindow loadingPopupWindow;
    private PublishPopupWindow publishPopupWindow;
    /**
     * Passed to the picker as the preselected media and replaced by each picker result.
     * uploadImage uses its first entry.
     */
    private List<LocalMedia> picks = new ArrayList<>();
    private int htmlStrNum = 0;

    /**
     * Stores both references without checks. Nearly every method dereferences one of them, so
     * neither may be null.
     */
    public HomeJavaScriptInterface(Context mContext, WebView mWebview) {
        this.mContext = mContext;
        this.mWebview = mWebview;
    }

    //H5界面跳转原生页面方法openView
    @JavascriptInterface
    public void openView(String url) {
        // 判断网络连接
        if (AppUtils.isNetworkAvailable(mContext)) {
            // Any url opens FoodActivity when online, with the url as the only extra. The offline
            // branch below needs an exact string match against a cached entry.
            Intent intent = new Intent(mContext, FoodActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        } else {
            // 无网络时只打开已缓存的页面
            for (int i = 0; i < MyApplication.urlCacheInfos.size(); i++) {
                // The first equal entry opens the page and returns. A url cached more than once
                // therefore still opens a single screen.
                if (MyApplication.urlCacheInfos.get(i).getUrl().equals(url)) {
                    Intent intent = new Intent(mContext, FoodActivity.class);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                    return;
                }
            }
            // Reached only after every cached entry has been checked without a match.
            ToastUtils.makeToast(mContext, "请检查网络");
        }

    }

    //h5界面发送点击事件调用该函数关闭loading框
    @JavascriptInterface
    public void closeLoading(String url) {
        // Rebuilds the query suffix the app appends to its own page URLs: token, device id, app
        // id, version and sys=android. The incoming url must equal one of three known pages with
        // exactly this suffix, so any difference in a value or in parameter order means no match.
        String sign = "?token=" + TokenUtils.getToken(mContext) + "&uuid=" + AppUtils.getUniquePsuedoID(mContext) + "&app_id=" + new GetAppId(mContext).getAppId() + "&app_ver=" + AppUtils.getVersionName(mContext) + "&sys=android";
        String str = null;
        // Each known page has its own id in the closeLoading event: main index gives 1, subject
        // index gives 2, news list gives 3. The event is posted once, after the checks.
        if (url.equals("http://h5.portal.example/main/index-app_id-" + new GetAppId(mContext).getAppId() + sign)) {
            str = "{\"type\":\"closeLoading\",\"id\":\"1\",\"url\":\"\"}";
        } else if (url.equals("http://h5.portal.example/news/list-app_id-" + new GetAppId(mContext).getAppId() + sign)) {
            str = "{\"type\":\"closeLoading\",\"id\":\"3\",\"url\":\"\"}";
        } else if (url.equals("http://h5.portal.example/subject/index-app_id-" + new GetAppId(mContext).getAppId() + sign)) {
            str = "{\"type\":\"closeLoading\",\"id\":\"2\",\"url\":\"\"}";
        }
        EventBus.getDefault().post(new OpenJsEvent(str));

    }

    //H5界面发送点击事件调用该函数关闭本Activity
    @JavascriptInterface
    public void closeView() {
        // Only posts the event. Whichever screen subscribes to CloseActivityEvent decides what
        // actually closes.
        EventBus.getDefault().post(new CloseActivityEvent("close"));
    }

    //查看大图
    @JavascriptInterface
    public void showBigImg(String data) {
        try {
            // imgs is read with getString and then parsed again with new JSONArray, so its text
            // must form a JSON array whose items each have an img key. firpic is the url of the
            // image that was tapped.
            JSONObject object = new JSONObject(data);
            String clickPic = object.getString("firpic");
            String pic = object.getString("imgs");

            // press selects the image the preview opens on. The loop has no break, so the last
            // matching index wins: imgs a, b, a with firpic a gives press 2. With no match, press
            // stays 0, the first image.
            int press = 0;
            JSONArray array = new JSONArray(pic);
            List<LocalMedia> localMedias = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = (JSONObject) array.get(i);
                String strImg = obj.getString("img");

                if (strImg.equals(clickPic)) {
                    press = i;
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(strImg);
                localMedias.add(localMedia);
            }

            // Malformed JSON or a missing key throws JSONException before the preview opens. The
            // exception is only printed, so the page gets no signal.
            PictureConfig.getPictureConfig().externalPicturePreview(mContext, press, localMedias);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //H5调用token等参数调用该函数
    @JavascriptInterface
    public String deviceMsg() {
        // Builds the reply by hand as JSON text with the keys usertoken, app_id, app_ver, sys,
        // mbtype and uuid. usertoken is the empty string when MyApplication.isLogin is false, so a
        // page can detect a logged-out user by the empty token.
        StringBuffer sb = new StringBuffer();
        sb.append("{\"usertoken\":");
        String token = "";
        if (MyApplication.isLogin) {
            token = TokenUtils.getToken(mContext);
        }
        sb.append("\"" + token + "\",\"app_id\":");
        String appId = new GetAppId(mContext).getAppId();
        sb.append("\"" + appId + "\",\"app_ver\":");
        String versionName = AppUtils.getVersionName(mContext);
        sb.append("\"" + versionName + "\",\"sys\":\"android\",\"mbtype\":");
        String model = Build.MODEL;
        sb.append("\"" + model + "\",\"uuid\":");
        String number = AppUtils.getUniquePsuedoID(mContext);
        sb.append("\"" + number + "\"}");

        return sb.toString();
    }

    //APP代替H5实现发布功能
    @JavascriptInterface
    public void openReleseGoods(String type) {
        // Login is checked before type. Type 1 opens commodity publishing, 2 opens house rental, 3
        // opens second-hand sale, and any other value does nothing.
        Intent intent = new Intent();

        if (!MyApplication.isLogin) {
            toLogin();
            return;
        } else if (type.equals("1")) {
            intent.setClass(mContext, PublishCommodityActivity.class);
            mContext.startActivity(intent);
        } else if (type.equals("2")) {
            intent.setClass(mContext, HouseRentalActivity.class);
            mContext.startActivity(intent);
        } else if (type.equals("3")) {
            intent.setClass(mContext, SaleSecondhouseActivity.class);
            mContext.startActivity(intent);
        }

    }

    //H5跟原生交互的第二个方法openNative
    @JavascriptInterface
    public void openNative(String type, String data) throws JSONException {
        // Dispatches on type, compared as text from 1 to 28. Each branch parses data itself, and
        // types 15 and 25 pass data on unparsed. An unknown type has no effect. Parse failures
        // leave through the declared JSONException, but Integer.parseInt in type 12 throws
        // NumberFormatException instead.
        Intent intent = new Intent();
        if (type.equals("1")) {
            JSONObject object = new JSONObject(data);
            final String id = object.optString("id");
            String name = object.optString("name");
            if (MyApplication.isLogin) {
                // Type 1 opens CommentActivity with the id and name from data, or goes to login
                // when logged out.
                intent.setClass(mContext, CommentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                mContext.startActivity(intent);
            } else {
                toLogin();
            }
        } else if (type.equals("2")) {
            JSONObject object = new JSONObject(data);
            String id = object.optString("id");
            // Kept in fields rather than locals because the send click arrives later, through
            // onCommentClickListener, and comment reads them there. datatype 1, 2 and 3 choose the
            // draft-key prefix topic_, news_ or commodity_; any other datatype shows no dialog.
            cid = object.optString("cid");
            datatype = object.optString("datatype");
            if (MyApplication.isLogin) {
                if (datatype.equals("1")) {
                    showCommentDialog(id, "topic_");
                }
                if (datatype.equals("2")) {
                    showCommentDialog(id, "news_");
                }
                if (datatype.equals("3")) {
                    showCommentDialog(id, "commodity_");
                }
            } else {
                toLogin();
            }
        } else if (type.equals("3")) {
            if (MyApplication.isLogin) {
                JSONObject object = new JSONObject(data);
                String target = object.optString("id");//对方id
                // Type 3 passes the id from data as the chat target.
                AliChatUtils.toChat(target, mContext);
            } else {
                toLogin();
            }
        } else if (type.equals("4")) {
            JSONObject object = new JSONObject(data);
            if (MyApplication.isLogin) {
                intent = new Intent(mContext, PersonalHomeActivity.class);
                intent.putExtra("userId", object.optString("id"));
                mContext.startActivity(intent);
            } else {
                toLogin();
            }
        } else if (type.equals("5")) {
            JSONObject object = new JSONObject(data);
            String id = object.optString("id");
            // group_id matters only for ids 3 and 4. It becomes the id extra of PublishActivity or
            // the group_id extra of PublishCommodityActivity.
            String checkedItem = object.optString("group_id");
            if (MyApplication.isLogin) {
                if (id.equals("1")) {
                    // The publish popup is created once, reused, and shown at the bottom centre of
                    // the WebView.
                    if (publishPopupWindow == null) {
                        publishPopupWindow = new PublishPopupWindow(mContext);
                    }
                    publishPopupWindow.showAtLocation(mWebview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else if (id.equals("2")) {
                    intent.setClass(mContext, PublishActivity.class);
                    // PublishActivity reads its mode from the type extra: 2 here, and 1 with
                    // from=1 and the chosen group for id 3.
                    intent.putExtra("type", 2);
                    mContext.startActivity(intent);

                } else if (id.equals("3")) {
                    intent.setClass(mContext, PublishActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("from", 1);
                    intent.putExtra("id", checkedItem);
                    mContext.startActivity(intent);
                } else if (id.equals("4")) {
                    intent.setClass(mContext, PublishCommodityActivity.class);
                    intent.putExtra("group_id", checkedItem);
                    mContext.startActivity(intent);
                } else if (id.equals("5")) {
                    intent.setClass(mContext, HouseRentalActivity.class);
                    mContext.startActivity(intent);
                } else if (id.equals("6")) {
                    intent.setClass(mContext, SaleSecondhouseActivity.class);
                    mContext.startActivity(intent);
                } else if (id.equals("7")) {
                    intent.setClass(mContext, FacadeActivity.class);
                    mContext.startActivity(intent);
                }
            } else {
                toLogin();
            }
        } else if (type.equals("6")) {
            JSONObject object = new JSONObject(data);
            String id = object.optString("id");
            // Type 6 appends the id to the event text, so id 3 gives SwitchMainTab3. It needs no
            // login.
            EventBus.getDefault().post(new LoginEvent("SwitchMainTab" + id));
        } else if (type.equals("7")) {

            if (MyApplication.isLogin) {

                // Type 7 asks the pages with ids 1 and 2 to refresh, through two separate
                // OpenJsEvent posts.
                String str = "{\"type\":\"refreshH5\",\"id\":\"1\",\"url\":\"\"}";
                EventBus.getDefault().post(new OpenJsEvent(str));
                String str2 = "{\"type\":\"refreshH5\",\"id\":\"2\",\"url\":\"\"}";
                EventBus.getDefault().post(new OpenJsEvent(str2));
            } else {
                toLogin();
            }

        } else if (type.equals("8")) {
            JSONObject object = new JSONObject(data);
            String phoneNumber = object.optString("id");
            // Types 8 and 9 read the phone number from the id key. Type 9 goes through sendMsg,
            // which first needs the SMS permission.
            AppUtils.callPhone(phoneNumber, mContext);
        } else if (type.equals("9")) {
            JSONObject object = new JSONObject(data);
            String phoneNumber = object.optString("id");
            sendMsg(phoneNumber);

        } else if (type.equals("10")) {
            JSONObject object = new JSONObject(data);
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                String id = object.optString("id");
                intent.setClass(mContext, SystemNoticeDetailActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        } else if (type.equals("11")) {
            JSONObject object = new JSONObject(data);
            String id = object.optString("id");
            intent.setClass(mContext, LifeShowDetailActivity.class);
            intent.putExtra("id", id);
            mContext.startActivity(intent);
        } else if (type.equals("12")) {
            JSONObject object = new JSONObject(data);
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                String id = object.optString("id");
                // The inner type arrives as text. A missing or non-numeric value makes parseInt
                // throw. Values 1 and 2 share AdDetailActivity, 6 and 7 share TaskDetailActivity
                // and differ only in the flg extra, and other values open nothing.
                int type1 = Integer.parseInt(object.optString("type"));
                intent.putExtra("id", id);
                if (type1 == 1 || type1 == 2) {
                    intent.setClass(mContext, AdDetailActivity.class);
                    mContext.startActivity(intent);
                } else if (type1 == 3) {
                    intent.setClass(mContext, AnswerDetailActivity.class);
                    mContext.startActivity(intent);
                } else if (type1 == 4) {
                    intent.setClass(mContext, ArticleDetailActivity.class);
                    mContext.startActivity(intent);
                } else if (type1 == 5) {
                    intent.setClass(mContext, MiaoshaDetailActivity.class);
                    mContext.startActivity(intent);
                } else if (type1 == 6) {
                    intent.setClass(mContext, TaskDetailActivity.class);
                    intent.putExtra("flg", 1);
                    mContext.startActivity(intent);
                } else if (type1 == 7) {
                    intent.setClass(mContext, TaskDetailActivity.class);
                    intent.putExtra("flg", 2);
                    mContext.startActivity(intent);
                }
            }
        } else if (type.equals("13")) {
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                Intent intent1 = new Intent(mContext, NearPeopleActivity.class);
                mContext.startActivity(intent1);
            }

        } else if (type.equals("14")) {
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                Intent intent1 = new Intent(mContext, InviteFriendActivity.class);
                mContext.startActivity(intent1);
            }

        } else if (type.equals("15")) {
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                // Type 15 treats data itself as the url rather than as JSON.
                Intent intent1 = new Intent(mContext, FoodActivity.class);
                intent1.putExtra("url", data);
                mContext.startActivity(intent1);
            }


        } else if (type.equals("16")) {
            // Type 16 passes the coordinates on as strings. Missing keys become empty strings
            // through optString.
            JSONObject jsonObject = new JSONObject(data);
            String name = jsonObject.optString("name");
            String addr = jsonObject.optString("addr");
            String longitude = jsonObject.optString("longitude");
            String latitude = jsonObject.optString("latitude");
            Intent intent1 = new Intent(mContext, MapActivity.class);
            intent1.putExtra("name", name);
            intent1.putExtra("addr", addr);
            intent1.putExtra("longitude", longitude);
            intent1.putExtra("latitude", latitude);
            mContext.startActivity(intent1);
        } else if (type.equals("17")) {
            JSONObject jsonObject = new JSONObject(data);
            String subject = jsonObject.optString("name");
            String body = jsonObject.optString("body");
            String amount = jsonObject.optString("price");
            String orderId = jsonObject.optString("trade");
            // Type 17 sends subject, body, amount and trade number to be signed. Type 22 sends
            // only order ids and amount to a different endpoint. Both end in the same PayTask
            // thread and the same mHandler result handling.
            getSign(subject, body, amount, orderId);
        } else if (type.equals("18")) {
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                JSONObject jsonObject = new JSONObject(data);
                // getInt and getString throw when id, vouchersId or isRedEnvelope is missing, even
                // though vouchersId is used only when id is not 1. isRedEnvelope 1 gives the type
                // extra 1; every other value gives 2.
                int id = jsonObject.getInt("id");
                String vouchersId = jsonObject.getString("vouchersId");
                int isRedEnvelope = jsonObject.getInt("isRedEnvelope");
                if (id == 1) {
                    Intent intent1 = new Intent(mContext, MyLotteryActivity.class);
                    mContext.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(mContext, LotteryDetailActivity.class);
                    if (isRedEnvelope == 1) {
                        intent1.putExtra("type", 1);
                    } else {
                        intent1.putExtra("type", 2);
                    }
                    intent1.putExtra("id", vouchersId);
                    mContext.startActivity(intent1);
                }
            }
        } else if (type.equals("19")) {
            JSONObject jsonObject = new JSONObject(data);
            String id = jsonObject.optString("id");
            String title = jsonObject.optString("title");
            String time = jsonObject.optString("time");
            // The sid extra is the page's type plus one, as text. Type 0 gives "1", and a missing
            // or non-numeric type reads as 0, so it also gives "1".
            int sid = jsonObject.optInt("type");

            Intent intent1 = new Intent(mContext, NewsDetailTwoActivity.class);
            intent1.putExtra("id", id);
            intent1.putExtra("sid", ((sid + 1) + ""));
            intent1.putExtra("title", title);
            intent1.putExtra("time", time);
            mContext.startActivity(intent1);
        } else if (type.equals("20")) {
            Intent intent1 = new Intent(mContext, ShopEnterActivity.class);
            mContext.startActivity(intent1);
        } else if (type.equals("21")) {
            JSONObject jsonObject = new JSONObject(data);
            String id = jsonObject.optString("id");
            String code = jsonObject.optString("code");
            // Nothing happens when id is empty. A non-empty code first posts a CloseActivity event
            // with id 4, and then the goods page opens with both extras.
            if (!StrUtil.isEmpty(id)) {

                if (!StrUtil.isEmpty(code)) {
                    String str = "{\"type\":\"CloseActivity\",\"id\":\"4\",\"url\":\"\"}";
                    EventBus.getDefault().post(new OpenJsEvent(str));
                }

                Intent intent1 = new Intent(mContext, GoodsDetailsActivity.class);
                intent1.putExtra("id", id);
                intent1.putExtra("code", code);
                mContext.startActivity(intent1);
            }
        } else if (type.equals("22")) {
            JSONObject jsonObject = new JSONObject(data);
            String orderId = jsonObject.optString("orderids");
            String price = jsonObject.optString("total_amount");
            alipay(orderId, price);
        } else if (type.equals("23")) {
            JSONObject jsonObject = new JSONObject(data);
            String orderId = jsonObject.optString("orderids");
            String price = jsonObject.optString("total_fee");
            wxPay(orderId, price);
        } else if (type.equals("24")) {
            JSONObject jsonObject = new JSONObject(data);
            String id = jsonObject.optString("id");
            int index = jsonObject.optInt("index");
            String orderId = jsonObject.optString("order_id");
            intent = new Intent(mContext, NewAddrActivity.class);
            // index 2 means a new address, with empty id and orderId and is_edit 0. Any other
            // index, including a missing one read as 0, edits the given id with is_edit 1.
            if (index == 2) {
                intent.putExtra("orderId", "");
                intent.putExtra("id", "");
                intent.putExtra("title", "新增收货地址");
                intent.putExtra("is_edit", "0");
            } else {
                intent.putExtra("id", id);
                intent.putExtra("title", "编辑收货地址");
                intent.putExtra("is_edit", "1");
                intent.putExtra("orderId", orderId);
            }
            mContext.startActivity(intent);
        } else if (type.equals("25")) {
            // Type 25 forwards the raw data string in a DataSynEvent tagged 10.
            EventBus.getDefault().post(new DataSynEvent(10, data));
        } else if (type.equals("26")) { // 我的补贴
            intent.setClass(mContext, MySubsidyActivity.class);
            mContext.startActivity(intent);
        } else if (type.equals("27")) { // 编辑显示发布
            JSONObject object = new JSONObject(data);
            String id = object.optString("id");
            // Type 27 passes the id from data as the orderId extra.
            intent.setClass(mContext, ConfirmationReleaseAct.class);
            intent.putExtra("orderId", id);
            mContext.startActivity(intent);
        } else if (type.equals("28")) { // 跑腿首页
            if (MyApplication.isLogin) {
                Intent intent1 = new Intent(mContext, RunErrandsHomeActivity.class);
                mContext.startActivity(intent1);
            } else {
                toLogin();
            }
        }
    }

    /**
     * Asks the server to prepare a payment for the orders, then builds a PayReq from the reply and
     * hands it to the IWXAPI client. A null reply or a failed request only shows a toast.
     */
    private void wxPay(String orderId, String price) {
        RequestParams params = AppUtils.getParams(mContext);
        params.put("orderids", orderId);
        params.put("total_fee", price);

        NetworkManager.wxPay(mContext, params, new CallBack.CommonCallback<WxPayInfo>() {
            @Override
            public void onSuccess(WxPayInfo data) {
                if (data != null) {
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                    msgApi.registerApp("YOUR_WX_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getPartnerid();
                    request.prepayId = data.getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = data.getNoncestr();
                    // Whole seconds through integer division, so 12,999 ms gives "12".
                    request.timeStamp = (System.currentTimeMillis() / 1000L) + "";
                    // The signed pairs are listed in ascending key order. They carry the same
                    // values as the request fields, and the sign is computed over them with the
                    // key from the server reply. Changing a request field after this point would
                    // make it disagree with the sign.
                    List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                    signParams.add(new BasicNameValuePair("appid", request.appId));
                    signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
                    signParams.add(new BasicNameValuePair("package", request.packageValue));
                    signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
                    signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
                    signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
                    request.sign = StrUtil.genAppSign(signParams, data.getApi_key());
                    msgApi.sendReq(request);
                } else {
                    ToastUtils.makeToast(mContext, "支付失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(mContext, "支付失败");
            }
        });
    }

    //支付宝支付的订单信息
    private void alipay(String orderId, String price) {
        // Fetches a signed order string for the order ids and amount. payV2 blocks until the user
        // finishes, so it runs on a new thread, and its result map reaches mHandler as an
        // SDK_PAY_FLAG message.
        RequestParams requestParams = AppUtils.getParams(mContext);
        requestParams.put("orderids", orderId);
        requestParams.put("total_amount", price);
        NetworkManager.alipaySign(mContext, requestParams, new CallBack.CommonCallback<AlipayInfo>() {
            @Override
            public void onSuccess(final AlipayInfo data) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // mContext is cast to Activity here, so payment works only when this
                        // interface was built with an Activity.
                        PayTask alipay = new PayTask((Activity) mContext);
                        Map<String, String> result = alipay.payV2(data.getSign(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(mContext, "支付失败");
            }
        });
    }

    /**
     * JS与安卓交互的第一个方法jsMethod
     *
     * @param paramFromJS 页面传来的地址
     */
    @JavascriptInterface
    public void jsMethod(final String paramFromJS) {

        // Skips an empty argument and the literal text "null". Otherwise it posts an isVisibleDian
        // event with an empty id and the argument as the url.
        if (!paramFromJS.equals("") && !paramFromJS.equals("null")) {
            String str = "{\"type\":\"isVisibleDian\",\"id\":\"" + "" + "\",\"url\":\"" + paramFromJS + "\"}";
            EventBus.getDefault().post(new OpenJsEvent(str));
        }

    }

    @JavascriptInterface
    public void csshRefreshView(String data) {
        try {
            // Turns an {id, url} object into a reloadUrl event. Missing keys become empty strings,
            // and malformed JSON is only printed.
            JSONObject object = new JSONObject(data);
            String refreshId = object.optString("id");
            String refreshUrl = object.optString("url");

            String str = "{\"type\":\"reloadUrl\",\"id\":\"" + refreshId + "\",\"url\":\"" + refreshUrl + "\"}";
            EventBus.getDefault().post(new OpenJsEvent(str));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public boolean getIsWifi() throws JSONException {

        return AppUtils.isWifiConnected(mContext);

    }

    @JavascriptInterface
    public void shareByApp(String data) throws JSONException {
        // Reads the same fields as openShare but always opens the plain dialog.
        JSONObject object = new JSONObject(data);
        String title = object.optString("title");//分享标题
        String pic = object.optString("img");//分享图片
        String url = object.optString("url");//分享的链接
        String content = object.optString("content");//分享的内容
        String from = object.optString("from");//分享说明
        String shareType = object.optString("share_type");//分享方式
        showShareDialog(title, pic, url, content, from);
    }

    //H5传入json格式的数据调出分享框
    @JavascriptInterface
    public void openShare(String data) throws JSONException {

        JSONObject object = new JSONObject(data);
        String title = object.optString("title");//分享标题
        String pic = object.optString("img");//分享图片
        String url = object.optString("url");//分享的链接
        String content = object.optString("content");//分享的内容
        String from = object.optString("from");//分享说明
        String shareType = object.optString("share_type");//分享方式
        String openType = object.optString("open_type");//为2时使用普通分享框
        String dataType = object.optString("data_type");//分享数据的类型
        String dataId = object.optString("data_id");//分享数据类型的ID
        String uId = object.optString("user_id");//内容所在用户的ID(用于黑名单)

        // open_type 2 selects the plain dialog. Any other value goes to showShareDialog1, which
        // parses it with Integer.parseInt. There it must be numeric text, so a missing open_type
        // reads as "" and throws.
        if (openType.equals("2")) {
            showShareDialog(title, pic, url, content, from);
        } else {
            showShareDialog1(title, pic, url, content, from, dataId, uId, openType, dataType);
        }

    }

    /**
     * The dialog is created once and shared with showShareDialog1. Only isMyPosts is reset here,
     * so a delete listener, ID, type or block info set by an earlier showShareDialog1 call stays
     * on the dialog.
     */
    public void showShareDialog(final String title, final String pic, final String url, final String content, final String from) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }

        shareDialog.isMyPosts(3);
        shareDialog.showDialog(title, pic, url, content, from);
    }

    /**
     * Configures the shared dialog for content that has an id and an owner. The delete action
     * calls deletePosts with the id the dialog supplies, and the numeric open_type becomes the
     * isMyPosts value.
     */
    public void showShareDialog1(final String title, final String pic, final String url, final String content, final String from, String dataId, String uId, final String openType, String dataType) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        shareDialog.setDeleteListener(new OnShareDeleteClickListener() {
            @Override
            public void onClick(String id, int position) {
                deletePosts(id);
            }
        });

        shareDialog.setType(1);
        shareDialog.setUseInterface(1);

        shareDialog.setID(dataId);
        shareDialog.setBlackInfo(uId, dataType);

        shareDialog.isMyPosts(Integer.parseInt(openType));
        shareDialog.showDialog(title, pic, url, content, from);


    }

    //删除生活秀
    public void deletePosts(String id) {
        // Deletes a life-show post by id. Success shows a fixed toast and failure shows the
        // callback's message. The page is not refreshed here.
        RequestParams params = AppUtils.getParams(mContext);
        params.put("id", id);
        NetworkManager.deleteLifeShow(mContext, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(mContext, "删除成功");
            }

            @Override
            public void onFailure(String msg) {

                ToastUtils.makeToast(mContext, msg);
            }
        });

    }

    /**
     * 打开相册
     */
    @JavascriptInterface
    public void uploadImg() {
        // Opens the picker for one item with no camera, using type 1 and select mode 2. The choice
        // comes back through resultCallback, which uploads it and passes the stored URL to the
        // page.
        openView(1, false, 2);
    }

    /**
     * Runs on the Looper of the thread that built this object and saves each bitmap sent by
     * saveImage to the gallery. The message's what value is not checked.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ImageUtils.saveImageToGallery(mContext, (Bitmap) msg.obj);
            return false;
        }
    });

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null list is ignored. Otherwise only the first item's compressed path is uploaded,
            // which matches the maximum of one selection set in openView.
            if (resultList != null) {
                picks = resultList;
                showLoadingPopup();
                uploadImage(picks.get(0).getCompressPath());
            }
        }
    };

    /**
     * Sets up PictureConfig before opening the picker. Quality compression is on with a 1080 by
     * 1920 target, pixel compression and crop are off, and the current picks are passed in as
     * already selected.
     */
    private void openView(int pickerType, boolean isOpenCamera, int selectedMode) {
        int themeId = R.drawable.select_cb;
        FunctionConfig functionConfig = new FunctionConfig();
        functionConfig.setType(pickerType);
        functionConfig.setEnablePixelCompress(false);
        functionConfig.setEnableQualityCompress(true);
        functionConfig.setMaxSelectNum(1);
        functionConfig.setSelectMode(selectedMode);
        functionConfig.setShowCamera(isOpenCamera);
        functionConfig.setEnablePreview(true);
        functionConfig.setEnableCrop(false);
        functionConfig.setPreviewVideo(true);
        functionConfig.setRecordVideoDefinition(1);
        functionConfig.setRecordVideoSecond(60);
        functionConfig.setCheckNumMode(true);
        functionConfig.setImageSpanCount(4);
        functionConfig.setSelectMedia(picks);
        functionConfig.setCompress(true);
        functionConfig.setCompressFlag(2);
        functionConfig.setCompressW(1080);
        functionConfig.setCompressH(1920);
        functionConfig.setThemeStyle(ContextCompat.getColor(mContext, R.color.green));
        functionConfig.setCheckedBoxDrawable(themeId);
        PictureConfig.init(functionConfig);
        PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);
    }

    public void uploadImage(String compressPath) {
        try {
            RequestParams params = AppUtils.getParams(mContext);
            // RequestParams.put with a File throws FileNotFoundException when the path does not
            // exist. The catch below then hides the loading popup and shows the same toast as a
            // request failure.
            params.put("image", new File(compressPath));
            NetworkManager.uploadImage(mContext, params, new CallBack.CommonCallback<UploadImage>() {
                @Override
                public void onSuccess(UploadImage data) {
                    dismissLoading();
                    // Passes the uploaded image's src to the page's putimg function as a
                    // single-quoted JavaScript string.
                    loadJS("javascript:putimg('" + data.getSrc() + "')");
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoading();
                    ToastUtils.makeToast(mContext, "图片上传失败");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dismissLoading();
            ToastUtils.makeToast(mContext, "图片上传失败");
        }
    }

    /**
     * 加载JS
     */
    public void loadJS(String url) {
        // evaluateJavascript exists from API 19, and its result is ignored here. Older releases
        // run the same text through loadUrl, which needs the javascript: prefix that callers
        // include.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//安卓4.4之后可用
            mWebview.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        } else {
            mWebview.loadUrl(url);
        }
    }

    /**
     * loading
     */
    public void showLoadingPopup() {

        // Created once with mode 1 and reused. The text is set again on every show.
        if (loadingPopupWindow == null) {
            loadingPopupWindow = new LoadingPopupWindow(mContext, 1);
        }
        loadingPopupWindow.updateText("正在发布");
        loadingPopupWindow.showMyDialog();
    }

    public void dismissLoading() {
        // Does nothing when the popup was never created or is already hidden, so both upload
        // callbacks can call it without checks.
        if (loadingPopupWindow != null) {
            if (loadingPopupWindow.isShowing()) {
                loadingPopupWindow.dismissMyDialog();
            }
        }
    }

    @JavascriptInterface
    public void btnClick(String data) {
        // data is split by position, not parsed as JSON. The first comma-separated part must be
        // key:type and the second key:id, so "type:3,id:42" gives type 3 and id 42. Fewer parts,
        // or a part without a colon, makes the array indexing throw.
        String[] str = data.split(",");
        String[] str1 = str[0].split(":");
        String type = str1[1];
        String[] str2 = str[1].split(":");
        String id = str2[1];

        if (type.equals("1")) {// 跳转部落话题页面
            Intent intent = new Intent(mContext, TopicHomeActivity_01.class);
            intent.putExtra("id", id);
            mContext.startActivity(intent);
        } else if (type.equals("2")) {
            // Within type 2 the id picks the destination. Ids 2, 4 and 5 need no login. Id 3 opens
            // LoginActivity directly instead of calling toLogin, which has the same effect.
            if (id.equals("1")) {
                if (MyApplication.isLogin) {
                    Intent intent2 = new Intent(mContext, PublishBaoLiaoActivity.class);
                    mContext.startActivity(intent2);
                } else {
                    toLogin();
                }
            } else if (id.equals("2")) {// 跳转到部落页面
                Intent intent = new Intent(mContext, TopicHomeActivity_01.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);

            } else if (id.equals("3")) {
                if (MyApplication.isLogin) {
                    Intent intent1 = new Intent(mContext, SignInActivity.class);
                    mContext.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent1);
                }
            } else if (id.equals("4")) {
                Intent intent = new Intent();
                intent.setClass(mContext, FindActivity.class);
                mContext.startActivity(intent);
            } else if (id.equals("5")) {
                Intent intent = new Intent();
                intent.setClass(mContext, JqbActivity.class);
                mContext.startActivity(intent);
            }
        } else if (type.equals("3")) {
            Intent intent1 = new Intent(mContext, PostsDetailActivity.class);
            intent1.putExtra("id", id);
            mContext.startActivity(intent1);
        } else if (type.equals("4")) {
            id = str[1].substring("url:".length(), str[1].length());
            Intent webIntent = new Intent();
            webIntent.putExtra("url", id);
            webIntent.setClass(mContext, WebActivity.class);
            mContext.startActivity(webIntent);
        } else if (type.equals("5")) {
            // Type 5 is type 4 behind a login check.
            if (!MyApplication.isLogin) {
                toLogin();
                return;
            }
            id = str[1].substring("url:".length(), str[1].length());
            Intent webIntent = new Intent();
            webIntent.putExtra("url", id);
            webIntent.setClass(mContext, WebActivity.class);
            mContext.startActivity(webIntent);
        }
    }

    @JavascriptInterface
    public void openOutUrl(String data) throws JSONException {
        // Opens WebActivity with the url and title. Missing keys pass empty strings.
        JSONObject object = new JSONObject(data);
        String url = object.optString("url");
        String title = object.optString("title");
        Intent intent1 = new Intent(mContext, WebActivity.class);
        intent1.putExtra("url", url);
        intent1.putExtra("title", title);
        mContext.startActivity(intent1);
    }

    private Bitmap bitmap;

    @JavascriptInterface
    public void saveImage(final String imageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = ImageUtils.decodeUrlAsBitmap(imageUrl);
                if (decoded != null) {
                    handler.sendMessage(handler.obtainMessage(1, decoded));
                }
            }
        }).start();
    }

    /**
     * Shared by every login-gated branch. It only opens the login screen and does not resume the
     * original request afterwards.
     */
    private void toLogin() {
        Intent intent1 = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent1);
    }

    /**
     * The draft key is the prefix plus the id, so news_ and id 12 give news_12. A saved draft is
     * shown with emoji conversion, falling back to the raw text when conversion throws, and the
     * send icon switches to its ready image.
     */
    public void showCommentDialog(final String id, final String str) {
        if (dialog == null) {
            dialog = new CommentDialog(mContext);
        }
        dialog.showDialog(id);
        dialog.setKey(str + id, onCommentClickListener);
        final EditText editText = dialog.getEditText();
        String comment = StrUtil.getComment(mContext, str + id);
        ImageView sendText = dialog.getTextSend();
        if (!StrUtil.isEmpty(comment)) {
            SpannableStringBuilder sb = null;
            try {
                sb = EmojiUtil.handlerEmojiText(comment, mContext);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The dialog is reused, so clearing first drops any text left from an earlier id.
            editText.setText("");
            editText.append(sb != null ? sb : comment);
            sendText.setImageResource(R.mipmap.release_ok);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The trimmed text is saved under the same key on every dismiss. An emptied box
                // therefore replaces an earlier draft with an empty string.
                String content = editText.getText().toString().trim();
                //保存该评论的信息
                StrUtil.saveComment(mContext, str + id, content);
                dialog.onDismiss();
            }
        });
    }

    /**
     * Receives the send click from the comment dialog, with the typed content and the id the
     * dialog was shown for.
     */
    CommentDialog.OnCommentClickListener onCommentClickListener = new CommentDialog.OnCommentClickListener() {
        @Override
        public void OnClick(View view, String content, String id) {
            comment(content, id);
        }
    };

    /**
     * Sends the text together with cid and datatype from the last openNative type 2 call. Success
     * asks pages 5 and 4 to refresh, in that order; failure only shows a toast.
     */
    public void comment(String content, String id) {
        RequestParams params = AppUtils.getParams(mContext);
        params.put("cid", cid);
        params.put("id", id);
        params.put("content", content);
        params.put("datatype", datatype);
        NetworkManager.hybridComment(mContext, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(mContext, "评论成功");
                String str2 = "{\"type\":\"refreshH5\",\"id\":\"5\",\"url\":\"\"}";
                EventBus.getDefault().post(new OpenJsEvent(str2));
                String str0 = "{\"type\":\"refreshH5\",\"id\":\"4\",\"url\":\"\"}";
                EventBus.getDefault().post(new OpenJsEvent(str0));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(mContext, "评论失败");
            }
        });
    }

    /**
     * The what value shared by both payment threads and mHandler. mHandler ignores any other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, FoodActivity.class);
                        intent.putExtra("url", "http://h5.portal.example/mouse/success");
                        mContext.startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.makeToast(mContext, "支付已取消");
                    } else {
                        Toast.makeText(
                                mContext, "支付失败", Toast.LENGTH_SHORT
                        ).show();
                        Intent intent = new Intent(mContext, FoodActivity.class);
                        intent.putExtra("url", "http://h5.portal.example/mouse/fail");
                        mContext.startActivity(intent);
                    }
                    break;
                }
            }
        }
    };

    /**
     * 发短信
     */
    private void sendMsg(String phoneNumber) {
        // Without the SEND_SMS permission this only requests it, with request code 0, and returns.
        // The composer opens on a later call once the permission is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.SEND_SMS}, 0);
        } else {
            // ACTION_SENDTO with an smsto: uri opens a messaging app addressed to the number with
            // an empty body. The user still has to send the message.
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(Uri.parse("smsto:" + phoneNumber));
            sendIntent.putExtra("sms_body", "");
            mContext.startActivity(sendIntent);
        }
    }


    /**
     * 支付宝支付业务
     */
    private void getSign(String strSubject, String strBody, String amount,
                         String orderId) {

        // Sends the order fields to be signed, then runs the blocking payV2 call on a new thread
        // with the returned sign. The result map goes to mHandler. A failed sign request only
        // shows a toast.
        RequestParams requestParams = AppUtils.getParams(mContext);
        requestParams.put("subject", strSubject);
        requestParams.put("out_trade_no", orderId);
        requestParams.put("total_amount", amount);
        requestParams.put("body", strBody);
        NetworkManager.getSign(mContext, requestParams, new CallBack.CommonCallback<AlipayInfo>() {
            @Override
            public void onSuccess(final AlipayInfo data) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask((Activity) mContext);
                        Map<String, String> result = alipay.payV2(data.getSign(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(mContext, "支付失败");
            }
        });
    }

    /**
     * create the order info. 创建订单信息 商户网站唯一订单号
     */
    private static String getOutTradeNo() {
        // Builds an id from ten digits of month, day, hour, minute and second, followed by the
        // text of a random int, then keeps the first 15 characters. The random part can start with
        // a minus sign.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    @JavascriptInterface
    public void getSource(final String html) {
        // Wraps the page markup in a doctype and html element and stores it under the key html in
        // the shopHtml preferences, with the save time in milliseconds under time. Each call
        // replaces both values, and commit writes them before returning.
        SharedPreferences sharedPref = MyApplication.getInstance().getSharedPreferences("shopHtml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("html", "<!DOCTYPE html><html lang=\"en\">" +
                html + "</html>");
        editor.putLong("time", System.currentTimeMillis());
        editor.commit();
    }


}
