/*
 * Binds each courier order to a row showing the customer, price, distance, time, both addresses
 * and two action buttons whose labels depend on order status. While binding, it asks a route
 * planner for the driving distance from the app's stored location to the pickup and drop-off
 * points. When the result arrives, it writes the first route's length into the row, ignoring
 * results meant for a view that has since been rebound. Each button click dispatches on the
 * button's current label: it calls the sender or recipient, opens an input dialog or a confirm
 * dialog, opens an order page, or asks the server to change the order's status. Status changes go
 * through modifyState, which posts an EventBus refresh event after the server succeeds.
 */
package com.melletix.android.chenssh.view.adapter.paotui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.model.OrderTokingInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.paotui.LinePlanningUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.paotui.RunnerDetailsAct;
import com.melletix.android.chenssh.view.widget.MyEditTextDialog;
import com.melletix.android.chenssh.view.widget.paotui.TiShiDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.ClearCartDialog;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderTokingStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, and refresh replaces the reference rather
     * than copying the list.
     */
    private List<OrderTokingInfo> list;

    public OrderTokingStateAdapter(Context context, List<OrderTokingInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_order_toking_state, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {

        final ViewHolder holder = (ViewHolder) mholder;

        /**
         * 这里是获取距离 主要是距离发件人地址或者是地址时的 距离
         */

        final OrderTokingInfo orderTokingInfo = list.get(position);
        // Start point for every distance query is the application-wide latitude and longitude,
        // passed latitude first as LatLng expects.
        LatLng start = new LatLng(MyApplication.latitude, MyApplication.longitude);
        // Clearing the tags first means a route result still pending from this view's previous
        // binding no longer matches and is dropped, even when this order has no coordinates.
        holder.tv_start_distance.setTag(null);
        holder.tv_end_distance.setTag(null);

        // Both coordinates must be non-empty; parseDouble throws on text that is not a number.
        if (!StrUtil.isEmpty(orderTokingInfo.getStart_lon()) && !StrUtil.isEmpty(orderTokingInfo.getStart_lat())) {
            LatLng startPlan = new LatLng(Double.parseDouble(orderTokingInfo.getStart_lat()), Double.parseDouble(orderTokingInfo.getStart_lon()));
            distance(start, startPlan, holder.tv_start_distance);
        }


        if (!StrUtil.isEmpty(orderTokingInfo.getEnd_lon()) && !StrUtil.isEmpty(orderTokingInfo.getEnd_lat())) {
            LatLng startPlan = new LatLng(Double.parseDouble(orderTokingInfo.getEnd_lat()), Double.parseDouble(orderTokingInfo.getEnd_lon()));
            distance(start, startPlan, holder.tv_end_distance);
        }

        StrUtils.setText(orderTokingInfo.getUser_name(), holder.tv_name);
        ImageLoadUtil.loadPhotos(context, orderTokingInfo.getTx_pic(), holder.iv_photo);
        StrUtils.setText(orderTokingInfo.getMobile(), holder.tv_phone);
        StrUtils.setText("￥" + orderTokingInfo.getTotal_money(),
                holder.tv_price);
        if (!StrUtil.isEmpty(orderTokingInfo.getDistance())) {

            // Integer division truncates to whole kilometres: "2500" shows "2km" and "800" shows
            // "0km"; the value must parse as an int.
            int m = Integer.parseInt(orderTokingInfo.getDistance()) / 1000;
            StrUtils.setText(m + "km", holder.tv_distance);
        }

        StrUtils.setText(orderTokingInfo.getOrder_dateline(), holder.tv_time);

        StrUtils.setText(orderTokingInfo.getStart_address(), holder.tv_start_addr);
        // Blanked so a recycled row does not show the previous order's route distance; the
        // driving-route callback fills it in later.
        StrUtils.setText("", holder.tv_start_distance);

        StrUtils.setText(orderTokingInfo.getEnd_address(), holder.tv_end_addr);
        StrUtils.setText("", holder.tv_end_distance);

        // Status codes 1 to 4 choose the button labels, and the click handlers below compare
        // against these exact strings, so labels and comparisons must change together.
        if (orderTokingInfo.getOrder_status().equals("1")) {//待收件

            setText(holder.btn_see_detail, "联系发件人", true);

            setText(holder.btn_addressee, "我已取货", true);

        } else if (orderTokingInfo.getOrder_status().equals("2")) {//配送中

            setText(holder.btn_see_detail, "联系收件人", true);

            setText(holder.btn_addressee, "我已送达", true);

        } else if (orderTokingInfo.getOrder_status().equals("3")) {//已完成


            // Completed and cancelled orders hide the left button with GONE, so it takes no space.
            setText(holder.btn_see_detail, "", false);

            setText(holder.btn_addressee, "查看订单", true);

        } else if (orderTokingInfo.getOrder_status().equals("4")) {//已取消


            setText(holder.btn_see_detail, "", false);

            setText(holder.btn_addressee, "删除订单", true);

        }

        holder.btn_addressee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The action is chosen from the label set during binding, not from the order
                // status directly.
                if (holder.btn_addressee.getText().toString().equals("我已送达")) {

                    // One dialog instance is shared by all rows and created on first use; setData
                    // points it at the clicked order each time.
                    if (editTextDialog == null) {
                        editTextDialog = new MyEditTextDialog(context);
                    }
                    editTextDialog.setData(3, orderTokingInfo.getId());
                    editTextDialog.show();

                } else if (holder.btn_addressee.getText().toString().equals("查看订单")) {

                    Intent intent = new Intent(context, FoodActivity.class);
                    String toki_id = orderTokingInfo.getId();
                    // The order id is appended to a fixed page address and handed to the web-page
                    // activity as the "url" extra.
                    String url = "http://h5.app.example/run/myorderinfo-id-" + toki_id;
                    intent.putExtra("url", url);
                    context.startActivity(intent);

                } else if (holder.btn_addressee.getText().toString().equals("删除订单")) {

                    // Status 5 is sent for deletion; on success modifyState posts refresh code 4.
                    modifyState(5, orderTokingInfo.getId());

                } else if (holder.btn_addressee.getText().toString().equals("我已取货")) {

                    // The shared confirm dialog reports back through onClickClearListener, which
                    // sends status 2 only if the OK view was pressed.
                    if (clearCartDialog == null) {
                        clearCartDialog = new ClearCartDialog(context, onClickClearListener);
                    }
                    clearCartDialog.setId(orderTokingInfo.getId());

                    clearCartDialog.setTextView("是否确认取货？");
                    clearCartDialog.show();

                }
            }
        });

        holder.btn_see_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The sender is reached on getMobile, the same number shown in tv_phone, and the
                // recipient on getGet_mobile.
                if (holder.btn_see_detail.getText().equals("联系发件人")) {
                    AppUtils.callPhone(orderTokingInfo.getMobile(), context);

                } else if (holder.btn_see_detail.getText().equals("联系收件人")) {
                    AppUtils.callPhone(orderTokingInfo.getGet_mobile(), context);

                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RunnerDetailsAct.class);
                intent.putExtra("id", orderTokingInfo.getId());
                // Opens the detail screen for this order id with type "2".
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });

    }

    private OnClickClearListener onClickClearListener = new OnClickClearListener() {
        @Override
        public void onClearListener(View view, String id, String type, String content) {
            // Any other view in the dialog, such as a cancel button, changes nothing.
            if (view.getId() == R.id.tv_ok) {
                modifyState(2, id);
            }
        }
    };

    /**
     * Both dialogs are created lazily, so they are null until the matching button is first
     * clicked.
     */
    private ClearCartDialog clearCartDialog;
    private MyEditTextDialog editTextDialog;

    /**
     * Each call stores a fresh token as the view's tag, and the callback checks by identity that
     * the tag is unchanged. Only the latest request for a view can therefore write its text. Only
     * driving results are handled; the other route types are ignored.
     */
    private void distance(LatLng from, LatLng to, final TextView textView) {
        final Object token = new Object();
        textView.setTag(token);

        LinePlanningUtil planningUtil = new LinePlanningUtil(context, new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

                if (textView.getTag() != token) {
                    return;
                }
                try {
                    // Shows the first route line's distance in metres with a "距离" prefix; a null
                    // result or an empty route list throws and is caught here, leaving the text
                    // blank.
                    textView.setText("距离" + drivingRouteResult.getRouteLines().get(0).getDistance() + "m");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
        // Hands both points to the planner, which reports back through the listener above.
        planningUtil.setLatlng(from, to);

    }


    private TiShiDialog dialog;

    /**
     * Reuses a single lazily created prompt dialog, replacing its text before each show.
     */
    private void showDialog(String content) {
        if (dialog == null) {
            dialog = new TiShiDialog(context);
        }
        dialog.setTextView(content);
        dialog.show();
    }

    /**
     * Sends the new status and order id along with the common parameters from AppUtils.getParams.
     * On success, type 5 posts refresh code 4 and type 2 posts refresh code 1, while any other
     * type posts nothing. On failure, the server's message is shown as a toast.
     */
    private void modifyState(final int type, final String id) {

        RequestParams params = AppUtils.getParams(context);
        params.put("status", type);
        params.put("id", id);

        NetworkManager.editStatus(context, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                if (type == 5) {

                    EventBus.getDefault().post(new DataSynEvent(4, "Refresh_the_order"));

                } else if (type == 2) {

                    EventBus.getDefault().post(new DataSynEvent(1, "Refresh_the_order"));

                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(context, msg);
            }
        });
    }

    /**
     * Shows the view when b is true and otherwise hides it with GONE, so a hidden button leaves no
     * gap.
     */
    private void setText(TextView tv, String content, boolean b) {
        tv.setText(content);

        if (b) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新
     *
     * @param list
     */
    public void refresh(List<OrderTokingInfo> list) {
        this.list = list;
        // Rebinds every row, which also resets the distance tokens and restarts the route queries.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView iv_photo;

        private TextView tv_name, tv_phone, tv_price, tv_distance, tv_time, tv_time1, tv_start_addr, tv_start_distance, tv_end_addr, tv_end_distance, btn_see_detail, btn_addressee;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row's dimensions through the autolayout library before the child
            // views are looked up.
            AutoUtils.autoSize(itemView);

            iv_photo = (CircleImageView) itemView.findViewById(R.id.iv_photo);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_time1 = (TextView) itemView.findViewById(R.id.tv_time1);
            tv_start_addr = (TextView) itemView.findViewById(R.id.tv_start_addr);
            tv_start_distance = (TextView) itemView.findViewById(R.id.tv_start_distance);
            tv_end_addr = (TextView) itemView.findViewById(R.id.tv_end_addr);
            tv_end_distance = (TextView) itemView.findViewById(R.id.tv_end_distance);

            btn_see_detail = (TextView) itemView.findViewById(R.id.btn_see_detail);

            btn_addressee = (TextView) itemView.findViewById(R.id.btn_addressee);

        }
    }
}
