/*
 * Loads one shop order by the id passed in the launching intent and shows its details, then turns
 * the order's status into three action buttons whose current labels decide what a tap does.
 * initView reads that id and loads the region tables; initData then calls getData, whose success
 * stores the order in orderDetailsInfo and hands it to setView, which fills every bound view.
 * Because initView sets the id, it has to run before getData. Button actions call the network
 * helpers: delete, confirm receipt, remind, extend receipt. Delete and confirm also post a
 * DataSynEvent on EventBus and close this screen.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.interfaces.shop.OnItemClickListener;
import com.melletix.android.chenssh.model.shop.CityInfo;
import com.melletix.android.chenssh.model.shop.CommentInfo;
import com.melletix.android.chenssh.model.shop.MsgInfo;
import com.melletix.android.chenssh.model.shop.OrderDetailsInfo;
import com.melletix.android.chenssh.model.shop.ResultInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.TimeUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.util.shop.XmLCityUtil;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.adapter.shop.OrderDetailsAdapter;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.ClearCartDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.ConfirmReceiptDialog;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//订单详情
public class OrderDetailsActivity extends BaseShopActivity {

    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.relative_bg)
    RelativeLayout relativeBg;
    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.text_describe)
    TextView textDescribe;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.city_image)
    ImageView cityImage;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_detial_addr)
    TextView textDetialAddr;
    @BindView(R.id.text_addr)
    TextView textAddr;
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.recycle_order_details)
    RecyclerView recycleOrderDetails;
    @BindView(R.id.text_pay_time)
    TextView textPayTime;
    @BindView(R.id.text_freight)
    TextView textFreight;
    @BindView(R.id.btn_comment)
    TextView btnComment;
    @BindView(R.id.btn_del_order)
    TextView btnDelOrder;
    @BindView(R.id.btn_go_other)
    TextView btnGoOther;
    @BindView(R.id.text_order_number)
    TextView textOrderNumber;
    @BindView(R.id.text_alipay_number)
    TextView textAlipayNumber;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_transaction_time)
    TextView textTransactionTime;
    @BindView(R.id.relative_title_right)
    RelativeLayout relativeTitleRight;
    @BindView(R.id.text_state)
    TextView textState;
    @BindView(R.id.image_people_xx)
    ImageView imagePeopleXx;
    @BindView(R.id.image_xx)
    ImageView imageXx;
    @BindView(R.id.image_more)
    CircleImageView imageMore;
    @BindView(R.id.image2)
    CircleImageView image2;
    @BindView(R.id.image1)
    CircleImageView image1;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.btn_groups_details)
    TextView btnGroupsDetails;
    @BindView(R.id.ll_pintuan)
    LinearLayout llPintuan;
    @BindView(R.id.text_tishi)
    TextView textTishi;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_coupon)
    TextView textCoupon;
    @BindView(R.id.text_subsidy)
    TextView textSubsidy;
    @BindView(R.id.text_right)
    TextView textRight;
    private ShareDialog shareDialog;
    /**
     * Order id taken from the "id" intent extra. It is sent by getData, delayed, remindDeliver and
     * confirmReceipt, and passed to the screens this activity opens.
     */
    private String id;
    private ConfirmReceiptDialog confirmReceiptDialog;
    /**
     * Null until the first successful load. The click handlers and showShareDialog read it, so
     * they rely on setView having run.
     */
    private OrderDetailsInfo orderDetailsInfo;
    /**
     * Lookup tables from XmLCityUtil, searched by postcode when setView turns the comma-separated
     * Myaddr into readable names.
     */
    private List<CityInfo> provinces;
    private List<CityInfo> citys;
    private List<CityInfo> areas;
    /**
     * Created on first delete request and reused afterwards; each use resets its text and order id
     * before it is shown.
     */
    private ClearCartDialog clearCartDialog;

    @Override
    public int initContentView() {
        // Layout whose views the @BindView fields refer to.
        return R.layout.activity_order_detials;
    }

    @Override
    public void initView() {
        // Reads all three region levels once per screen, so address decoding in setView needs no
        // further loading.
        XmLCityUtil xmLCityUtil = new XmLCityUtil(this);
        provinces = xmLCityUtil.getProvinces();
        citys = xmLCityUtil.getCitys();
        areas = xmLCityUtil.getAreas();
        // The loading state stays up until getData gets a non-null order; the null and failure
        // paths switch to noData, noNetwork or loadFail instead.
        showLoading();
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.color_e), null);
        textGoodsTitleReturn.setText("订单详情");
        // May be null if the launcher passed no extra; the request is still sent with it.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        // The only place the order request is started from this class.
        getData();
    }

    private void getData() {
        // AppUtils.getParams supplies the common request fields; only the order id is added here.
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.orderDetails(this, params, new CallBack.CommonCallback<OrderDetailsInfo>() {
            @Override
            public void onSuccess(OrderDetailsInfo data) {
                // A null body counts as "no data" rather than a failure, so the loading view is
                // not dismissed here and noData takes over.
                if (data != null) {
                    dismissLoading();
                    orderDetailsInfo = data;
                    setView(data);
                } else {
                    noData();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Splits failures by current connectivity: offline shows the no-network state,
                // anything else the generic load-failure state.
                if (!AppUtils.isNetworkAvailable(OrderDetailsActivity.this)) {
                    noNetwork();
                } else {
                    loadFail();
                }
            }

        });
    }

    /**
     * Fills the whole screen from one order. The status decides the header style and the three
     * button labels, then come group avatars, money lines, ids and timestamps, the goods list and
     * the decoded address. The button listeners set up here read the labels at tap time, so the
     * status branch must run before any tap is handled.
     */
    private void setView(OrderDetailsInfo data) {
        //拼团信息显示
        if(data.getGroup() != null){
            // An empty group list hides both the group hint and the avatar row; a null list hides
            // them too, in the else branch below.
            if(data.getGroup().size() <= 0) {
                textTishi.setVisibility(View.GONE);
                llPintuan.setVisibility(View.GONE);
            } else {
                textTishi.setVisibility(View.VISIBLE);
                llPintuan.setVisibility(View.VISIBLE);
            }
        } else {
            llPintuan.setVisibility(View.GONE);
            textTishi.setVisibility(View.GONE);
        }

        // Each handled status picks a background, an icon, the server's state text and a text
        // colour, then labels or hides the three buttons. For example, status 6 shows 延长收货, 查看物流
        // and 确认收货, all visible. Status values not handled here (1, 15, 16, or anything outside
        // 2–14 and 17) leave the header and buttons as the layout or an earlier call set them.
        if (data.getStatus() == 2) {
            setStyle(R.mipmap.order_detils_bg, R.mipmap.order_details_cancle, data.getState(), R.color.textColor_3);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", true);
            setBtnStyle(btnGoOther, "逛逛别家", true);
        } else if (data.getStatus() == 3) {
            // textState is set for every handled status except 2, where it keeps its layout text.
            textState.setText("拼团中");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.pintuan_ing, data.getState(), R.color.white);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", false);
            setBtnStyle(btnGoOther, "邀请好友拼团", true);
        } else if (data.getStatus() == 4) {
            textState.setText("拼团失败");
            setStyle(R.mipmap.order_detils_bg, R.mipmap.order_detils_overtime, data.getState(), R.color.textColor_3);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", true);
            setBtnStyle(btnGoOther, "自己开团", true);
        } else if (data.getStatus() == 5) {
            textState.setText("拼团成功");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.order_detail_wait_send, data.getState(), R.color.white);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", false);
            setBtnStyle(btnGoOther, "提醒发货", true);
        } else if (data.getStatus() == 6) {
            textState.setText("拼团成功");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.order_details_send, data.getState(), R.color.white);
            setBtnStyle(btnComment, "延长收货", true);
            setBtnStyle(btnDelOrder, "查看物流", true);
            setBtnStyle(btnGoOther, "确认收货", true);
        } else if (data.getStatus() == 7) {
            textState.setText("拼团成功");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.order_detail_wait_send, data.getState(), R.color.white);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", false);
            setBtnStyle(btnGoOther, "逛逛别家", true);
        } else if (data.getStatus() == 8) {
            textState.setText("拼团成功");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.order_detail_wait_send, data.getState(), R.color.white);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "退货", false);
            setBtnStyle(btnGoOther, "逛逛别家", true);
        } else if (data.getStatus() == 9) {
            textState.setText("拼团成功");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.order_detail_wait_send, data.getState(), R.color.white);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", false);
            setBtnStyle(btnGoOther, "提醒卖家收货", false);
        } else if (data.getStatus() == 10) {
            textState.setText("拼团成功");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.order_details_ok, data.getState(), R.color.white);
            setBtnStyle(btnComment, "删除订单", true);
            setBtnStyle(btnDelOrder, "再来一单", true);
            setBtnStyle(btnGoOther, "评价", true);
        } else if (data.getStatus() == 11) {
            textState.setText("拼团成功");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.order_details_ok, data.getState(), R.color.white);
            setBtnStyle(btnComment, "删除订单", true);
            setBtnStyle(btnDelOrder, "再来一单", true);
            setBtnStyle(btnGoOther, "查看评价", true);
        } else if (data.getStatus() == 12) {
            textState.setText("拼团成功");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.order_details_ok, data.getState(), R.color.white);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", true);
            setBtnStyle(btnGoOther, "逛逛别家", true);
        } else if (data.getStatus() == 13) {
            textState.setText("拼团成功");
            setStyle(R.mipmap.order_detils_colour, R.mipmap.order_details_ok, data.getState(), R.color.white);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", true);
            setBtnStyle(btnGoOther, "逛逛别家", true);
        } else if (data.getStatus() == 14) {
            textState.setText("拼团失败");
            setStyle(R.mipmap.order_detils_bg, R.mipmap.order_details_cancle, data.getState(), R.color.textColor_3);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", false);
            setBtnStyle(btnGoOther, "删除订单", true);
        }  else if (data.getStatus() == 17) {
            textState.setText("拼团失败");
            setStyle(R.mipmap.order_detils_bg, R.mipmap.order_details_cancle, data.getState(), R.color.textColor_3);
            setBtnStyle(btnComment, "删除订单", false);
            setBtnStyle(btnDelOrder, "删除订单", false);
            setBtnStyle(btnGoOther, "删除订单", true);

        }

        //延长收货
        btnComment.setOnClickListener(new View.OnClickListener() {
            // Dispatches on the button's current label, not on the status, so renaming a label in
            // the status branch also changes which action runs here.
            @Override
            public void onClick(View view) {
                if (btnComment.getText().toString().equals("延长收货")) {
                    delayed();
                } else if (btnComment.getText().toString().equals("删除订单")) {
                    // Passes the field id, so the dialog deletes the order shown on this screen.
                    delOrderInfo(id);
                } else if (btnGoOther.getText().toString().equals("逛逛别家")) {
                    EventBus.getDefault().post(new DataSynEvent(0, "setFragmentView"));
                    finish();
                }
            }
        });
        //查看物流
        btnDelOrder.setOnClickListener(new View.OnClickListener() {
            // Same label-driven dispatch as above, applied to the middle button.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (btnDelOrder.getText().toString().equals("查看物流")) {
                    intent.setClass(OrderDetailsActivity.this, ViewLogisticsActivity.class);
                    // The logistics screen gets both the tracking number and the order id.
                    intent.putExtra("number", orderDetailsInfo.getTracking_num());
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (btnDelOrder.getText().toString().equals("退货")) {

                } else if (btnDelOrder.getText().toString().equals("再来一单")) {
                    // Reorder opens the goods page for the first item only. get(0) needs the
                    // content list to have at least one entry.
                    if(!StrUtil.isEmpty(orderDetailsInfo.getContent().get(0).getGoods_id())){
                        intent.setClass(OrderDetailsActivity.this, GoodsDetailsActivity.class);
                        intent.putExtra("id", orderDetailsInfo.getContent().get(0).getGoods_id());
                        startActivity(intent);
                    }
                } else if (btnDelOrder.getText().toString().equals("删除订单")) {
                    delOrderInfo(id);
                } else if (btnGoOther.getText().toString().equals("逛逛别家")) {
                    EventBus.getDefault().post(new DataSynEvent(0, "setFragmentView"));
                    finish();
                }
            }
        });
        //邀请好友拼团
        btnGoOther.setOnClickListener(new View.OnClickListener() {

            // The right-hand button carries most status-specific actions, chosen by its current
            // label.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (btnGoOther.getText().toString().equals("逛逛别家")) {
                    EventBus.getDefault().post(new DataSynEvent(0, "setFragmentView"));
                    finish();
                } else if (btnGoOther.getText().toString().equals("邀请好友拼团")) {
                    // Shares the group-buy invitation using the share block of the loaded order.
                    showShareDialog();
                } else if (btnGoOther.getText().toString().equals("自己开团")) {
                    intent.setClass(OrderDetailsActivity.this, GoodsDetailsActivity.class);
                    // Starting a new group opens the first item's goods page, like the reorder
                    // path.
                    intent.putExtra("id", orderDetailsInfo.getContent().get(0).getGoods_id());
                    startActivity(intent);
                } else if (btnGoOther.getText().toString().equals("提醒发货")) {
                    // Argument 0 reminds the seller to ship; 1, below, reminds about receipt.
                    remindDeliver(0);
                } else if (btnGoOther.getText().toString().equals("确认收货")) {
                    if (confirmReceiptDialog == null) {
                        // The dialog is built once and reused. Its item click leads to
                        // confirmReceipt through onItemClickListener.
                        confirmReceiptDialog = new ConfirmReceiptDialog(OrderDetailsActivity.this, onItemClickListener);
                    }
                    // Resets the dialog to its first state before each showing.
                    confirmReceiptDialog.setData(0);
                    confirmReceiptDialog.show();
                } else if (btnGoOther.getText().toString().equals("提醒卖家收货")) {
                    remindDeliver(1);
                } else if (btnGoOther.getText().toString().equals("评价")) {
                    // Builds one CommentInfo per ordered item, copying name, price, goods id and
                    // thumbnail, with the order's store id on each.
                    List<CommentInfo> commentInfos= new ArrayList<>();
                    for(int i = 0; i < orderDetailsInfo.getContent().size(); i++){
                        OrderDetailsInfo.ContentBean contentBean = orderDetailsInfo.getContent().get(i);
                        CommentInfo commentInfo = new CommentInfo();
                        commentInfo.setGoods_name(contentBean.getGoods_name());
                        commentInfo.setGoods_price(contentBean.getPrice());
                        commentInfo.setId(contentBean.getGoods_id());
                        commentInfo.setImage_url(contentBean.getThumb());
                        commentInfo.setStore_id(orderDetailsInfo.getStore_id());
                        commentInfos.add(commentInfo);
                    }
                    // Without storage permission this tap only asks for it and does not open the
                    // comment screen; a later tap, once the permission is granted, goes to the
                    // else branch.
                    if (ContextCompat.checkSelfPermission(OrderDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(OrderDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    } else {
                        intent.setClass(OrderDetailsActivity.this, ShopCommentActivity.class);
                        // The item list travels as a JSON string made with the shared Gson
                        // instance, alongside the order id.
                        intent.putExtra("content", AppUtils.getGson().toJson(commentInfos));
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                } else if (btnGoOther.getText().toString().equals("查看评价")) {
                    intent.setClass(OrderDetailsActivity.this, MyEvaluationActivity.class);
                    intent.putExtra("orderId", id);
                    // The "type" extra is 2 when the order holds more than one item and 1 for a
                    // single item.
                    if(orderDetailsInfo.getContent().size() > 1){
                        intent.putExtra("type", 2);
                    } else {
                        intent.putExtra("type", 1);
                    }
                    startActivity(intent);
                } else if (btnDelOrder.getText().toString().equals("删除订单")) {
                    delOrderInfo(id);
                }
            }
        });
        // Shows up to three member avatars. For example, 5 members load the first three pictures
        // and reveal imageMore. If getGroup() is null the first size() call throws, the catch
        // absorbs it, and the visibility set at the top of setView stays.
        try{
            if (data.getGroup().size() == 0) {
                llPintuan.setVisibility(View.GONE);
            } else if (data.getGroup().size() == 1) {
                llPintuan.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadIcon(this, data.getGroup().get(0).getUser_pic(), imageHead);

            } else if (data.getGroup().size() == 2) {
                llPintuan.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadIcon(this, data.getGroup().get(0).getUser_pic(), imageHead);
                ImageLoadUtil.loadIcon(this, data.getGroup().get(1).getUser_pic(), image1);
            } else if (data.getGroup().size() == 3) {
                llPintuan.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadIcon(this, data.getGroup().get(0).getUser_pic(), imageHead);
                ImageLoadUtil.loadIcon(this, data.getGroup().get(1).getUser_pic(), image1);
                ImageLoadUtil.loadIcon(this, data.getGroup().get(2).getUser_pic(), image2);
            } else if (data.getGroup().size() > 3) {
                llPintuan.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadIcon(this, data.getGroup().get(0).getUser_pic(), imageHead);
                ImageLoadUtil.loadIcon(this, data.getGroup().get(1).getUser_pic(), image1);
                ImageLoadUtil.loadIcon(this, data.getGroup().get(2).getUser_pic(), image2);
                imageMore.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }
        // Receiver name, phone, address, store name and freight are shown as the server sent them,
        // with fixed label prefixes.
        textName.setText("收货人：" + data.getConsignee());
        textPhone.setText(data.getTel());
        textDetialAddr.setText(data.getAddress());
        tvShopName.setText(data.getStore_anme());
        textFreight.setText("运费：￥" + data.getMail_money());
        // Only the order total goes through StrUtils.decimal; coupon, subsidy and freight are
        // printed as received.
        textPrice.setText("￥" + StrUtils.decimal(data.getMoney()));
        // Coupon and subsidy lines appear only for amounts above zero, shown with a leading minus.
        // For example, a coupon of 5 shows "优惠券：￥-5".
        if(data.getCoupon_money() <= 0){
            textCoupon.setVisibility(View.GONE);
        } else {
            textCoupon.setVisibility(View.VISIBLE);
            textCoupon.setText("优惠券：￥-" + data.getCoupon_money());
        }
        if(data.getFinal_pro() <= 0){
            textSubsidy.setVisibility(View.GONE);
        } else {
            textSubsidy.setVisibility(View.VISIBLE);
            textSubsidy.setText("补贴金：￥-" + data.getFinal_pro());

        }

        // Each id or timestamp line is hidden when its value is empty, so blank rows are never
        // shown.
        if (StrUtil.isEmpty(data.getTrade_no())) {
            textOrderNumber.setVisibility(View.GONE);
        } else {
            textOrderNumber.setVisibility(View.VISIBLE);
            textOrderNumber.setText("订单编号：" + data.getTrade_no());
        }
        if (StrUtil.isEmpty(data.getPay_no())) {
            textAlipayNumber.setVisibility(View.GONE);
        } else {
            textAlipayNumber.setVisibility(View.VISIBLE);
            textAlipayNumber.setText("支付交易号：" + data.getPay_no());
        }
        if (StrUtil.isEmpty(data.getOrder_dateline())) {
            textStartTime.setVisibility(View.GONE);
        } else {
            textStartTime.setVisibility(View.VISIBLE);
            // The server sends seconds as a decimal string; multiplying by 1000 gives the
            // milliseconds TimeUtil expects, e.g. "1500000000" becomes 1500000000000. A
            // non-numeric string makes Long.parseLong throw.
            textStartTime.setText("创建时间：" + TimeUtil.getDateToString1(Long.parseLong(data.getOrder_dateline()) * 1000));
        }
        if (StrUtil.isEmpty(data.getPay_dateline())) {
            textPayTime.setVisibility(View.GONE);
        } else {
            textPayTime.setVisibility(View.VISIBLE);
            textPayTime.setText("支付时间：" + TimeUtil.getDateToString1(Long.parseLong(data.getPay_dateline()) * 1000));
        }
        if (StrUtil.isEmpty(data.getSuc_dateline())) {
            textTransactionTime.setVisibility(View.GONE);
        } else {
            textTransactionTime.setVisibility(View.VISIBLE);
            textTransactionTime.setText("交易时间：" + TimeUtil.getDateToString1(Long.parseLong(data.getSuc_dateline()) * 1000));
        }
        // The store logo goes into cityImage.
        ImageLoadUtil.loadIcon(this, data.getLogo(), cityImage);
        //商品列表
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is switched on explicitly through this custom manager.
        linearLayoutManager.setScrollEnabled(true);
        recycleOrderDetails.setLayoutManager(linearLayoutManager);
        // The adapter gets the items, the order's is_sh flag and the order id, and a new adapter
        // replaces any earlier one each time setView runs.
        OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter(this, data.getContent(), data.getIs_sh(), id);
        recycleOrderDetails.setAdapter(orderDetailsAdapter);
        //设置地址
        if (!StrUtil.isEmpty(data.getMyaddr())) {
            // Myaddr holds up to three comma-separated postcodes: province, city, area. Each is
            // matched against its own table, and the matching names are joined, e.g. "p,c,a" gives
            // "ProvinceName,CityName,AreaName". A code with no match adds nothing, and parts after
            // the third are ignored.
            String addr = "";
            String[] adds = data.getMyaddr().split(",");
            for (int i = 0; i < adds.length; i++) {
                if (i == 0) {
                    for (int j = 0; j < provinces.size(); j++) {
                        if (adds[0].equals(provinces.get(j).getPostcode())) {
                            // Province and city names get a trailing comma; the area name does
                            // not.
                            addr = addr + provinces.get(j).getName() + ",";
                            break;
                        }
                    }
                }
                if (i == 1) {
                    for (int x = 0; x < citys.size(); x++) {
                        if (adds[1].equals(citys.get(x).getPostcode())) {
                            addr = addr + citys.get(x).getName() + ",";
                            break;
                        }
                    }
                }
                if (i == 2) {
                    for (int y = 0; y < areas.size(); y++) {
                        if (adds[2].equals(areas.get(y).getPostcode())) {
                            addr = addr + areas.get(y).getName();
                            break;
                        }
                    }
                }
            }
            // Set only when Myaddr is non-empty; otherwise textAddr keeps its layout text.
            textAddr.setText(addr);
        }
    }

    //确认收货
    private void confirmReceipt() {
        // Sends order type 10 for this order. On success it posts DataSynEvent(3, "4"), opens
        // ConfirmReceiptActivity with the order id and closes this screen, so the next screen is
        // opened before finish.
        RequestParams params = AppUtils.getParams(this);
        params.put("order_id", id);
        params.put("type", 10);
        NetworkManager.changeOrderType(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new DataSynEvent(3, "4"));
                Intent intent = new Intent(OrderDetailsActivity.this, ConfirmReceiptActivity.class);
                intent.putExtra("order_id", id);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // Shows the server's message when there is one, otherwise a fixed failure text;
                // the screen stays open.
                if (StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(OrderDetailsActivity.this, "确认收货失败");
                } else {
                    ToastUtils.makeToast(OrderDetailsActivity.this, msg);
                }
            }
        });
    }

    /**
     * Any item click in the confirm-receipt dialog confirms receipt; the position arguments are
     * not read.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, int lastPosition) {
            confirmReceipt();
        }
    };

    public void showShareDialog() {
        // Reads the share block from the loaded order, so it relies on getData having succeeded.
        OrderDetailsInfo.ShareBean data = orderDetailsInfo.getShare();
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        // Passes the fixed values 3 and "1" to the dialog as they stand, and reuses the dialog
        // between calls.
        shareDialog.isMyPosts(3);
        shareDialog.showDialog(data.getTitle(), data.getThumb(), data.getUrl(), data.getContent(), "1");
    }

    //提醒发货
    private void remindDeliver(int type) {
        // Type 0 reminds about shipping (发货) and sends only the order id. Type 1 reminds about
        // receipt (收货) and adds is_deliver=1. The word picked here builds the default toast text.
        RequestParams params = AppUtils.getParams(this);
        params.put("order_id", id);
        String msg = "发货";
        if (type == 1) {
            msg = "收货";
            params.put("is_deliver", type);
        }
        // Copied into a variable that is never reassigned so the anonymous callback can capture
        // it.
        String finalMsg = msg;
        NetworkManager.remindDeliver(this, params, new CallBack.CommonCallback<MsgInfo>() {
            @Override
            public void onSuccess(MsgInfo data) {
                // A non-empty server message wins. With no message, or a null body, the default
                // "提醒…成功" text is shown.
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtils.makeToast(OrderDetailsActivity.this, data.getMsg());
                    } else {
                        ToastUtils.makeToast(OrderDetailsActivity.this, "提醒" + finalMsg + "成功");
                    }
                } else {
                    ToastUtils.makeToast(OrderDetailsActivity.this, "提醒" + finalMsg + "成功");
                }
            }

            @Override
            public void onFailure(String msg) {
                if (StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(OrderDetailsActivity.this, "提醒" + finalMsg + "失败");
                } else {
                    ToastUtils.makeToast(OrderDetailsActivity.this, msg);
                }
            }
        });
    }

    //延长收货
    private void delayed() {
        // Asks the server to extend receipt time for this order. A non-null reply with no message
        // shows the default seven-day text; a null reply and any failure both show the same
        // failure text.
        RequestParams params = AppUtils.getParams(this);
        params.put("order_id", id);
        NetworkManager.delayed(this, params, new CallBack.CommonCallback<MsgInfo>() {
            @Override
            public void onSuccess(MsgInfo data) {
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtils.makeToast(OrderDetailsActivity.this, data.getMsg());
                    } else {
                        ToastUtils.makeToast(OrderDetailsActivity.this, "已将您的收货时间延长7天");
                    }
                } else {
                    ToastUtils.makeToast(OrderDetailsActivity.this, "延时收货失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(OrderDetailsActivity.this, "延时收货失败");
            }
        });
    }

    //删除订单
    private void delOrderInfo(String id) {
        // Only opens a confirmation dialog carrying the order id; nothing is deleted until the
        // dialog's OK view fires onClickClearListener.
        if (clearCartDialog == null) {
            clearCartDialog = new ClearCartDialog(OrderDetailsActivity.this, onClickClearListener);
        }
        clearCartDialog.setTextView("确定要删除订单信息吗？");
        clearCartDialog.setId(id);
        clearCartDialog.show();
    }

    //删除数据
    OnClickClearListener onClickClearListener = new OnClickClearListener() {
        // Only the OK view (tv_ok) starts deletion, using the id the dialog carries back; other
        // views fall through the switch and do nothing.
        @Override
        public void onClearListener(View view, String id, String type, String content) {
            switch (view.getId()) {
                case R.id.tv_ok:
                    delOrder(id);
                    break;
            }
        }
    };

    //删除订单
    private void delOrder(String id) {
        // Any success reply counts as deleted, without reading ResultInfo. It toasts, posts
        // DataSynEvent(0, "4") and closes the screen.
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.orderDel(this, params, new CallBack.CommonCallback<ResultInfo>() {
            @Override
            public void onSuccess(ResultInfo data) {
                ToastUtils.makeToast(OrderDetailsActivity.this, "删除成功");
                EventBus.getDefault().post(new DataSynEvent(0, "4"));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // Same message choice as the other callbacks: the server text if present, else a
                // fixed failure text.
                if (StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(OrderDetailsActivity.this, "删除失败");
                } else {
                    ToastUtils.makeToast(OrderDetailsActivity.this, msg);
                }
            }
        });
    }

    /**
     * Visible buttons get the highlighted style only for 邀请好友拼团 and 评价, and the grey style for
     * every other label. Hiding a button does not change its text, so a hidden button keeps its
     * previous label, which the label-driven listeners still compare against.
     */
    private void setBtnStyle(TextView btn, String name, boolean isVisibility) {
        if (isVisibility) {
            if (name.equals("邀请好友拼团") || name.equals("评价")) {
                btn.setBackgroundResource(R.drawable.btn_offered);
                btn.setTextColor(getResources().getColor(R.color.textColor_price));
            } else {
                btn.setBackgroundResource(R.drawable.btn_fillet_gray);
                btn.setTextColor(getResources().getColor(R.color.textColor_3));
            }
            btn.setVisibility(View.VISIBLE);
            btn.setText(name);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * The group-details button and the "more" avatar share one route. It opens only when the order
     * is loaded and has a group code.
     */
    @OnClick({R.id.btn_copy, R.id.btn_groups_details, R.id.ll_shop, R.id.image_more,R.id.text_goods_return_dj})
    public void onViewClicked(View view) {
        // One intent serves whichever branch needs it; the copy and return branches never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_copy:
                onClickCopy();
                break;
            case R.id.btn_groups_details:
            case R.id.image_more:
                if(orderDetailsInfo != null && !StrUtil.isEmpty(orderDetailsInfo.getCode())){
                    intent.setClass(this, FoodActivity.class);
                    intent.putExtra("url", "http://h5.mall.example/shop/Tuan-id-"+orderDetailsInfo.getCode()+"-cssh_shop_title_color_e");
                    startActivity(intent);
                }
                break;
            case R.id.ll_shop://进入店铺
                intent.setClass(this, FoodActivity.class);
                // Opens the store page built from the loaded order's store id, then closes this
                // screen.
                intent.putExtra("url","http://h5.mall.example/shop/Storeindex-store_id-" + orderDetailsInfo.getStore_id() + "-cssh_shop_title_color_e");
                startActivity(intent);
                finish();
                break;
            case R.id.text_goods_return_dj:
                finish();
                break;
                default:
                    break;
        }
    }

    private void setStyle(int bg, int image, String describes, int color) {
        // Applies the header background, the status icon, the state text and a colour resource
        // resolved through getResources.
        relativeBg.setBackgroundResource(bg);
        imageIcon.setImageResource(image);
        textDescribe.setText(describes);
        textDescribe.setTextColor(getResources().getColor(color));
    }

    /////复制
    public void onClickCopy() {
        // 得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the order's trade number; this button is not hidden when that number is empty.
        cm.setText(orderDetailsInfo.getTrade_no());
        ToastUtils.makeToast(OrderDetailsActivity.this, "订单编号已成功复制到剪切板");
    }

    /**
     * Empty handler. The EventBus of this package delivers each posted DataSynEvent to a method of
     * this name on the main thread while this object is registered, and nothing is done with it
     * here.
     */
    public void onEventMainThread(DataSynEvent event) {

    }

}
