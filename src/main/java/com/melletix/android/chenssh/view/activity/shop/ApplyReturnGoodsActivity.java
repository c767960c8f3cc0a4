/*
 * Lets the user apply for an after-sale refund on one order item. It loads the refund page data,
 * lets the user choose the goods state and a reason from bottom popups, enter an amount and a
 * description, attach up to five photos, and submit after a confirmation dialog. The order key and
 * id come from the intent and are sent with both the page request and the final application.
 * Chosen photos are uploaded one at a time by a self-chaining uploadImage, which collects the
 * returned sources in srcList for publish to send as pic. The shared type field tells the single
 * popup listener which choice a tap fills, and isClick blocks a second submission while one is
 * pending.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.model.shop.RefundPageInfo;
import com.melletix.android.chenssh.model.shop.ResultInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.FullyGridLayoutManager;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.adapter.shop.GridImageAdapter;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.melletix.android.chenssh.view.widget.shop.dialog.ClearCartDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.RefundPopupWindow;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货页面
 */

public class ApplyReturnGoodsActivity extends BaseShopActivity{

    @BindView(R.id.text_goods_title_return) TextView textGoodsTitleReturn;
    @BindView(R.id.image_goods)             ImageView imageGoods;
    @BindView(R.id.tv_title)                TextView tvTitle;
    @BindView(R.id.tv_goods_flavor)         TextView tvGoodsFlavor;
    @BindView(R.id.tv_goods_num)            TextView tvGoodsNum;
    @BindView(R.id.tv_maxprice)             TextView tvMaxprice;
    @BindView(R.id.rl_goods_state)          RelativeLayout rlGoodsState;
    @BindView(R.id.tv_state)                TextView tvState;
    @BindView(R.id.rl_refund_reason)        RelativeLayout rlRefundReason;
    @BindView(R.id.tv_yuanying)             TextView tvYuanying;
    @BindView(R.id.tv_price)                EditText tvPrice;
    @BindView(R.id.tv_descript)             EditText tvDescript;
    @BindView(R.id.recycle_upload_image)    RecyclerView recycleUploadImage;
    @BindView(R.id.btn_refund)              Button btn;
    @BindView(R.id.scrollview)              ScrollView scrollView;

    /**
     * Created on the first submit click and reused after that.
     */
    private ClearCartDialog                 clearCartDialog;
    /**
     * Replaced by a fresh popup each time a choice row is tapped.
     */
    private RefundPopupWindow               popupWindow;
    private LoadingPopupWindow              loadingPopupWindow;
    /**
     * Set in getData's success path before setView runs, because setView reads its two lists.
     */
    private RefundPageInfo                  refundPageInfo ;

    @Override
    public int initContentView() {
        return R.layout.activity_apply_buy_after;
    }

    @Override
    public void initView() {

        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);

        textGoodsTitleReturn.setText("申请售后");
        // The loading state is ended by getData's callbacks through dismissLoading, noData or
        // loadFail.
        showLoading();

        // Defaults to 0 when the extra is missing; key and orderId are sent unchanged with both
        // getData and publish.
        key = getIntent().getIntExtra("key",0);
        orderId = getIntent().getStringExtra("orderId");

        tvPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        // Four thumbnails per row; the grid is capped at five images, matching setMaxSelectNum(5)
        // in openView.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycleUploadImage.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, 0);
        adapter.setSelectMax(5);
        recycleUploadImage.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureConfig.getPictureConfig().externalPicturePreview(ApplyReturnGoodsActivity.this, position, picks);
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private GridImageAdapter adapter;
    /**
     * Local files shown in the grid; the tapped index in the preview refers to this list.
     */
    private List<LocalMedia> picks = new ArrayList<>();
    /**
     * Server sources returned by uploads; after an upload run finishes, entry i belongs to picks
     * entry i.
     */
    private List<String> srcList = new ArrayList<>();
    /**
     * Number of uploads started in the current run, and so the index of the next pick to upload.
     */
    private int num = 0;
    private GridImageAdapter.onAddPicClickListener2 onAddPicClickListener= new GridImageAdapter.onAddPicClickListener2() {
        @Override
        public void onAddPicClick2(int type, int position, int item) {
            // type 0 comes from the add cell, type 1 from deleting an existing thumbnail.
            switch (type) {
                case 0://添加图片
                    openView(1, true, 1);
                    break;
                case 1://删除图片
                    // Removing the same index from both lists keeps them aligned; it holds only
                    // once srcList is as long as picks, i.e. after an upload run has finished.
                    picks.remove(position);
                    srcList.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    /**
     * Builds a fresh picker config on each call and installs it globally with PictureConfig.init
     * before opening; passing picks as the selected media starts the picker with the current
     * selection.
     */
    private void openView(int image, boolean showCamera, int selectMode) {
        FunctionConfig config = new FunctionConfig();
        config.setType(image);
        config.setEnablePixelCompress(false);//是否开启像素压缩
        config.setEnableQualityCompress(true);//是否开启质量压缩
        config.setMaxSelectNum(5);
        config.setSelectMode(selectMode);
        config.setShowCamera(showCamera);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setPreviewVideo(true);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(60);
        config.setCheckNumMode(true);
        config.setImageSpanCount(4);
        config.setSelectMedia(picks);
        config.setCompress(true);
        config.setCompressFlag(2);//1系统自带 或 2第三方 ，
        // Compressed output is bounded to 1080 by 1920, and uploadImage sends each item's
        // compressed path.
        config.setCompressW(1080);
        config.setCompressH(1920);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.green));
        config.setCheckedBoxDrawable(R.drawable.select_cb);
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null or empty result leaves picks, srcList and the grid as they were.
            if(resultList!=null&&resultList.size()>0){
                // picks is replaced wholesale, so every image is uploaded again from index 0.
                picks = resultList;
                srcList.clear();
                // Resetting srcList and num before the first call starts the chain at pick 0.
                num = 0;
                adapter.setList(picks);
                showPopup();//上传图片可能需要时间,增加等待提示窗口
                uploadImage(picks.get(num).getCompressPath());
            }

        }
    };

    /**
     * Uploads picks one after another: each success appends the returned source and, while picks
     * remain, calls itself for the next index. With three picks, the call for index 0 sets num to
     * 1; on success 1 < 3 sends index 1 with num 2, then index 2 with num 3. The third success
     * finds 3 < 3 false and ends with a toast and a grid refresh.
     */
    public void uploadImage(String path) {
        try {
            // Incremented before the request, so inside onSuccess num already points at the next
            // pick.
            num++;
            RequestParams params = AppUtils.getParams(ApplyReturnGoodsActivity.this);
            params.put("image",new File(path));
            NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {
                @Override
                public void onSuccess(UploadImage data) {
                        srcList.add(data.getSrc());
                        if(num<picks.size()){//图片还没上传完
                            uploadImage(picks.get(num).getCompressPath());
                        }else{
                            ToastUtils.makeToast(ApplyReturnGoodsActivity.this,"图片上传成功");
                            adapter.notifyDataSetChanged();
                            dismissPopup();
                        }
                }
                @Override
                public void onFailure(String msg) {
                    // Any failed upload drops the whole selection, including images already
                    // uploaded, so picks and srcList agree again after an error.
                    picks.clear();
                    srcList.clear();
                    num = 0;
                    adapter.notifyDataSetChanged();
                    dismissPopup();
                    ToastUtils.makeToast(ApplyReturnGoodsActivity.this,"图片上传失败");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dismissPopup();
            picks.clear();
            srcList.clear();
            num = 0;
            adapter.notifyDataSetChanged();
            ToastUtils.makeToast(ApplyReturnGoodsActivity.this,"图片上传失败");
        }
    }

    public void showPopup() {
        // Created once and reused; its text is reset on every show.
        if (loadingPopupWindow == null)
            loadingPopupWindow = new LoadingPopupWindow(this, 2);
        loadingPopupWindow.updateText("图片上传中");
        loadingPopupWindow.showMyDialog();
    }

    public void dismissPopup() {
        // Does nothing when there is no popup or it is already closed.
        if (null != loadingPopupWindow && loadingPopupWindow.isShowing()) {
            loadingPopupWindow.dismissMyDialog();
    }
    }

    private int key;
    private String orderId;
    private void getData(){
        //获取参数
        RequestParams params = AppUtils.getParams(this);
        params.put("key",key);
        params.put("id", orderId);

        NetworkManager.refundPage(this,params,new CallBack.CommonCallback<RefundPageInfo>(){
            @Override
            public void onSuccess(RefundPageInfo data) {
                // Only a non-null result ends loading and fills the page; null shows the empty
                // state.
                if(data!=null){
                    dismissLoading();
                    refundPageInfo = data;
                    setView(data);
                }else{
                    noData();
                }
            }

            @Override
            public void onFailure(String msg) {
                if(!StrUtil.isEmpty(msg)){
                    ToastUtils.makeToast(ApplyReturnGoodsActivity.this,msg);
                }
                // A failure while online shows the load-failed state; with no network it shows the
                // empty state.
                if(AppUtils.isNetworkAvailable(ApplyReturnGoodsActivity.this)){
                    loadFail();
                }else{
                    noData();
                }
            }
        });
    }

    private void setView(RefundPageInfo data) {//设置页面
        ImageLoadUtil.loadPosts(ApplyReturnGoodsActivity.this,data.getGoods().getThumb(),imageGoods);
        tvTitle.setText(data.getGoods().getName());
        tvGoodsFlavor.setText(data.getGoods().getSpec_string());
        tvMaxprice.setText("最多￥"+data.getMax_money());
        // These lists feed the two popups; the position tapped in them is what publish later sends
        // as the key.
        states = refundPageInfo.getIs_take();
        yuanyings = refundPageInfo.getReason();
    }

    private List<String> states = new ArrayList<>();
    private List<String> yuanyings = new ArrayList<>();

    private int type ;
    private String stateItem ;
    private String yuanyingItem ;
    private boolean isClick = true;
    @OnClick({R.id.text_goods_return_dj, R.id.rl_goods_state, R.id.rl_refund_reason, R.id.btn_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_state://物品状态
                // Set before the popup is shown so onItemClick knows which list and label the
                // tapped position belongs to.
                type = 1;
                showPopuWindow(states);
                break;

            case R.id.rl_refund_reason://退款原因
                type = 2;
                showPopuWindow(yuanyings);
                break;

            case R.id.btn_refund:
                // Submission always goes through this dialog; publish runs only from its tv_ok
                // button.
                if(clearCartDialog==null){

                    clearCartDialog = new ClearCartDialog(this,onClickClearListener);
                }
                clearCartDialog.setTextView("确定退款？");
                clearCartDialog.show();

                break;

            case R.id.text_goods_return_dj:
                finish();
                break;
        }
    }


    /**
     * Checks in order: goods state chosen, reason chosen, amount not empty; the description may be
     * empty. The first failing check shows its toast and nothing is sent.
     */
    private void publish(){
        if(tvState.getText().toString().trim().equals("请选择")){
            ToastUtils.makeToast(this,"请选择货物状态");
        }else if(tvYuanying.getText().toString().trim().equals("请选择")){
            ToastUtils.makeToast(this,"请选择退款原因");
        }else {
            String money = tvPrice.getText().toString().trim();
            String descirp = tvDescript.getText().toString().trim();
            if(StrUtil.isEmpty(money)){
                ToastUtils.makeToast(this,"请输入退款金额");
            }else {
                // Cleared before the request and set back in both callbacks, so confirm clicks are
                // ignored while the request is pending.
                isClick = false;
                //获取参数
                RequestParams params = AppUtils.getParams(this);
                params.put("key", key);
                params.put("id", orderId);
                params.put("is_take_key", stateItem);
                params.put("reason_key", yuanyingItem);
                params.put("money", money);
                params.put("detail", descirp);
                // Sends the server sources from uploadImage, not local paths; the list may be
                // empty.
                params.put("pic",srcList);

                NetworkManager.applyRefund(this, params, new CallBack.CommonCallback<ResultInfo>() {
                    @Override
                    public void onSuccess(ResultInfo data) {
                        isClick = true;
                        // A null result counts as success; a non-null one shows its errmsg when
                        // present, and the screen closes in both branches.
                        if (data == null) {
                            ToastUtils.makeToast(ApplyReturnGoodsActivity.this, "申请成功");
                            finish();
                        } else {
                            if (!StrUtil.isEmpty(data.getErrmsg())) {
                                ToastUtils.makeToast(ApplyReturnGoodsActivity.this,data.getErrmsg());
                            } else {
                                ToastUtils.makeToast(ApplyReturnGoodsActivity.this, "申请成功");
                            }
                           finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isClick = true;
                        if (StrUtil.isEmpty(msg)) {
                            ToastUtils.makeToast(ApplyReturnGoodsActivity.this, "申请失败");
                        } else {
                            ToastUtils.makeToast(ApplyReturnGoodsActivity.this, msg);
                        }
                    }
                });
            }
        }
    }

    private void showPopuWindow(List<String> list) {//显示弹出框
        // Any open popup is dismissed before the new one is built, so only one is shown at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        popupWindow = new RefundPopupWindow(this,list,onClickSearchListener);
        popupWindow.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
    }

    private OnClickSearchListener onClickSearchListener = new OnClickSearchListener(){

        @Override
        public void onItemClick(View view, int position) {
            // position indexes the list the popup was built with; it is stored as a string and
            // sent by publish as is_take_key or reason_key.
            if(type==1){//货物状态
                tvState.setText(states.get(position));
                stateItem = position+"";
            }else{//退款原因
                tvYuanying.setText(yuanyings.get(position));
                yuanyingItem = position+"";
            }
            popupWindow.dismiss();
        }
    };

    private OnClickClearListener onClickClearListener = new OnClickClearListener() {
        @Override
        public void onClearListener(View view, String id, String type, String content) {
            switch (view.getId()) {
                case R.id.tv_ok:
                    // isClick is false while a refund request is pending, so the click is dropped.
                    if(isClick){
                        publish();
                    }
                    break;
            }
        }

    };

    public void onEventMainThread(DataSynEvent event) {

    }

}
