/*
 * Shows the details of an order whose receipt has been confirmed, then sends the user either back
 * to the shop home or on to writing reviews. initView reads the order id from the launching
 * intent. initData's getData then uses it to fetch receipt data and switches the base activity's
 * loading, no-data, no-network or failure state. On success it fills in the address, price, order
 * number, delivery time and a two-column "both see" product grid. The review button sends a second
 * request for order details, which become a JSON list of goods to review passed to
 * ShopCommentActivity.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.shop.CommentInfo;
import com.melletix.android.chenssh.model.shop.OrderDetailsInfo;
import com.melletix.android.chenssh.model.shop.ReceiptDataInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.TimeUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.MyStaggeredGridLayoutManager;
import com.melletix.android.chenssh.view.adapter.shop.ALLWatchingAdapter;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：确认收货
 */
public class ConfirmReceiptActivity extends BaseShopActivity {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text_prompt)
    TextView textPrompt;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_addr)
    TextView textAddr;
    @BindView(R.id.text_detial_addr)
    TextView textDetialAddr;
    @BindView(R.id.text_order_price)
    TextView textOrderPrice;
    @BindView(R.id.text_order_number)
    TextView textOrderNumber;
    @BindView(R.id.text_tishi)
    TextView textTishi;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.all_watching)
    View allWatching;
    @BindView(R.id.recycle_all_watching)
    RecyclerView recycleAllWatching;
    @BindView(R.id.refresh_text)
    TextView refreshText;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.linear_no_network)
    LinearLayout linearNoNetwork;
    /**
     * Created only when the "both see" list is non-empty; otherwise it stays null.
     */
    private ALLWatchingAdapter watchingAdapter;
    private String orderId;
    private String content;

    @Override
    public int initContentView() {
        return R.layout.activity_confirm_receipt;
    }

    @Override
    public void initView() {
        // The loading state is shown before any request starts; getData's callbacks replace it
        // with content or an error state.
        showLoading();
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);
        textGoodsTitleReturn.setText("确认收货");
        // Must be set before initData runs, since getData and getOrderInfo both send this value; a
        // missing extra leaves it null.
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initData() {
        getData();
    }

    @OnClick({R.id.text_goods_return_dj, R.id.btn_return, R.id.btn_evaluation})
    public void onViewClicked(View view) {
        //意图
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                this.finish();
                break;
            case R.id.btn_return:
                intent.setClass(this, ShopMainActivity.class);
                this.startActivity(intent);
                // Posted after ShopMainActivity is started, so DataSynEvent subscribers receive
                // code 1 with "setFragmentView"; this activity then finishes and leaves the back
                // stack.
                EventBus.
                        getDefault().
                        post(new DataSynEvent(1, "setFragmentView"));
                this.finish();
                break;
            case R.id.btn_evaluation:
                getOrderInfo();
                break;
        }
    }

    //获取评论信息
    private void getOrderInfo() {
        // Uses the shared base params from AppUtils plus the order id under key "id", unlike
        // getData, which sends it as "order_id".
        RequestParams params = AppUtils.getParams(ConfirmReceiptActivity.this);
        //订单号
        params.put("id", orderId);
        NetworkManager.orderDetails(this, params,
                new CallBack.CommonCallback<OrderDetailsInfo>() {
                    @Override
                    public void onSuccess(OrderDetailsInfo orderDetailsInfo) {
                        if (orderDetailsInfo != null) {
                            List<CommentInfo> commentInfoList = new ArrayList<CommentInfo>();
                            // Each goods line of the order becomes one CommentInfo, and the store
                            // id is taken from the order itself, so every entry carries the same
                            // store; an order with three goods yields three entries.
                            for (int i = 0; i < orderDetailsInfo.getContent().size(); i++) {
                                CommentInfo commentInfo = new CommentInfo();
                                OrderDetailsInfo.ContentBean data = orderDetailsInfo.getContent().get(i);
                                commentInfo.setGoods_name(data.getGoods_name());
                                commentInfo.setGoods_price(data.getPrice());
                                commentInfo.setId(data.getGoods_id());
                                commentInfo.setImage_url(data.getThumb());
                                commentInfo.setStore_id(orderDetailsInfo.getStore_id());
                                commentInfoList.add(commentInfo);
                            }

                            // When storage permission is not yet granted, only the permission
                            // request is made and the comment screen is not opened in this call;
                            // nothing in this method reopens it afterwards.
                            if (ContextCompat.checkSelfPermission(ConfirmReceiptActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                //存储权限
                                ActivityCompat.requestPermissions(ConfirmReceiptActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            } else {
                                //意图
                                Intent intent = new Intent();
                                intent.setClass(ConfirmReceiptActivity.this, ShopCommentActivity.class);
                                // The review list is sent as a Gson JSON string under "content",
                                // with the order id under "id"; this screen finishes once the
                                // comment screen has started.
                                intent.putExtra("content", AppUtils.getGson().toJson(commentInfoList));
                                intent.putExtra("id",orderId);
                                ConfirmReceiptActivity.this.startActivity(intent);
                                ConfirmReceiptActivity.this.finish();
                            }
                        } else {
                            // A null body and a failed request show the same toast and leave the
                            // user on this screen.
                            ToastUtils.makeToast(ConfirmReceiptActivity.this, "评论信息获取失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.makeToast(ConfirmReceiptActivity.this, "评论信息获取失败");
                    }
                });
    }

    private void getData() {
        RequestParams params = AppUtils.getParams(ConfirmReceiptActivity.this);
        //订单号
        params.put("order_id", orderId);

        //确认收货界面接口
        NetworkManager.getReceiptData(this, params, new CallBack.CommonCallback<ReceiptDataInfo>() {
            @Override
            public void onSuccess(ReceiptDataInfo data) {
                // Loading is dismissed only for a non-null body; a null body switches to the base
                // no-data state instead.
                if (data != null) {
                    dismissLoading();
                    setView(data);
                } else {
                    noData();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures are split by connectivity: with no network the no-network state is
                // shown, otherwise the generic load-failure state.
                if (!AppUtils.isNetworkAvailable(ConfirmReceiptActivity.this)) {
                    noNetwork();
                } else {
                    loadFail();
                }
            }
        });
    }

    /**
     * 数据
     * @param data
     */
    private void setView(ReceiptDataInfo data) {
        //收货人
        textName.setText("收货人：" + data.getOrder().getConsignee());
        //电话
        textPhone.setText(data.getOrder().getTel());
        //送货地址
        textAddr.setText(data.getOrder().getArea_name());
        //收货地址
        textDetialAddr.setText(data.getOrder().getAddress());
        //订单金额
        textOrderPrice.setText("￥" + data.getOrder().getOrder_money());
        //订单单号
        textOrderNumber.setText(data.getOrder().getOrder_id());
        //送货时间
        if(!StrUtil.isEmpty(data.getOrder().getTake_dateline())){
            // take_dateline holds seconds as decimal text, and multiplying by 1000 gives
            // milliseconds for TimeUtil, so "1600000000" becomes 1600000000000. Long.parseLong
            // throws for non-numeric text, and an empty value just clears the field.
            textTime.setText(TimeUtil.getDateToString1(Long.parseLong(data.getOrder().getTake_dateline())*1000));
        }else{
            textTime.setText("");
        }
        // An empty "both see" list hides the whole section; otherwise the section is shown, and
        // each call sets a fresh layout manager and adapter.
        if (data.getBoth_see().size() <= 0) {
            allWatching.setVisibility(View.GONE);
        } else {
            allWatching.setVisibility(View.VISIBLE);
            //需要两列的话
            MyStaggeredGridLayoutManager goodStaggeredGridLayoutManager =
                    new MyStaggeredGridLayoutManager(
                            2,
                            StaggeredGridLayoutManager.VERTICAL,
                            this);
            // GAP_HANDLING_NONE keeps items where they were first laid out, instead of letting the
            // staggered grid move them to close gaps between columns of uneven height.
            goodStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recycleAllWatching.setLayoutManager(goodStaggeredGridLayoutManager);
            watchingAdapter = new ALLWatchingAdapter(
                    this,
                    data.getBoth_see());
            recycleAllWatching.setAdapter(watchingAdapter);
        }
    }

    /**
     * EventBus 2 delivers DataSynEvent on the main thread to a method with this name when the
     * activity is registered; here the event is received and ignored.
     */
    public void onEventMainThread(DataSynEvent messageEvent) {
    }
}
