/*
 * Lists open delivery orders in a RecyclerView and lets a runner claim one. onBindViewHolder fills
 * each row from an OrderTokingInfo, and it starts driving-route lookups from the device position
 * in MyApplication to the order's start and end points. The row click opens RunnerDetailsAct, and
 * the button opens a confirmation dialog. Confirming reaches onClickClearListener, which calls
 * qiangDan to send a status change through NetworkManager.editStatus. The outcome appears in a
 * TiShiDialog, and only on success does its dismissal post three EventBus events so other screens
 * reload. Both dialogs are created lazily and shared by all rows.
 */
package com.melletix.android.chenssh.view.adapter.paotui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.model.OrderTokingInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.paotui.LinePlanningUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.paotui.RunnerDetailsAct;
import com.melletix.android.chenssh.view.widget.paotui.TiShiDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.ClearCartDialog;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 抢单
 */

public class OrderTokingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount reports zero then, so onBindViewHolder is never asked for a row.
     */
    private List<OrderTokingInfo> list;

    public OrderTokingAdapter(Context context,
                              List<OrderTokingInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the row root's XML layout params, so RecyclerView
        // assigns default ones.
        return new ViewHolder(LayoutInflater.from(context).
                inflate(R.layout.recycle_order_toking, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder) mHolder;
        final OrderTokingInfo orderTokingInfo = list.get(position);

        // The route origin is the app-wide position held in MyApplication, read at each bind.
        LatLng startLatlng = new LatLng(MyApplication.latitude, MyApplication.longitude);
        // Clearing both tags marks any pending route result from an earlier binding of this holder
        // as stale. distance() sets a new tag only when coordinates exist, so a row without them
        // ignores late callbacks.
        holder.tv_start_distance.setTag(null);
        holder.tv_end_distance.setTag(null);
        // Both values must be present; each is parsed with Double.parseDouble, latitude first as
        // LatLng expects, and a non-numeric string would throw NumberFormatException.
        if (!StrUtil.isEmpty(orderTokingInfo.getStart_lon()) &&
                !StrUtil.isEmpty(orderTokingInfo.getStart_lat())) {
            LatLng latLng = new LatLng(Double.parseDouble(orderTokingInfo.getStart_lat()),
                    Double.parseDouble(orderTokingInfo.getStart_lon()));
            distance(startLatlng, latLng, holder.tv_start_distance);
        }


        if (!StrUtil.isEmpty(orderTokingInfo.getEnd_lon()) &&
                !StrUtil.isEmpty(orderTokingInfo.getEnd_lat())) {
            LatLng latLng1 = new LatLng(Double.parseDouble(orderTokingInfo.getEnd_lat()),
                    Double.parseDouble(orderTokingInfo.getEnd_lon()));
            distance(startLatlng, latLng1, holder.tv_end_distance);
        }


        StrUtils.setText(orderTokingInfo.getUser_name(), holder.tv_name);
        ImageLoadUtil.loadPhotos(context, orderTokingInfo.getTx_pic(), holder.iv_photo);
        StrUtils.setText(orderTokingInfo.getMobile(), holder.tv_phone);

        StrUtils.setText("\uffe5" + orderTokingInfo.getTotal_money(), holder.tv_price);

        if (!StrUtil.isEmpty(orderTokingInfo.getDistance())) {
            // Integer division truncates meters to whole kilometers: "1500" shows "1km" and "999"
            // shows "0km". When the field is empty the text is not set here.
            StrUtils.setText(Integer.parseInt(orderTokingInfo.getDistance()) / 1000 + "km", holder.tv_distance);
        }
        StrUtils.setText(orderTokingInfo.getOrder_dateline() , holder.tv_time);

        StrUtils.setText(orderTokingInfo.getStart_address(), holder.tv_start_addr);
        // Cleared at bind time; the driving-route callback in distance() fills it in afterwards,
        // if the tag still matches.
        StrUtils.setText("", holder.tv_start_distance);

        StrUtils.setText(orderTokingInfo.getEnd_address(), holder.tv_end_addr);
        StrUtils.setText("", holder.tv_end_distance);

        // Replaced on every bind so the click captures this row's order. The shared dialog is
        // built on the first click and then retargeted to this order's id before each show.
        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearCartDialog == null)
                    clearCartDialog = new ClearCartDialog(context, onClickClearListener);
                clearCartDialog.setTextView("请仔细查看订单信息，抢单成功后\n务必按照平台规定完成配送",
                        "我再看看", "确认抢单");
                clearCartDialog.setId(orderTokingInfo.getId());
                clearCartDialog.show();
            }
        });

        // Opens the detail screen for this order, passing its id and the extra type "1".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RunnerDetailsAct.class);
                intent.putExtra("id", orderTokingInfo.getId());
                intent.putExtra("type", "1");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Tags the text view with this call's target LatLng object before requesting a route, so the
     * callback can tell whether the view still belongs to the same binding. Only driving results
     * are used; the other callbacks are empty.
     */
    private void distance(LatLng startLatlng, LatLng latLng1, final TextView textView) {
        final LatLng target = latLng1;
        textView.setTag(target);
        LinePlanningUtil mLinePlanningUtil = new LinePlanningUtil(context, new OnGetRoutePlanResultListener() {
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
                // Reference comparison: once the holder is rebound, its tag is null or a different
                // LatLng object, so a result for the old row is dropped.
                if (textView.getTag() != target) return;
                // An empty or missing route list makes get(0) or the call on the result throw; the
                // exception is printed and the text stays as it was.
                try {
                    DrivingRouteLine drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                    // Shows the first route line's distance in meters, e.g. 2350 gives "距离2350m".
                    textView.setText("距离" + drivingRouteLine.getDistance() + "m");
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
        // The listener above receives whatever route results LinePlanningUtil reports for these
        // two points.
        mLinePlanningUtil.setLatlng(startLatlng, latLng1);
    }


    /**
     * 抢单
     */
    private void qiangDan(String id) {
        // Status 1 plus the order id are added to the common params; success or failure only
        // chooses the message and whether dismissal posts refresh events.
        RequestParams params = AppUtils.getParams(context);
        params.put("status", 1);
        params.put("id", id);
        NetworkManager.editStatus(context, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                showDialog("恭喜抢到订单\n请尽快取货", true);
            }

            @Override
            public void onFailure(String msg) {
                showDialog("Sorry，晚了一步\n订单已被抢", false);
            }
        });
    }

    /**
     * Created on first use and reused for every result message.
     */
    private TiShiDialog dialog;

    private void showDialog(String str, final boolean isSuccess) {
        if (dialog == null) dialog = new TiShiDialog(context);
        dialog.setTextView(str);
        // The listener is replaced on each call so isSuccess always matches the latest result. The
        // refresh events fire only when the user dismisses a success message, never after a
        // failure.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isSuccess) {
                    EventBus.getDefault().post(new LoginEvent("refresh_order_toking"));
                    EventBus.getDefault().post(new DataSynEvent(1, "setCount"));
                    EventBus.getDefault().post(new DataSynEvent(1, "Refresh_the_order"));
                }
            }
        });
        dialog.show();
    }

    public void refresh(List<OrderTokingInfo> list) {
        // Replaces the reference and rebinds every row; each rebind resets distance tags, so route
        // results still pending for old rows are ignored.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name, tv_phone, tv_price, tv_distance, tv_time, tv_time1, tv_start_addr, tv_start_distance,
                tv_end_addr, tv_end_distance;
        private Button btn_ok;
        private CircleImageView iv_photo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Applied once per created holder, before any child lookup.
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
            btn_ok = (Button) itemView.findViewById(R.id.btn_ok);
        }
    }


    /**
     * Created on the first button click and kept for the adapter's lifetime; setId stores the
     * order that the next confirmation will claim.
     */
    private ClearCartDialog clearCartDialog;

    /**
     * Only a click on the view with id R.id.tv_ok claims the order, using the id the dialog hands
     * back; clicks on any other view do nothing here.
     */
    private OnClickClearListener onClickClearListener = new OnClickClearListener() {
        @Override
        public void onClearListener(View view, String id, String type, String content) {
            switch (view.getId()) {
                case R.id.tv_ok:
                    qiangDan(id);
                    break;
            }
        }
    };

}
