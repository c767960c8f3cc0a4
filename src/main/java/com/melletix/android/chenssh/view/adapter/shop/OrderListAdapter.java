/*
 * Shows the user's shop orders in a RecyclerView, one row per OrderListInfo with a nested product
 * list, an item count, the total and up to three action buttons. onBindViewHolder picks each
 * button's label and visibility from the order status, and the click listeners then choose their
 * action by reading the button label back. Delete and cancel go through a shared ClearCartDialog,
 * whose OK callback sends the network request, and confirm-receipt goes through a
 * ConfirmReceiptDialog that uses the order id saved when it opened. Successful changes are
 * announced with a DataSynEvent on the default EventBus, and refresh swaps in a new list.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.interfaces.shop.OnItemClickListener;
import com.melletix.android.chenssh.model.shop.CommentInfo;
import com.melletix.android.chenssh.model.shop.DefaultAddrInfo;
import com.melletix.android.chenssh.model.shop.OrderListInfo;
import com.melletix.android.chenssh.model.shop.ResultInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.shop.BuyActivity;
import com.melletix.android.chenssh.view.activity.shop.ConfirmReceiptActivity;
import com.melletix.android.chenssh.view.activity.shop.MyEvaluationActivity;
import com.melletix.android.chenssh.view.activity.shop.NewAddrActivity;
import com.melletix.android.chenssh.view.activity.shop.OrderDetailsActivity;
import com.melletix.android.chenssh.view.activity.shop.ShopCommentActivity;
import com.melletix.android.chenssh.view.activity.shop.ViewLogisticsActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.ClearCartDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.ConfirmReceiptDialog;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：订单列表Adapter
 */

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Backing list of orders. Click listeners read it again at click time by the bound position,
     * so whatever list refresh installed is the one used.
     */
    private List<OrderListInfo> list;
    private Context context;
    /**
     * Reassigned on every bind, so it only ever refers to the nested adapter of the most recently
     * bound row.
     */
    private OrderListItemAdapter adapter;
    /**
     * Created on first use by showShareDialog and then reused for every row.
     */
    private ShareDialog shareDialog;

    /**
     * Stores the given list reference itself; getItemCount treats a null list as empty.
     */
    public OrderListAdapter(Context context, List<OrderListInfo> list) {
        this.list = list;
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.recycle_order_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        final OrderListInfo orderListInfo = list.get(position);
        mHolder.orderNumber.setText("订单编号：" + orderListInfo.getTrade_no());
        mHolder.orderState.setText(orderListInfo.getState());
        float subtotal = 0;
        for(int a = 0;a < orderListInfo.getContent().size();a++){
            float price = orderListInfo.getContent().get(a).getPrice();
            subtotal += orderListInfo.getContent().get(a).getNum() *price;
        }
        // Counts units, not lines: two products with quantities 2 and 3 give num = 5.
        int num = 0;
        for(int a = 0;a < orderListInfo.getContent().size();a++){
            num += orderListInfo.getContent().get(a).getNum();
        }
        // Only the item count comes from content; the total and the shipping part come from the
        // order's money and mail_money fields, formatted by StrUtils.decimal.
        mHolder.goodsSubtotal.setText("共"+num+"件商品，合计"+ StrUtils.decimal(orderListInfo.getMoney()) +"(含运费￥"+ StrUtils.decimal(orderListInfo.getMail_money()) +")");
        //根据订单状态显示订单信息
        if(orderListInfo.getStatus() == 11){
            // Every status branch sets all three buttons, so a recycled row never keeps a label
            // from a previous order. The labels matter beyond display: the click listeners below
            // choose their action by comparing these exact strings.
            setStyle(mHolder.btnDelOrder,"删除订单", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
            setStyle(mHolder.btnLogistics,"查看物流", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
            setStyle(mHolder.btnEvaluation,"查看评价", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
        }else if(orderListInfo.getStatus() == 3){
            setStyle(mHolder.btnDelOrder,"删除订单", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            setStyle(mHolder.btnLogistics,"查看物流", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            // For status 3 only the third button shows, and it opens the share dialog.
            setStyle(mHolder.btnEvaluation,"邀请好友拼团", R.drawable.btn_offered,R.color.textColor_price,true);
        }else if(orderListInfo.getStatus() == 10){
            setStyle(mHolder.btnDelOrder,"删除订单", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
            setStyle(mHolder.btnLogistics,"查看物流", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
            setStyle(mHolder.btnEvaluation,"评价", R.drawable.btn_offered,R.color.textColor_price,true);
        }else if(orderListInfo.getStatus() == 6){
            setStyle(mHolder.btnDelOrder,"删除订单", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            setStyle(mHolder.btnLogistics,"查看物流", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
            // For status 6 the first button is hidden, and the third button opens the
            // confirm-receipt dialog.
            setStyle(mHolder.btnEvaluation,"确认收货", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
        }else if(orderListInfo.getStatus() == 5){
            setStyle(mHolder.btnDelOrder,"取消订单", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
            setStyle(mHolder.btnLogistics,"修改地址", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
            // For status 5 the third button is hidden, leaving cancel and change-address.
            setStyle(mHolder.btnEvaluation,"确认收货", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
        }else if(orderListInfo.getStatus() == 1){
            setStyle(mHolder.btnDelOrder,"取消订单", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
            setStyle(mHolder.btnLogistics,"修改地址", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
            // For status 1 the third button is the highlighted pay action.
            setStyle(mHolder.btnEvaluation,"付款", R.drawable.btn_offered,R.color.textColor_price,true);
        }else if(orderListInfo.getStatus() == 2){
            setStyle(mHolder.btnDelOrder,"取消订单", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            setStyle(mHolder.btnLogistics,"修改地址", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            // For status 2 only the third button shows, and it deletes the order.
            setStyle(mHolder.btnEvaluation,"删除订单", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
        }else if(orderListInfo.getStatus() == 7){
            setStyle(mHolder.btnDelOrder,"取消订单", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            setStyle(mHolder.btnLogistics,"修改地址", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            // Statuses 7 and 8 show only a details button.
            setStyle(mHolder.btnEvaluation,"查看详情", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
        }else if(orderListInfo.getStatus() == 8){
            setStyle(mHolder.btnDelOrder,"取消订单", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            setStyle(mHolder.btnLogistics,"修改地址", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            setStyle(mHolder.btnEvaluation,"查看详情", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
        }else{
            // Any status not listed above is styled the same as status 2.
            setStyle(mHolder.btnDelOrder,"取消订单", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            setStyle(mHolder.btnLogistics,"修改地址", R.drawable.btn_fillet_gray,R.color.textColor_3,false);
            setStyle(mHolder.btnEvaluation,"删除订单", R.drawable.btn_fillet_gray,R.color.textColor_3,true);
        }

        // The position captured here is the one from this bind, and the label is read at click
        // time to pick the action.
        mHolder.btnDelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mHolder.btnDelOrder.getText().toString().equals("删除订单")){
                    // Only opens a confirmation dialog; the request is sent from
                    // onClickClearListener when the user presses OK.
                    delOrderInfo(list.get(position).getId());
                }else if(mHolder.btnDelOrder.getText().toString().equals("取消订单")){
                    // The same dialog instance serves both cancel and delete, so id, type and
                    // content must be set again before each show.
                    if (clearCartDialog == null) {
                        clearCartDialog = new ClearCartDialog(context,onClickClearListener);
                    }
                    clearCartDialog.setTextView("确定要取消订单？");
                    clearCartDialog.setId(list.get(position).getId());
                    // The products are serialised to JSON with every "/" escaped as "\/";
                    // cancelOrder sends this string unchanged as the content parameter.
                    clearCartDialog.setContent(AppUtils.getGson().toJson(list.get(position).getContent()).replace("/","\\/"));
                    // Type "2" makes onClickClearListener call cancelOrder instead of delOrder.
                    clearCartDialog.setType("2");
                    clearCartDialog.show();
                }
            }
        });
        mHolder.btnLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The logistics screen gets both the tracking number and the order id.
                if(mHolder.btnLogistics.getText().toString().equals("查看物流")){
                    intent.setClass(context,ViewLogisticsActivity.class);
                    intent.putExtra("number",list.get(position).getTracking_num());
                    intent.putExtra("id",list.get(position).getId());
                    context.startActivity(intent);
                }else if(mHolder.btnLogistics.getText().toString().equals("修改地址")){
                    // Opens the address editor for this order, with an empty address id and
                    // is_edit set to "1".
                    intent.setClass(context,NewAddrActivity.class);
                    intent.putExtra("orderId",list.get(position).getId());
                    intent.putExtra("id","");
                    intent.putExtra("title","编辑收货地址");
                    intent.putExtra("is_edit","1");
                    context.startActivity(intent);
                }
            }
        });
        mHolder.btnEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(mHolder.btnEvaluation.getText().toString().equals("查看评价")){
                    intent.setClass(context, MyEvaluationActivity.class);
                    intent.putExtra("orderId",list.get(position).getId());
                    // One product sends type 1 and several products send type 2, so an order with
                    // three lines opens with type 2.
                    if(list.get(position).getContent().size() > 1){
                        intent.putExtra("type",2);
                    }else {
                        intent.putExtra("type",1);
                    }
                    context.startActivity(intent);
                }else if(mHolder.btnEvaluation.getText().toString().equals("邀请好友拼团")){
                    // Share data comes from the order itself; showShareDialog reads its title,
                    // thumb, url and content.
                    showShareDialog(list.get(position).getShare());
                }else if(mHolder.btnEvaluation.getText().toString().equals("评价")){
                    // Builds one CommentInfo per product. The store id is taken from the order
                    // because the product entries don't carry it.
                    List<CommentInfo> commentInfos = new ArrayList<>();
                    for(int a = 0;a < list.get(position).getContent().size();a++){
                        CommentInfo commentInfo = new CommentInfo();
                        commentInfo.setGoods_name(list.get(position).getContent().get(a).getGoods_name());
                        commentInfo.setGoods_price(list.get(position).getContent().get(a).getPrice());
                        commentInfo.setId(list.get(position).getContent().get(a).getGoods_id());
                        commentInfo.setImage_url(list.get(position).getContent().get(a).getThumb());
                        commentInfo.setStore_id(list.get(position).getStore_id());
                        commentInfos.add(commentInfo);
                    }
                    // Without storage permission this only asks for it and does not open the
                    // comment screen, so the user has to tap again after granting it.
                    if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x0000);
                    }else{
                        intent.setClass(context, ShopCommentActivity.class);
                        intent.putExtra("content", AppUtils.getGson().toJson(commentInfos));
                        intent.putExtra("id",list.get(position).getId());
                        context.startActivity(intent);
                    }
                }else if(mHolder.btnEvaluation.getText().toString().equals("确认收货")){
                    // The order id is saved when the dialog opens and used when the user
                    // confirms, in onItemClickListener.
                    confirmReceiptOrderId = list.get(position).getId();
                    // Created once with the listener that sends the confirmation request.
                    if(confirmReceiptDialog == null){
                        confirmReceiptDialog = new ConfirmReceiptDialog(context,onItemClickListener);
                    }
                    // The position passed here reaches onItemClick, but the request uses
                    // confirmReceiptOrderId instead.
                    confirmReceiptDialog.setData(position);
                    confirmReceiptDialog.show();
                }else if(mHolder.btnEvaluation.getText().toString().equals("付款")){//去付款
                    // A logged-out user is sent to the login screen instead of payment.
                    if(MyApplication.isLogin){
                        intent.setClass(context, BuyActivity.class);
                        intent.putExtra("orderId",list.get(position).getId());
                        intent.putExtra("code","");
                        intent.putExtra("from",1);
                        context.startActivity(intent);
                    }else {
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }else if(mHolder.btnEvaluation.getText().toString().equals("删除订单")) {
                    // Same confirmation path as the first button's delete.
                    delOrderInfo(list.get(position).getId());
                }else if(mHolder.btnEvaluation.getText().toString().equals("查看详情")){
                    // Opens the order details screen for this order.
                    intent.setClass(context, OrderDetailsActivity.class);
                    intent.putExtra("id",list.get(position).getId());
                    context.startActivity(intent);
                }else if(mHolder.btnEvaluation.getText().toString().equals("退货")){
                }
            }
        });
        // Each bind installs a new layout manager and nested adapter, so the product list always
        // shows this row's content.
        final CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setScrollEnabled(true);
        mHolder.recycleOrderRecord.setLayoutManager(linearLayoutManager);
        // The nested adapter also gets the order id and state text along with the products.
        adapter = new OrderListItemAdapter(context,orderListInfo.getContent(),list.get(position).getId(),list.get(position).getState());
        mHolder.recycleOrderRecord.setAdapter(adapter);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only guards against an empty list. A position past the end of a list swapped in
                // by refresh is not checked.
                if(list.size() > 0){
                    Intent intent = new Intent();
                    // This row branch keys on the state text rather than the numeric status the
                    // buttons use, so the two can disagree if the server changes one without the
                    // other.
                    if(list.get(position).getState().equals("待付款")){
                        if(MyApplication.isLogin){
                            intent.setClass(context, BuyActivity.class);
                            intent.putExtra("orderId",list.get(position).getId());
                            intent.putExtra("code","");
                            intent.putExtra("from",1);
                            context.startActivity(intent);
                        }else {
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    }else {
                        intent.setClass(context,OrderDetailsActivity.class);
                        intent.putExtra("id",list.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Created the first time confirm-receipt is tapped and reused for later rows.
     */
    private ConfirmReceiptDialog confirmReceiptDialog;
    private String confirmReceiptOrderId;
    /**
     * Called by the confirm-receipt dialog. Uses the order id saved when the dialog was opened.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int type, int position) {
            confirmReceipt(confirmReceiptOrderId);
        }
    };

    /**
     * 确认收货
     */
    private void confirmReceipt(final String id){
        // Starts from the common parameters that AppUtils.getParams builds for this context.
        RequestParams params = AppUtils.getParams(context);
        params.put("order_id",id);
        // Sends type 10 to changeOrderType. Status 10 is also the status whose row shows the
        // review button.
        params.put("type",10);
        NetworkManager.changeOrderType(context, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                // Notifies EventBus subscribers. Delete and cancel post the same event with 0 as
                // the first value instead of 3.
                EventBus.getDefault().post(new DataSynEvent(3,"4"));
                // The confirmation screen opens only after the server accepts the change.
                Intent intent = new Intent(context, ConfirmReceiptActivity.class);
                intent.putExtra("order_id",id);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                // Uses the server's message when there is one, otherwise a generic failure toast.
                if (StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(context, "确认收货失败");
                } else {
                    ToastUtils.makeToast(context, msg);
                }
            }
        });
    }

    /**
     * 获取默认地址
     */
    private void getDefAddr(final String orderId){
        // Sends only the common parameters; the server decides which address is the default.
        RequestParams params = AppUtils.getParams(context);
        NetworkManager.getDefaultAddr(context, params, new CallBack.CommonCallback<DefaultAddrInfo>() {
            @Override
            public void onSuccess(DefaultAddrInfo data) {
                // A null result, or one that serialises to an empty JSON object, counts as no
                // address and shows the prompt to create one.
                if(data == null || AppUtils.getGson().toJson(data).equals("{}")){
                    noDefAddrDialog();
                }else {
                    Intent intent = new Intent();
                    intent.setClass(context, BuyActivity.class);
                    intent.putExtra("orderId", orderId);
                    // The address is passed on as JSON together with the order id.
                    intent.putExtra("addrInfo",AppUtils.getGson().toJson(data));
                    intent.putExtra("code", "");
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only this exact server message shows the prompt. Any other failure, or an empty
                // message, gives no feedback.
                if (!StrUtil.isEmpty(msg)) {
                    if(msg.equals("没有收货地址")){
                        noDefAddrDialog();
                    }
                }
            }
        });
    }

    /**
     * Kept apart from clearCartDialog because its OK button opens the new-address screen instead
     * of sending a request.
     */
    private ClearCartDialog clearCartDialog1;
    private OnClickClearListener onClickClearListener1 = new OnClickClearListener() {
        @Override
        public void onClearListener(View v, String id, String type, String content) {
            // Only the OK button is handled; any other view id does nothing.
            switch (v.getId()) {
                case R.id.tv_ok://新建地址
                    Intent intent = new Intent(context,NewAddrActivity.class);
                    intent.putExtra("orderId","");
                    intent.putExtra("id","");
                    intent.putExtra("title","新增收货地址");
                    // Opens the editor in create mode with is_edit "0", an empty order id and an
                    // empty address id.
                    intent.putExtra("is_edit","0");
                    context.startActivity(intent);
                    break;
            }
        }
    };

    /**
     * 新建收货地址提示
     */
    private void noDefAddrDialog(){
        // Created on first use and reused, so its listener stays onClickClearListener1.
        if (clearCartDialog1 == null) {
            clearCartDialog1 = new ClearCartDialog(context,onClickClearListener1);
        }
        clearCartDialog1.setTextView("您还没有收货地址哦，赶快去设置一个吧","取消","去设置");
        // The isShowing check stops a second call from showing the prompt again while it is
        // already open.
        if(!clearCartDialog1.isShowing()) {
            clearCartDialog1.show();
        }
    }

    /**
     * Shared by the cancel and delete paths; its type field tells onClickClearListener which
     * request to send.
     */
    private ClearCartDialog clearCartDialog;

    /**
     * 删除订单
     */
    private void delOrderInfo(String orderId) {
        // Reuses the dialog the cancel path may already have created.
        if (clearCartDialog == null) {
            clearCartDialog = new ClearCartDialog(context,onClickClearListener);
        }
        clearCartDialog.setTextView("确定要删除订单信息吗？");
        clearCartDialog.setId(orderId);
        // Type "1" makes onClickClearListener call delOrder. The content string is not set here
        // because only cancel sends it.
        clearCartDialog.setType("1");
        clearCartDialog.show();
    }

    /**
     * Runs when a button in clearCartDialog is pressed and receives the id, type and content set
     * before show.
     */
    OnClickClearListener onClickClearListener = new OnClickClearListener() {
        @Override
        public void onClearListener(View v,String id,String type,String content) {
            switch (v.getId()) {
                case R.id.tv_ok:
                    // A type other than "1" or "2" sends nothing.
                    if(type.equals("1")){
                        delOrder(id);
                    }else if(type.equals("2")){
                        cancelOrder(id,content);
                    }
                    break;
            }
        }
    };

    /**
     * Holds the row's header texts, the three action buttons and the nested product RecyclerView.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView orderNumber,orderState,goodsSubtotal;
        TextView btnDelOrder,btnLogistics,btnEvaluation;
        RecyclerView recycleOrderRecord;
        public ViewHolder(View itemView) {
            super(itemView);
            // Lets AutoUtils adjust the inflated row's sizes before the child views are looked up.
            AutoUtils.autoSize(itemView);
            orderNumber = (TextView) itemView.findViewById(R.id.text_order_number);
            orderState = (TextView) itemView.findViewById(R.id.text_order_state);
            recycleOrderRecord = (RecyclerView) itemView.findViewById(R.id.recycle_order_record);
            goodsSubtotal = (TextView) itemView.findViewById(R.id.text_goods_subtotal);
            btnDelOrder = (TextView) itemView.findViewById(R.id.btn_del_order);
            btnLogistics = (TextView) itemView.findViewById(R.id.btn_view_logistics);
            btnEvaluation = (TextView) itemView.findViewById(R.id.btn_view_evaluation);
        }
    }

    /**
     * bgColor is a drawable resource id and textColor a color resource id. A visible button gets
     * its label, background and text color set.
     */
    private void setStyle(TextView btn,String name,int bgColor,int textColor,boolean isVisibility) {
        if(isVisibility){
            btn.setVisibility(View.VISIBLE);
            btn.setText(name);
            btn.setBackgroundResource(bgColor);
            btn.setTextColor(context.getResources().getColor(textColor));
        }else {
            // A hidden button keeps the label from its last visible bind, but GONE means it takes
            // no space and cannot be tapped.
            btn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list reference and redraws every row. Open dialogs keep the order they were
     * opened for.
     */
    public void refresh(List<OrderListInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 邀请好友拼团弹框
     */
    public void showShareDialog(final OrderListInfo.ShareBean shareBean){
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context);
        }
        // Passes the order's share fields to the dialog along with the fixed argument "1".
        shareDialog.showDialog(shareBean.getTitle(),shareBean.getThumb(),shareBean.getUrl(),shareBean.getContent(),"1");
    }

    /**
     * 删除订单信息
     */
    private void delOrder(String id){
        // Sends only the order id on top of the common parameters.
        RequestParams params = AppUtils.getParams(context);
        params.put("id",id);
        NetworkManager.orderDel(context, params, new CallBack.CommonCallback<ResultInfo>() {
            @Override
            public void onSuccess(ResultInfo data) {
                ToastUtils.makeToast(context,"删除成功");
                // Subscribers get the same event as after a successful cancel.
                EventBus.getDefault().post(new DataSynEvent(0,"4"));
            }

            @Override
            public void onFailure(String msg) {
                // Always shows the generic failure text and ignores the server message, unlike
                // cancelOrder.
                ToastUtils.makeToast(context, "删除失败");
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String id,String content){
        RequestParams params = AppUtils.getParams(context);
        // content is the escaped product JSON built in the cancel click handler.
        params.put("id",id);
        params.put("content",content);
        NetworkManager.cancelOrder(context, params, new CallBack.CommonCallback<ResultInfo>() {
            @Override
            public void onSuccess(ResultInfo data) {
                ToastUtils.makeToast(context, "取消成功");
                EventBus.getDefault().post(new DataSynEvent(0, "4"));
            }

            @Override
            public void onFailure(String msg) {
                // Shows the server's message when present, otherwise a generic failure toast.
                if (StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(context, "取消失败");
                } else {
                    ToastUtils.makeToast(context, msg);
                }
            }
        });
    }
}
