/*
 * Bridges JavaScript on a WebView page to native app behavior. Each @JavascriptInterface method
 * takes a string, usually JSON, from the page and does one of four things: starts an Activity,
 * posts an EventBus event (OpenJsEvent, LoginEvent, CloseActivityEvent or DataSynEvent) for other
 * screens to act on, shows a dialog, or returns device data. Many routes first check the shared
 * MyApplication.isLogin flag and send the user to LoginActivity instead. Payments ask the server
 * for a sign through NetworkManager, then either run Alipay's PayTask on a worker thread that
 * reports to mHandler, or build a WeChat PayReq. Image upload is a round trip: picker,
 * resultCallback, uploadImage, then loadJS calls the page's putimg.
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
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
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

public class ShopJavaScriptInterface {

    private Bitmap bitmap;
    /**
     * cid and datatype are written by openNative type "2" and read later by comment(). A comment
     * posted from the dialog therefore carries the values of the most recent type "2" call.
     */
    private String cid;
    private String datatype;
    /**
     * Created on the first showCommentDialog call and reused for every later comment.
     */
    private CommentDialog dialog;
    /**
     * Message.what tag. Both Alipay flows (alipay and getSign) set it, and mHandler switches on
     * it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The WebView this bridge serves. It anchors the publish popup and receives the scripts run by
     * loadJS.
     */
    private WebView mWebview;

    /**
     * Created lazily by whichever share method runs first, then shared by showShareDialog and
     * showShareDialog1.
     */
    private ShareDialog shareDialog;
    /**
     * Payment and permission paths cast this to Activity, so for those calls it must be an
     * Activity.
     */
    private Context mContext;
    /**
     * Created on the first openNative type "5" call with id "1", then reused.
     */
    private PublishPopupWindow publishPopupWindow;
    private int htmlStrNum = 0;


    /**
     * Only stores the context and WebView. The handlers, callbacks and the picks list are field
     * initializers, so they exist as soon as the object is built.
     */
    public ShopJavaScriptInterface(Context c, WebView webview) {
        mContext = c;
        mWebview = webview;
    }

    /**
     * Opens the url in a new page; without network only cached urls are opened.
     */
    @JavascriptInterface
    public void openView(String url) {
        // Offline, the url opens only if it exactly equals the url of an entry in
        // MyApplication.urlCacheInfos. The first match starts FoodActivity and returns, so the
        // network toast shows only when no entry matches.
        if (!AppUtils.isNetworkAvailable(mContext)) {
            for (int i = 0; i < MyApplication.urlCacheInfos.size(); i++) {
                if (MyApplication.urlCacheInfos.get(i).getUrl().equals(url)) {
                    Intent intent = new Intent(mContext, FoodActivity.class);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                    return;
                }
            }
            ToastUtils.makeToast(mContext, "请检查网络");
        } else {
            // Online, the url opens without looking at the cache at all.
            Intent intent = new Intent(mContext, FoodActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void closeLoading(String url) {
        // Rebuilds the query suffix the app appends to its H5 pages. The checks below use exact
        // string equality, so this suffix must match the loaded url's parameters and their order
        // character for character.
        String append = "?token=" + TokenUtils.getToken(mContext) +
                "&uuid=" + AppUtils.getUniquePsuedoID(mContext) +
                "&app_id=" + new GetAppId(mContext).getAppId() +
                "&app_ver=" + AppUtils.getVersionName(mContext) +
                "&sys=android";
        // Maps the three known page urls to ids: main index gives "1", subject index gives "2",
        // news list gives "3". If the url matches none of them, json stays null and an OpenJsEvent
        // carrying null is still posted.
        String json = null;
        if (url.equals("http://h5.app.example/main/index-app_id-" + new GetAppId(mContext).getAppId() + append)) {
            json = "{\"type\":\"closeLoading\",\"id\":\"1\",\"url\":\"\"}";
        } else if (url.equals("http://h5.app.example/news/list-app_id-" + new GetAppId(mContext).getAppId() + append)) {
            json = "{\"type\":\"closeLoading\",\"id\":\"3\",\"url\":\"\"}";
        } else if (url.equals("http://h5.app.example/subject/index-app_id-" + new GetAppId(mContext).getAppId() + append)) {
            json = "{\"type\":\"closeLoading\",\"id\":\"2\",\"url\":\"\"}";
        }
        EventBus.getDefault().post(new OpenJsEvent(json));
    }

    @JavascriptInterface
    public void closeView() {
        // This method never touches the Activity itself. Closing is left to whoever subscribes to
        // CloseActivityEvent.
        EventBus.getDefault().post(new CloseActivityEvent("close"));
    }

    /**
     * 网页图片放大功能
     *
     * @param pic
     */
    @JavascriptInterface
    public void showBigImg(String pic) {
        try {
            // Expects an object with firpic (the tapped image) and imgs (a list of objects, each
            // with an img url). Any JSONException is caught and only logged, so no preview opens.
            JSONObject dataJSON = new JSONObject(pic);
            String firpic = dataJSON.getString("firpic");   //first pic
            // imgs is read with getString and then parsed. This works whether the value is a real
            // JSON array or a string holding one, because getString returns the array's text.
            String imgs = dataJSON.getString("imgs");
            int position = 0;
            JSONArray array = new JSONArray(imgs);
            List<LocalMedia> medias = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                String img = object.getString("img");
                // position ends as the index of the last img equal to firpic, or 0 if none
                // matches. Example: imgs a, b, c with firpic b gives position 1, so the preview
                // opens on the second image.
                if (img.equals(firpic)) {
                    position = i;       //其实position就是一个大图浏览界面都第几张图片
                }
                LocalMedia mLocalMedia = new LocalMedia();
                mLocalMedia.setPath(img);
                medias.add(mLocalMedia);
            }
            // The preview gets every image in page order, with position as the starting index.
            PictureConfig.getPictureConfig().externalPicturePreview(mContext, position, medias);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /***
     *    设备信息  deviceMsg
     */
    @JavascriptInterface
    public String deviceMsg() {
        // Builds a flat JSON object by string concatenation. Keys come in this order: usertoken,
        // app_id, app_ver, sys, mbtype, uuid.
        StringBuffer buffer = new StringBuffer();
        buffer.append("{\"usertoken\":");
        String deviceId = "";
        // usertoken carries the login token only while MyApplication.isLogin is true; otherwise
        // the empty deviceId is written.
        if (MyApplication.isLogin) {
            deviceId = TokenUtils.getToken(mContext);
        }
        buffer.append("\"" + deviceId + "\"" + ",\"app_id\":");
        String appId = new GetAppId(mContext).getAppId();
        buffer.append("\"" + appId + "\"" + ",\"app_ver\":");
        String appVer = AppUtils.getVersionName(mContext);
        buffer.append("\"" + appVer + "\"" + ",\"sys\":\"android\",\"mbtype\":");
        String mbType = Build.MODEL;
        buffer.append("\"" + mbType + "\"" + ",\"uuid\":");
        String uuid = AppUtils.getUniquePsuedoID(mContext);
        buffer.append("\"" + uuid + "\"}");
        return buffer.toString();
    }

    /***
     *  发布商品的跳转type类型
     * @param   type 1. 二手商品 2．房屋出租 3.二手房出售
     */
    @JavascriptInterface
    public void openReleseGoods(String type) {
        Intent intent = new Intent();
        // Login is checked first. For a logged-in user, any type other than "1", "2" or "3" does
        // nothing.
        if (!MyApplication.isLogin) {
            toLogin();
        } else {
            if (type.equals("1")) {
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

    }

    /***
     *   type类型  1.商品列表页面的进入评论页面 2.咨询页面评论 3.咨询问客服的页面跳转 4.查看个人资料 5.点加号的page  6.切换ttab的type 7.刷新H5页面
     *   8.电话的跳转 9. 短信的跳转 10.系统通知详情页面的跳转 11.直播详情的页面 12.金钱币的广告等等的跳转 13 附近的人的跳转 14.邀请好友的跳转
     *   15.进入H5状态下的H5的页面 16.百度地图的页面 17.支付的page 18.卡券的page  19.进入新闻的详情页面 20.进去省流量商家申请
     *   23.微信支付
     */
    @JavascriptInterface
    public void openNative(String type, String jsonStr) throws JSONException {
        // Each branch parses jsonStr itself rather than parsing once up front, because type "15"
        // treats jsonStr as a raw url, not JSON. A JSONException from a branch propagates out of
        // this bridge method. Unknown types fall through and do nothing.
        Intent intent = new Intent();
        if (type.equals("1")) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String id = jsonObject.optString("id");
            String name = jsonObject.optString("name");
            if (MyApplication.isLogin) {
                intent.setClass(mContext, CommentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                mContext.startActivity(intent);
            } else {
                toLogin();
            }
        } else if (type.equals("2")) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String id = jsonObject.optString("id");
            // cid and datatype are stored before the login check, so they change even when the
            // user is sent to log in.
            cid = jsonObject.optString("cid");
            datatype = jsonObject.optString("datatype");
            if (MyApplication.isLogin) {
                // datatype picks the draft key prefix: "1" gives "topic_", "2" gives "news_", "3"
                // gives "commodity_". Any other value opens no dialog. Example: id 42 with
                // datatype "2" uses draft key "news_42".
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
                // Unlike most branches, type "3" parses the JSON only after the login check
                // passes.
                JSONObject jsonObject = new JSONObject(jsonStr);
                String id = jsonObject.optString("id");
                AliChatUtils.toChat(id, mContext);
            } else {
                toLogin();
            }
        } else if (type.equals("4")) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String id = jsonObject.optString("id");
            if (MyApplication.isLogin) {
                intent = new Intent(mContext, PersonalHomeActivity.class);
                intent.putExtra("userId", id);
                mContext.startActivity(intent);
            } else {
                toLogin();
            }
        } else if (type.equals("5")) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String id = jsonObject.optString("id");
            String group_id = jsonObject.optString("group_id");
            if (MyApplication.isLogin) {
                // id "1" shows the publish popup at the bottom center of the WebView. ids "2" and
                // "3" both open PublishActivity: "2" with type 2, "3" with type 1 plus from and
                // the group as checkedItem. ids outside "1" to "7" do nothing.
                if (id.equals("1")) {
                    if (publishPopupWindow == null) {
                        publishPopupWindow = new PublishPopupWindow(mContext);
                    }
                    publishPopupWindow.showAtLocation(mWebview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else if (id.equals("2")) {
                    intent.setClass(mContext, PublishActivity.class);
                    intent.putExtra("type", 2);
                    mContext.startActivity(intent);
                } else if (id.equals("3")) {
                    intent.setClass(mContext, PublishActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("from", 1);
                    intent.putExtra("checkedItem", group_id);
                    mContext.startActivity(intent);
                } else if (id.equals("4")) {
                    intent.setClass(mContext, PublishCommodityActivity.class);
                    intent.putExtra("group_id", group_id);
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
            JSONObject jsonObject = new JSONObject(jsonStr);
            String id = jsonObject.optString("id");
            // The tab id is appended to a fixed prefix. Example: id "2" posts LoginEvent
            // "SwitchMainTab2". No login is required.
            EventBus.getDefault().post(new LoginEvent("SwitchMainTab" + id));
        } else if (type.equals("7")) {
            if (MyApplication.isLogin) {
                // Posts two refreshH5 events, one for page id 1 and one for page id 2.
                String json = "{\"type\":\"refreshH5\",\"id\":\"1\",\"url\":\"\"}";
                EventBus.getDefault().post(new OpenJsEvent(json));
                String json1 = "{\"type\":\"refreshH5\",\"id\":\"2\",\"url\":\"\"}";
                EventBus.getDefault().post(new OpenJsEvent(json1));
            } else {
                toLogin();
            }
        } else if (type.equals("8")) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String id = jsonObject.optString("id");
            // Calls and SMS have no login check; the id field is the phone number.
            callPhone(id);
        } else if (type.equals("9")) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String id = jsonObject.optString("id");
            sendMsg(id);
        } else if (type.equals("10")) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The JSON is parsed before the login check, so malformed input throws even when the
            // user is not logged in.
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                String id = jsonObject.optString("id");
                intent.setClass(mContext, SystemNoticeDetailActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        } else if (type.equals("11")) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String id = jsonObject.optString("id");
            intent.setClass(mContext, LifeShowDetailActivity.class);
            intent.putExtra("id", id);
            mContext.startActivity(intent);

        } else if (type.equals("12")) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                String id = jsonObject.optString("id");
                // type is read with optString and passed to Integer.parseInt. A missing or
                // non-numeric value throws NumberFormatException rather than JSONException.
                int type1 = Integer.parseInt(jsonObject.optString("type"));
                // The id extra is set before the target class is chosen, so every target below
                // receives it.
                intent.putExtra("id", id);  //活动ID
                // Types 1 and 2 go to AdDetailActivity. Type 6 opens TaskDetailActivity with flg
                // 1, type 7 opens it with flg 2. Values outside 1 to 7 start nothing.
                if (type1 == 1 || type1 == 2) {
                    intent.setClass(mContext, AdDetailActivity.class);
                    mContext.startActivity(intent);
                } else {
                    if (type1 == 3) {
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
            }
        } else if (type.equals("13")) {
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                Intent NearPeopleIntent = new Intent(mContext, NearPeopleActivity.class);
                mContext.startActivity(NearPeopleIntent);
            }
        } else if (type.equals("14")) {
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                Intent InviteFriendIntent = new Intent(mContext, InviteFriendActivity.class);
                mContext.startActivity(InviteFriendIntent);
            }
        } else if (type.equals("15")) {
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                Intent intent2 = new Intent(mContext, FoodActivity.class);
                // Here jsonStr is not parsed; it is passed straight through as the url.
                intent2.putExtra("url", jsonStr);
                mContext.startActivity(intent2);
            }
        } else if (type.equals("16")) {
            // Coordinates are forwarded as strings, unchanged, for the map screen to parse.
            JSONObject json=new JSONObject(jsonStr);
            String name = json.optString("name");
            String addr = json.optString("addr");
            String longitude = json.optString("longitude");
            String latitude = json.optString("latitude");
            Intent in = new Intent(mContext, MapActivity.class);
            in.putExtra("name", name);
            in.putExtra("addr", addr);
            in.putExtra("longitude", longitude);
            in.putExtra("latitude", latitude);
            mContext.startActivity(in);
        } else if (type.equals("17")) {
            // The page supplies the order number as trade. It becomes out_trade_no in getSign,
            // which signs the order and starts Alipay.
            JSONObject obj = new JSONObject(jsonStr);
            String name = obj.optString("name");
            String body = obj.optString("body");
            String price = obj.optString("price");
            String trade = obj.optString("trade");
            getSign(name, body, price, trade);
        } else if (type.equals("18")) {
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                JSONObject obj = new JSONObject(jsonStr);
                // getInt and getString are used here, so a missing id, vouchersId or isRedEnvelope
                // throws JSONException instead of defaulting.
                int id = obj.getInt("id");
                String vouchersId = obj.getString("vouchersId");
                int isRedEnvelope = obj.getInt("isRedEnvelope");
                // id 1 opens the user's lottery list. Any other id opens one voucher's detail:
                // type 1 when isRedEnvelope is 1, otherwise type 2.
                if (id == 1) {
                    Intent intent3 = new Intent(mContext, MyLotteryActivity.class);
                    mContext.startActivity(intent3);
                } else {
                    Intent intent3 = new Intent(mContext, LotteryDetailActivity.class);
                    if (isRedEnvelope == 1) {
                        intent3.putExtra("type", 1);
                    } else {
                        intent3.putExtra("type", 2);
                    }
                    intent3.putExtra("id", vouchersId);
                    mContext.startActivity(intent3);
                }
            }
        } else if (type.equals("19")) {
            JSONObject obj = new JSONObject(jsonStr);
            String id = obj.optString("id");
            String title = obj.optString("title");
            String time = obj.optString("time");
            // sid is the page's type plus one, as a string. Example: type 0 gives "1". A missing
            // type also reads as 0 through optInt and gives "1".
            int sid = obj.optInt("type");
            intent = new Intent(mContext, NewsDetailTwoActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("sid", (sid + 1) + "");
            intent.putExtra("title", title);
            intent.putExtra("time", time);
            mContext.startActivity(intent);
        } else if (type.equals("20")) {
            intent = new Intent(mContext, ShopEnterActivity.class);
            mContext.startActivity(intent);
        } else if (type.equals("21")) {
            JSONObject json=new JSONObject(jsonStr);
            String id=json.optString("id");
            String code=json.optString("code");
            // Nothing opens when id is empty. When code is also present, a CloseActivity event for
            // id 4 is posted before the goods detail screen starts.
            if(!StrUtil.isEmpty(id)){
                if (!StrUtil.isEmpty(code)){
                    String json1 = "{\"type\":\"CloseActivity\",\"id\":\"4\",\"url\":\"\"}";
                    EventBus.getDefault().post(new OpenJsEvent(json1));
                }
                intent=new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("code",code);
                mContext.startActivity(intent);
            }
        } else if (type.equals("22")) {
            JSONObject json=new JSONObject(jsonStr);
            // Type "22" pays with Alipay using total_amount; type "23" below pays with WeChat
            // using total_fee. Both take the order ids from orderids.
            String orderId = json.optString("orderids");
            String price=json.optString("total_amount");
            alipay(orderId,price);
        }else if (type.equals("23")) {
            JSONObject json=new JSONObject(jsonStr);
            String orderId = json.optString("orderids");
            String price=json.optString("total_fee");
            wxPay(orderId,price);
        }else if (type.equals("24")){        //进入地址管理
            JSONObject json=new JSONObject(jsonStr);
            String id=json.optString("id");
            int index = json.optInt("index");
            String orderId = json.optString("order_id");
            intent=new Intent(mContext, NewAddrActivity.class);
            // index 2 means a new address, with empty id and orderId and is_edit "0". Any other
            // index, including a missing one read as 0, edits address id with is_edit "1".
            if(index==2) {      //新增地址
                intent.putExtra("orderId", "");
                intent.putExtra("id", "");
                intent.putExtra("title","新增收货地址");
                intent.putExtra("is_edit", "0");
            }else{              //编辑地址
                intent.putExtra("id",id);
                intent.putExtra("title","编辑收货地址");
                intent.putExtra("is_edit", "1");
                intent.putExtra("orderId", orderId);
            }
            mContext.startActivity(intent);
        }else if(type.equals("25")){
            // The raw jsonStr is forwarded unparsed as DataSynEvent code 10.
            EventBus.getDefault().post(new DataSynEvent(10,jsonStr));
        }else if(type.equals("26")){
            // Opens the subsidy screen with no login check.
            intent.setClass(mContext, MySubsidyActivity.class);
            mContext.startActivity(intent);
        }
    }

    private void wxPay(String orderId, String price) {
        RequestParams params = AppUtils.getParams(mContext);
        params.put("orderids",orderId);
        params.put("total_fee",price);
        // The server returns prepay data. The client then fills a PayReq and signs it locally with
        // the api key from that response.
        NetworkManager.wxPay(mContext, params, new CallBack.CommonCallback<WxPayInfo>() {
            @Override
            public void onSuccess(WxPayInfo data) {
                if(data!=null){
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getPartnerid();
                    request.prepayId= data.getPrepayid();
                    // WeChat app pay expects this fixed package value.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr= data.getNoncestr();
                    // The timestamp is in seconds. Example: 1234567890 ms becomes "1234567".
                    request.timeStamp= System.currentTimeMillis()/1000+"";

                    // The six signed fields are listed in ascending key order with WeChat's
                    // lowercase names. They must hold the same values as the request fields, or
                    // the signature will not match.
                    List<NameValuePair> signParams = new LinkedList<>();
                    signParams.add(new BasicNameValuePair("appid", request.appId));
                    signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
                    signParams.add(new BasicNameValuePair("package", request.packageValue));
                    signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
                    signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
                    signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
                    request.sign= StrUtil.genAppSign(signParams,data.getApi_key());

                    // Hands the request to the WeChat app. Its pay result is not handled in this
                    // class.
                    msgApi.sendReq(request);
                }else{
                    ToastUtils.makeToast(mContext,"支付失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(mContext,"支付失败");
            }
        });
    }

    private void alipay(String orderId, String price) {
        RequestParams requestParams = AppUtils.getParams(mContext);
        requestParams.put("orderids",orderId);
        requestParams.put("total_amount",price);
        NetworkManager.alipaySign(mContext, requestParams, new CallBack.CommonCallback<AlipayInfo>() {
            @Override
            public void onSuccess(final AlipayInfo data) {
                // PayTask.payV2 blocks until the payment ends, so it runs on a new thread. Its
                // result map travels to mHandler, which handles it on the thread whose Looper was
                // current when this object was built.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Requires mContext to be an Activity; any other Context throws
                        // ClassCastException here.
                        PayTask alipay = new PayTask((Activity) mContext);
                        Map<String, String> result = alipay.payV2(data.getSign(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(mContext, "支付失败");
            }
        });
    }


    @JavascriptInterface
    public void jsMethod(String heightStr) {
        // Ignores both an empty string and the literal text "null". The value travels in the url
        // field of an isVisibleDian event.
        if (!heightStr.equals("") && !heightStr.equals("null")) {
            String json = "{\"type\":\"isVisibleDian\",\"id\":\"\",\"url\":\"" + heightStr + "\"}";
            EventBus.getDefault().post(new OpenJsEvent(json));
        }
    }

    /**
     * 刷新页面了
     */
    @JavascriptInterface
    public void csshRefreshView(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Missing keys become empty strings through optString. Malformed JSON is only logged,
            // and no event is posted.
            String id = jsonObject.optString("id");
            String url = jsonObject.optString("url");
            String json = "{\"type\":\"reloadUrl\",\"id\":\"" + id + "\",\"url\":\"" + url + "\"}";
            EventBus.getDefault().post(new OpenJsEvent(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***
     *   获取当前的网络的状态
     */
    @JavascriptInterface
    public boolean getIsWifi() throws JSONException {
        // Returns the Wi-Fi state as a boolean straight to the page's JavaScript.
        return AppUtils.isWifiConnected(mContext);
    }


    @JavascriptInterface
    public void shareByApp(String jsonStr) throws JSONException {
        // Reads the same share fields as openShare but always uses the plain share dialog.
        JSONObject json_Share = new JSONObject(jsonStr);
        String title = json_Share.optString("title");
        String pic = json_Share.optString("img");
        String url = json_Share.optString("url");
        String content = json_Share.optString("content");
        String from = json_Share.optString("from");
        json_Share.optString("share_type");
        showShareDialog(title, pic, url, content, from);
    }

    @JavascriptInterface
    public void openShare(String jsonStr) throws JSONException {
        JSONObject json_Share = new JSONObject(jsonStr);
        String title = json_Share.optString("title");
        String pic = json_Share.optString("img");
        String url = json_Share.optString("url");
        String content = json_Share.optString("content");
        String from = json_Share.optString("from");
        json_Share.optString("share_type");
        String type = json_Share.optString("open_type");
        String data_type = json_Share.optString("data_type");
        String ids = json_Share.optString("data_id");
        String user_id = json_Share.optString("user_id");
        // open_type "2" uses the plain share. Any other value goes to showShareDialog1, which
        // parses it with Integer.parseInt, so an empty or non-numeric open_type throws
        // NumberFormatException.
        if (type.equals("2")) {
            showShareDialog(title, pic, url, content, from);
        } else {
            showShareDialog1(title, pic, url, content, from, ids, user_id, type, data_type);
        }
    }

    public void showShareDialog(String title, String pic, String url, String content,
                                String from) {
        if (shareDialog == null)
            shareDialog = new ShareDialog(mContext);
        // Plain shares always set isMyPosts to 3.
        shareDialog.isMyPosts(3);
        shareDialog.showDialog(title, pic, url, content, from);
    }

    public void showShareDialog1(String title, String pic, String url, String content, String from, String ids, String user_id, String openType, String data_type) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        // The delete button removes the post through deletePosts; the list position passed to the
        // listener is not used.
        shareDialog.setDeleteListener(new OnShareDeleteClickListener() {
            @Override
            public void onClick(String id, int position) {

                deletePosts(id);
            }
        });
        shareDialog.setType(1);
        shareDialog.setUseInterface(1);
        shareDialog.setID(ids);
        shareDialog.setBlackInfo(user_id, data_type);
        // open_type is passed to the dialog as the isMyPosts mode.
        shareDialog.isMyPosts(Integer.parseInt(openType));
        shareDialog.showDialog(title, pic, url, content, from);
    }

    public void deletePosts(String id) {
        RequestParams params = AppUtils.getParams(mContext);
        params.put("id", id);
        // On success a fixed toast is shown; on failure the server's message is shown as is.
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
     * The previous selection is handed back into the picker through setSelectMedia. A successful
     * pick then replaces it with the new result.
     */
    private List<LocalMedia> picks = new ArrayList<>();

    @JavascriptInterface
    public void uploadImg() {
        // Picker type 1 with no camera, select mode 2, and at most one item (set in openView).
        openView(1, false, 2);
    }

    private LoadingPopupWindow loadingPopupWindow;

    /**
     * dismiss the loading dialog popup
     */
    public void dismissLoading() {
        // Safe to call before any popup exists; the null and isShowing checks make it a no-op
        // then.
        if (loadingPopupWindow != null && loadingPopupWindow.isShowing()) {
            loadingPopupWindow.dismissMyDialog();
        }
    }

    /**
     * show the loading dialog popup
     */
    public void showLoadingPopup() {
        // One popup is created and reused. Its text is reset to the same publishing label on every
        // show.
        if (loadingPopupWindow == null) {
            loadingPopupWindow = new LoadingPopupWindow(mContext, 1);
        }
        loadingPopupWindow.updateText("正在发布");
        loadingPopupWindow.showMyDialog();
    }

    /**
     * A private overload of openView, separate from the bridge method openView(String).
     * PictureConfig.init installs this config before openPhoto, replacing whatever config was set
     * before.
     */
    private void openView(int typeImage, boolean isImage, int isRadio) {
        int selector = R.drawable.select_cb;
        FunctionConfig config = new FunctionConfig();
        config.setType(typeImage);
        config.setEnablePixelCompress(false);
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(1);
        config.setSelectMode(isRadio);
        config.setShowCamera(isImage);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setPreviewVideo(true);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(60);
        config.setCheckNumMode(true);
        config.setImageSpanCount(4);
        config.setSelectMedia(picks);
        // Compression is on, with flag 2 and a 1080 by 1920 target. That is why resultCallback
        // reads getCompressPath rather than the original path.
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressW(1080);
        config.setCompressH(1920);
        config.setThemeStyle(ContextCompat.getColor(mContext, R.color.green));
        config.setCheckedBoxDrawable(selector);
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);
    }

    /***
     *     the interface of the choice photo finished
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList != null) {
                picks = resultList;
                // The loading popup is shown before the upload starts; every exit path of
                // uploadImage dismisses it.
                showLoadingPopup();
                uploadImage(picks.get(0).getCompressPath());
            }
        }
    };

    public void uploadImage(String imagePath) {
        try {
            RequestParams params = AppUtils.getParams(mContext);
            // Attaching a File can throw FileNotFoundException (an IOException). The catch below
            // handles that case like a failed upload.
            params.put("image", new File(imagePath));
            NetworkManager.uploadImage(mContext, params, new CallBack.CommonCallback<UploadImage>() {
                @Override
                public void onSuccess(UploadImage data) {
                    dismissLoading();
                    // Sends the uploaded image's url back to the page by calling its putimg
                    // function, with the url wrapped in single quotes.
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

    public void loadJS(String js) {
        // From API 19, evaluateJavascript runs the script and the returned value is ignored. Older
        // versions run it by loading the javascript: url.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebview.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else {
            mWebview.loadUrl(js);
        }
    }


    @JavascriptInterface
    public void btnClick(String jsonStr) {
        // The input is not JSON. It is parsed as "key:value,key:value", with the type in the first
        // pair and the id in the second.
        String a[] = jsonStr.split(",");
        String b[] = a[0].split(":");
        // Example: "type:3,id:77" gives type "3" and id "77". Only the text between the first and
        // second colon of each pair is used.
        String type = b[1];
        String c[] = a[1].split(":");
        String id = c[1];
        Intent intent;
        if (type.equals("1")) {
            intent = new Intent(mContext, TopicHomeActivity_01.class);
            intent.putExtra("id", id);
            mContext.startActivity(intent);
        } else if (type.equals("2")) {

            // For type 2, id "3" without login opens LoginActivity directly instead of calling
            // toLogin.
            if (id.equals("1")) {
                if (MyApplication.isLogin) {
                    intent = new Intent(mContext, PublishBaoLiaoActivity.class);
                    mContext.startActivity(intent);
                } else {
                    toLogin();
                }
            } else if (id.equals("2")) {
                intent = new Intent(mContext, TopicHomeActivity_01.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            } else if (id.equals("3")) {
                if (MyApplication.isLogin) {
                    intent = new Intent(mContext, SignInActivity.class);
                    mContext.startActivity(intent);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            } else if (id.equals("4")) {
                intent = new Intent();
                intent.setClass(mContext, FindActivity.class);
                mContext.startActivity(intent);
            } else if (id.equals("5")) {
                intent = new Intent();
                intent.setClass(mContext, JqbActivity.class);
                mContext.startActivity(intent);
            }
        } else if (type.equals("3")) {
            intent = new Intent(mContext, PostsDetailActivity.class);
            intent.putExtra("id", id);
            mContext.startActivity(intent);
        } else if (type.equals("4")) {
            String s = a[1];
            id = s.substring(4, s.length());
            intent = new Intent();
            intent.putExtra("url", id);
            intent.setClass(mContext, WebActivity.class);
            mContext.startActivity(intent);
        } else if (type.equals("5")) {
            // Same url handling as type 4, but login is required first.
            if (!MyApplication.isLogin) {
                toLogin();
            } else {
                String s = a[1];
                id = s.substring(4, s.length());
                intent = new Intent();
                intent.putExtra("url", id);
                intent.setClass(mContext, WebActivity.class);
                mContext.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void openOutUrl(String data) throws JSONException {
        // Missing url or title become empty strings; malformed JSON throws JSONException to the
        // caller.
        JSONObject dataJSON = new JSONObject(data);
        String url = dataJSON.optString("url");
        String title = dataJSON.optString("title");
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /*
    **   保存图片操作
     */

    @JavascriptInterface
    public void saveImage(final String imageUrl) {
        // The download runs on its own thread so network work stays off the UI thread. When
        // decoding fails and returns null, nothing is saved and no message is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap image = ImageUtils.decodeUrlAsBitmap(imageUrl);
                if (image != null) {
                    handler.sendMessage(handler.obtainMessage(1, image));
                }
            }
        }).start();
    }

    /**
     * Bound to the Looper of the thread that built this object. The gallery save therefore runs
     * there, not on the download thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ImageUtils.saveImageToGallery(mContext, (Bitmap) msg.obj);
            return false;
        }
    });

    /**
     * ***  to login activity
     */
    private void toLogin() {
        // Shared fallback for routes that need login. It only starts LoginActivity; it does not
        // retry the original action afterwards.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    /***
     *   comment dialog
     * @param data_id
     * @param str
     */
    public void showCommentDialog(String data_id, final String str) {
        // The draft key is prefix plus data_id. A saved draft for that key is restored into the
        // input, and the trimmed text is saved back when the dialog closes, so each item keeps its
        // own draft.
        if (dialog == null) {
            dialog = new CommentDialog(mContext);
        }
        dialog.showDialog(data_id);
        dialog.setKey(str + data_id, onCommentClickListener);
        final EditText editText = dialog.getEditText();
        String s = StrUtil.getComment(mContext, str + data_id);
        ImageView sendText = dialog.getTextSend();
        if (!StrUtil.isEmpty(s)) {
            SpannableStringBuilder spsb = null;
            try {
                // Converts emoji codes in the draft to spans. If that throws, the plain draft text
                // is used.
                spsb = EmojiUtil.handlerEmojiText(s, mContext);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Clearing first and then appending keeps a stale draft from an earlier use of the
            // shared dialog from mixing with this one.
            editText.setText("");
            editText.append(spsb != null ? spsb : s);
            // The send icon switches to its ready state only when a draft was restored.
            sendText.setImageResource(R.mipmap.release_ok);
        }
        final String finalData_id = data_id;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog2) {
                String commentStr = editText.getText().toString().trim();
                StrUtil.saveComment(mContext, str + finalData_id, commentStr);
                // This calls onDismiss on the shared CommentDialog field, not on the dialog2
                // parameter.
                dialog.onDismiss();
            }
        });
    }

    public void comment(String comment, String id) {
        RequestParams params = AppUtils.getParams(mContext);
        // cid and datatype come from the most recent openNative type "2" call; the id comes from
        // the dialog.
        params.put("cid", cid);
        params.put("id", id);
        params.put("content", comment);
        params.put("datatype", datatype);
        NetworkManager.hybridComment(mContext, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(mContext, "评论成功");
                // On success, refreshH5 events are posted for page ids 5 and 4, in that order.
                String json1 = "{\"type\":\"refreshH5\",\"id\":\"5\",\"url\":\"\"}";
                EventBus.getDefault().post(new OpenJsEvent(json1));
                String json = "{\"type\":\"refreshH5\",\"id\":\"4\",\"url\":\"\"}";
                EventBus.getDefault().post(new OpenJsEvent(json));

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(mContext, "评论失败");
            }
        });
    }

    CommentDialog.OnCommentClickListener onCommentClickListener = new CommentDialog.OnCommentClickListener() {
        @Override
        public void OnClick(View v, String s, String id) {
            comment(s, id);
        }
    };

    private void callPhone(String num) {
        // Without the permission, it only asks for it and returns. The page must call again after
        // the permission is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.CALL_PHONE}, 0);
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + num));
            // Dials only when some app can handle the dial intent, so a missing dialer is skipped
            // silently.
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(intent);
            }
        }
    }

    private void sendMsg(String num) {
        // Without SEND_SMS, it only asks for the permission and returns.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.SEND_SMS}, 0);
        } else {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(Uri.parse("smsto:" + num));
            // Opens the messaging app on the given number with an empty body.
            sendIntent.putExtra("sms_body", "");
            mContext.startActivity(sendIntent);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Parses the Alipay result map that both pay threads send.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" opens the success page, and "6001" (user cancelled) shows only a
                    // toast. Any other status, including a missing one, opens the failure page.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        intent = new Intent(mContext, FoodActivity.class);
                        intent.putExtra("url","http://h5.app.example/mouse/success");
                        mContext.startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.makeToast(mContext, "支付已取消");
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        intent = new Intent(mContext, FoodActivity.class);
                        intent.putExtra("url",  "http://h5.app.example/mouse/fail");
                        mContext.startActivity(intent);
                    }
                    break;
                }
            }
        }
    };

    private void getSign(String name, String body, String price, String trade) {
        RequestParams requestParams = AppUtils.getParams(mContext);
        requestParams.put("subject", name);
        requestParams.put("out_trade_no", trade);
        requestParams.put("total_amount", price);
        requestParams.put("body", body);
        // Same threading and result path as alipay(). The difference is that the server signs the
        // order from subject, out_trade_no, total_amount and body instead of from order ids.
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

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(mContext, "支付失败");
            }
        });
    }


    private static String getOutTradeNo() {
        // The "MMddHHmmss" prefix is 10 digits. The random int can be negative, which adds a minus
        // sign.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        // Keeps the first 15 characters. Example: a 10-digit key followed by "987654321" keeps
        // only "98765" of the random part.
        return (key + r.nextInt()).substring(0, 15);
    }

    /***
     *  保存html源代码
     * @param html
     */
    @JavascriptInterface
    public void getSource(String html) {
        // Stores the page html, wrapped in a doctype and html tag, with the save time in
        // milliseconds. Each call overwrites the previous copy, and commit writes synchronously.
        SharedPreferences sharedPref = MyApplication.getInstance().getSharedPreferences(
                "shopHtml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("html", "<!DOCTYPE html><html lang=\"en\">" + html + "</html>");
        editor.putLong("time", System.currentTimeMillis());
        editor.commit();
    }
}
