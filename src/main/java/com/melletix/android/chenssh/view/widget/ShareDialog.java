/*
 * Keeps one reusable share sheet whose setters fill fields that the click handlers read later: the
 * share buttons use what showDialog stored, delete uses id and position, report uses id and type,
 * and block uses the values from setBlackInfo. Every tap first closes the sheet, then hands the
 * content to ShareSDK for one platform, calls the delete listener, or sends a request through
 * NetworkManager whose outcome shows as a toast. Nothing is reset after a tap, so a reused
 * instance keeps the previous values until they are set again.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnShareDeleteClickListener;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ShareParamsUtil;
import com.melletix.android.chenssh.util.ToastUtils;

import java.util.HashMap;
import org.json.JSONObject;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * The share sheet: WeChat, QQ and Weibo, and below them the actions that fit the content
 * (isMyPosts): MINE (1) offers delete, which goes to the delete listener with the id and
 * position set; OTHERS (0) offers report and block (the user set with setBlackInfo); any other
 * value offers only sharing. showDialog sets what is shared and shows the sheet.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Values for isMyPosts; any other int, such as the -1 used at start-up, hides delete, report
     * and block alike.
     */
    public static final int OTHERS = 0;
    public static final int MINE = 1;
    /** setType value for life shows, which are reported through their own path. */
    public static final int TYPE_LIFE_SHOW = 1;

    private Context mContext;
    private TextView delete;
    private TextView report;
    private TextView shield;

    private String title;
    private String pic;
    private String url;
    private String content;
    private String from;
    /**
     * Shared by delete and report: the same id goes to the delete listener and into the report
     * request.
     */
    private String id;
    private String blackUid;
    private String blackType;
    private int position;
    /**
     * Only compared with TYPE_LIFE_SHOW; every other value, including the default 0, sends reports
     * to the posts call.
     */
    private int type;
    private int useInterface;
    private boolean finishActivity;
    private OnShareDeleteClickListener deleteListener;

    public ShareDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.text_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.text_share_qq).setOnClickListener(this);
        view.findViewById(R.id.text_share_sina).setOnClickListener(this);
        view.findViewById(R.id.text_share_cancel).setOnClickListener(this);
        delete = (TextView) view.findViewById(R.id.text_share_delete);
        report = (TextView) view.findViewById(R.id.text_share_report);
        shield = (TextView) view.findViewById(R.id.text_share_shield);
        delete.setOnClickListener(this);
        report.setOnClickListener(this);
        shield.setOnClickListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        attributes.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
        // Hides all three actions until the caller picks a mode, so a sheet shown without
        // isMyPosts offers sharing only.
        isMyPosts(-1);
    }

    /**
     * Which actions the sheet offers: MINE, OTHERS, or share only for anything else.
     */
    public void isMyPosts(int which) {
        // Report and block are always shown or hidden together, and delete never appears alongside
        // them.
        delete.setVisibility(which == MINE ? View.VISIBLE : View.GONE);
        report.setVisibility(which == OTHERS ? View.VISIBLE : View.GONE);
        shield.setVisibility(which == OTHERS ? View.VISIBLE : View.GONE);
    }

    public void setID(String id) {
        this.id = id;
    }

    /**
     * The user that block puts on the blacklist, and the kind of content ("1" posts, "2" life
     * shows, "3" comments).
     */
    public void setBlackInfo(String uId, String dataType) {
        this.blackUid = uId;
        this.blackType = dataType;
    }

    public void setDeleteListener(OnShareDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseInterface(int useInterface) {
        this.useInterface = useInterface;
    }

    /**
     * Not used by the sheet itself; it is handed back unchanged with the id when delete is tapped.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Whether deleting also closes the screen the sheet was opened from.
     */
    public void isFinishActivity(boolean finish) {
        this.finishActivity = finish;
    }

    /**
     * Sets what is shared (title, picture URL, link, text, and where it comes from) and shows
     * the sheet.
     */
    public void showDialog(String title, String pic, String url, String content, String from) {
        this.title = title;
        this.pic = pic;
        this.url = url;
        this.content = content;
        this.from = from;
        // The content fields are stored before show(), so the share buttons read the values from
        // this call.
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes first for every button, so cancel, which falls to the default branch,
        // does nothing else.
        dismiss();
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
            case R.id.text_share_delete:
                if (deleteListener != null) {
                    deleteListener.onClick(id, position);
                }
                // Finishing is tied to the delete tap, not to the delete succeeding, and needs the
                // dialog to have been built with an Activity; with another context the flag has no
                // effect.
                if (finishActivity && mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
                break;
            case R.id.text_share_report:
                report();
                break;
            case R.id.text_share_shield:
                shield();
                break;
            default:
                break;
        }
    }

    private void share(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.makeToast(mContext, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.makeToast(mContext, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.makeToast(mContext, "取消分享");
            }
        });
        // ShareParamsUtil builds the platform's parameters from the fields stored by showDialog;
        // the listener set just before only reports the result as a toast.
        platform.share(ShareParamsUtil.setParams(title, pic, url, content, platform));
    }

    private void report() {
        // Common parameters come from AppUtils.getParams, with the content id added on top.
        RequestParams params = AppUtils.getParams(mContext);
        params.put("id", id);
        CallBack.CommonCallback callback = new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(mContext, "举报成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(mContext, msg);
            }
        };
        // Life shows and other content go to different report calls; both use the same parameters
        // and callback.
        if (type == TYPE_LIFE_SHOW) {
            NetworkManager.reportLifeShow(mContext, params, callback);
        } else {
            NetworkManager.reportPosts(mContext, params, callback);
        }
    }

    private void shield() {
        RequestParams params = AppUtils.getParams(mContext);
        params.put("black_uid", blackUid);
        params.put("type", blackType);
        NetworkManager.setBlackList(mContext, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                // The answer is the whole reply: 0 blocked and 2 blocked before show the server's message.
                JSONObject answer = (JSONObject) data;
                // optInt falls back to 1 when errcode is missing or not a number, which lands on
                // the failure toast. For example {"errcode":2,"errmsg":"…"} shows the server's
                // text, while {"errcode":5} shows the fixed failure text.
                int errcode = answer.optInt("errcode", 1);
                ToastUtils.makeToast(mContext, errcode == 0 || errcode == 2 ? answer.optString("errmsg") : "屏蔽失败");
            }

            @Override
            public void onFailure(String msg) {
                // A network or server failure shows the same fixed text as a rejected block, not
                // the message passed in, unlike report, which shows that message.
                ToastUtils.makeToast(mContext, "屏蔽失败");
            }
        });
    }
}
