/*
 * Lets the user rate and review each goods item of one order, then submits all reviews in one
 * request. initView reads the order id and a JSON list of items from the intent, and initData
 * builds one default CommentOperationInfo per item, so initView has to run first. CommentAdapter
 * shows the items and collects text, pictures and scores. On confirm, publishComment checks every
 * entry, turns each into a JSON string and sends them joined as one array. On success it opens
 * MyEvaluationActivity and finishes; canClick blocks new submissions from the click until a
 * callback or a failed check resets it.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.shop.CommentInfo;
import com.melletix.android.chenssh.model.shop.CommentOperationInfo;
import com.melletix.android.chenssh.model.shop.ResultInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.adapter.shop.CommentAdapter;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.yalantis.ucrop.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表评论
 */
public class ShopCommentActivity extends BaseShopActivity {
    @BindView(R.id.recycle_comment)
    RecyclerView recycleComment;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.relative_title_right)
    RelativeLayout relativeTitleRight;
    private CommentAdapter commentAdapter;
    /**
     * Parsed from the "content" extra; entry i belongs with operation entry i, and publishComment
     * reads goods and store ids from it by that index.
     */
    private List<CommentInfo> commentInfos;
    /**
     * Filled in the same order as commentInfos; publishComment reads the list back from the
     * adapter, not from this field.
     */
    private List<CommentOperationInfo> operationInfos;//评论集合
    private String orderId;
    /**
     * Cleared on the confirm click, set again when a check fails and in both network callbacks.
     */
    private boolean canClick = true;//避免重复点击
    /**
     * True when publishComment stopped at an entry with missing content or a missing score, which
     * means nothing is sent.
     */
    private boolean isNull = false;
    private LoadingPopupWindow loadingPopupWindow;

    @Override
    public int initContentView() {
        return R.layout.activity_shop_comment;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.color_e), null);
        textGoodsTitleReturn.setText("发表评价");
        orderId = getIntent().getStringExtra("id");
        String getStr = getIntent().getStringExtra("content");
        commentInfos = AppUtils.getGson().fromJson(getStr, new TypeToken<List<CommentInfo>>() {
        }.getType());

    }

    @Override
    public void initData() {
        operationInfos = new ArrayList<>();
        // Default per item: up to 5 pictures, no pictures yet, not anonymous, state 1, and all
        // three scores at 0.
        for (int i = 0; i < commentInfos.size(); i++) {
            CommentOperationInfo operationInfo = new CommentOperationInfo();
            //设置照片最大可选张数
            operationInfo.setMaxSelectNum(5);
            operationInfo.setNum(0);
            List<LocalMedia> picks = new ArrayList<>();
            List<String> srcList = new ArrayList<>();
            operationInfo.setPicks(picks);
            operationInfo.setSrcList(srcList);
            //是否匿名
            operationInfo.setAnonymous(false);
            operationInfo.setState(1);//1为好评
            // A score of 0 means unrated, and publishComment refuses to submit while any of the
            // three is still 0, so the user must set all of them.
            operationInfo.setDescripCode(0);
            operationInfo.setLogisticsCode(0);
            operationInfo.setServiceCode(0);
            operationInfos.add(operationInfo);
        }
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(true);
        recycleComment.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(this, commentInfos, operationInfos);
        recycleComment.setAdapter(commentAdapter);
    }

    @OnClick({R.id.btn_ok, R.id.text_goods_return_dj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Only the first tap goes through; later taps do nothing until canClick is reset.
                if (canClick) {
                    canClick = false;
                    publishComment();
                }
                break;
            case R.id.text_goods_return_dj:
                finish();
                break;
        }
    }

    /**
     * The popup is created on first use and reused afterwards, with its text set again before each
     * show.
     */
    public void showPopup() {
        if (loadingPopupWindow == null) {
            loadingPopupWindow = new LoadingPopupWindow(this, 2);
        }
        loadingPopupWindow.updateText("发表评论中");
        loadingPopupWindow.showMyDialog();
    }

    /**
     * Does nothing when the popup was never created or is already hidden, so both callbacks can
     * call it unconditionally.
     */
    public void dismissPopup() {
        if (loadingPopupWindow != null) {
            if (loadingPopupWindow.isShowing()) {
                loadingPopupWindow.dismissMyDialog();
            }
        }
    }

    private void publishComment() {
        List<CommentOperationInfo> operationInfos = commentAdapter.getOperationInfos();
        List<String> objects = new ArrayList<>();
        isNull = false;
        // The loop stops at the first invalid entry and shows one toast, and the objects built
        // before it are thrown away by the isNull return below.
        for (int i = 0; i < operationInfos.size(); i++) {
            JSONObject jsonObject;
            // Stays empty when the entry has no pictures, so "pictures" is sent as an empty
            // string.
            String src = "";
            CommentOperationInfo operationInfo = operationInfos.get(i);
            if (TextUtils.isEmpty(operationInfo.getContent())) {
                isNull = true;
                ToastUtils.makeToast(this, "请输入评论内容");
                break;
            } else if (operationInfo.getDescripCode() == 0 || operationInfo.getLogisticsCode() == 0 || operationInfo.getServiceCode() == 0) {
                ToastUtils.makeToast(this, "请为商品评价打分");
                isNull = true;
                break;
            } else {
                //图片集合
                if (operationInfos.get(i).getSrcList().size() > 0) {
                    // Joins the picture paths with commas, for example ["a.jpg", "b.jpg"] gives
                    // "a.jpg,b.jpg".
                    String oldStr = getStrPictures(operationInfos.get(i).getSrcList());
                    src += oldStr;
                }
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("pictures", src);
                    // Every entry carries the same order id; only goods_id and store_id differ per
                    // item.
                    jsonObject.put("id", orderId);
                    jsonObject.put("goods_id", commentInfos.get(i).getId());
                    jsonObject.put("store_id", commentInfos.get(i).getStore_id());
                    // The three scores go as one string in the order description, logistics,
                    // service, for example 5, 4 and 3 give "5,4,3".
                    jsonObject.put("cmt_grade", operationInfo.getDescripCode() + "," + operationInfo.getLogisticsCode() + "," + operationInfo.getServiceCode());
                    jsonObject.put("type", operationInfo.getState());
                    jsonObject.put("content", operationInfo.getContent());
                    if (operationInfo.isAnonymous()) {
                        jsonObject.put("is_hide", "1");
                    } else {
                        jsonObject.put("is_hide", "0");
                    }
                    objects.add(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isNull) {
            canClick = true;
            return;
        } else {
            showPopup();
            RequestParams params = AppUtils.getParams(this);
            // List.toString joins the already-serialized objects as "[{...}, {...}]". The replace
            // calls then remove quotes around brackets and collapse escaped slashes.
            String str4 = objects.toString()
                    .replace("\"[", "[")
                    .replace("]\"", "]")
                    .replace("\\\\\\/", "/");
            params.put("content", str4);
            // Both callbacks hide the base loading view and the popup and make the button
            // clickable again.
            NetworkManager.publishComment(this, params, new CallBack.CommonCallback<ResultInfo>() {
                @Override
                public void onSuccess(ResultInfo data) {
                    dismissLoading();
                    dismissPopup();
                    ToastUtils.makeToast(ShopCommentActivity.this, "评论成功");
                    // Posts the same event that ViewLogisticsActivity posts after a confirmed
                    // receipt.
                    EventBus.getDefault().post(new DataSynEvent(3, "4"));
                    Intent intent = new Intent(ShopCommentActivity.this, MyEvaluationActivity.class);
                    intent.putExtra("orderId", orderId);
                    // Tells MyEvaluationActivity whether the order had several items ("2") or one
                    // ("1").
                    if (commentInfos.size() > 1) {
                        intent.putExtra("type", "2");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    startActivity(intent);
                    canClick = true;
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoading();
                    dismissPopup();
                    canClick = true;
                    // Shows the server message if there is one, otherwise a generic failure text.
                    if (!StrUtil.isEmpty(msg)) {
                        ToastUtils.makeToast(ShopCommentActivity.this, msg);
                    } else {
                        ToastUtils.makeToast(ShopCommentActivity.this, "评论失败");
                    }
                }
            });
        }


    }

    /**
     * Joins with "," and no trailing comma; an empty list gives "" and one element gives that
     * element unchanged.
     */
    public String getStrPictures(List<String> list) {
        String str = "";
        for (int j = 0; j < list.size(); j++) {
            String imageStr = list.get(j);
            if (j == 0) {
                str += imageStr;
            } else {
                str += "," + imageStr;
            }

        }
        return str;
    }

    /**
     * Has no body, so events delivered here change nothing on this screen.
     */
    public void onEventMainThread(DataSynEvent event) {

    }

}
