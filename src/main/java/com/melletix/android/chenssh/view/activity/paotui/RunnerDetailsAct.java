/*
 * Shows one delivery order, loaded by the "id" intent extra, and lets the runner claim it.
 * initView reads the extras and decides whether the claim button shows. initData shows loading and
 * calls getData, which fills the text views from the server response. Tapping the claim button
 * disables it and sends a status change through qiangDan. Either outcome re-enables the button and
 * shows a prompt dialog. On success it also reloads the details and posts two EventBus events so
 * other screens can refresh.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.model.GrabOrderInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.shop.BaseShopActivity;
import com.melletix.android.chenssh.view.widget.paotui.TiShiDialog;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

/**
 * 订单详情
 */
public class RunnerDetailsAct extends BaseShopActivity {
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.btn_qiangdan)
    TextView btnQiangDan;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start_addr)
    TextView tvStartAddr;
    @BindView(R.id.tv_start_addr_detailed)
    TextView tvStartAddrDetailed;
    @BindView(R.id.tv_end_addr)
    TextView tvEndAddr;
    @BindView(R.id.tv_end_addr_detailed)
    TextView tvEndAddrDetailed;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_qujian_time)
    TextView tvQuJianTime;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    private TiShiDialog dialog;
    /**
     * Order id from the intent, reused by both getData and qiangDan.
     */
    private String id;

    @Override
    public int initContentView() {
        return R.layout.act_order_details;
    }

    @Override
    public void initView() {
        //沉浸式状态栏
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.white), null);
        //改变标题背景颜色
        titleLayout.setBackgroundResource(R.color.white);
        //设置标题
        textGoodsTitleReturn.setText("订单详情");

        id = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("type");
        // Only type "1" shows the claim button; any other value hides it, leaving this as a
        // read-only view.
        if (type.equals("1")) {
            btnQiangDan.setVisibility(View.VISIBLE);
        } else {
            btnQiangDan.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        showLoading();
        getData();
    }

    private void getData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.getGrabOrder(this, params, new CallBack.CommonCallback<GrabOrderInfo>() {
            @Override
            public void onSuccess(GrabOrderInfo data) {
                // A null response goes to noData instead of filling the views.
                if (data != null) {
                    dismissLoading();
                    tvPrice.setText(data.getIncome());
                    // Arrive time is divided by 60 before display, so a value of 1800 is shown as
                    // 30.
                    tvTime.setText(data.getArrive_time() / 60 + "");
                    tvStartAddr.setText(data.getStart_address());
                    // Distance is divided by 1000 before formatting to one decimal place with a
                    // "km" suffix, so 2350 is passed to decimalOne as 2.35.
                    tvDistance.setText(StrUtils.decimalOne(data.getDistance() / 1000f) + "km");
                    tvStartAddrDetailed.setText(data.getStart_addr());
                    tvEndAddr.setText(data.getEnd_address());
                    tvRemark.setText(data.getRemark());
                    tvEndAddrDetailed.setText(data.getEnd_addr());
                    tvQuJianTime.setText(data.getDelivery_dateline());
                    // The remark and its label are hidden or shown together, so an empty remark
                    // leaves no dangling label.
                    if (StrUtil.isEmpty(data.getRemark())) {
                        tvRemark.setVisibility(View.GONE);
                        tvBeizhu.setVisibility(View.GONE);
                    } else {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvBeizhu.setVisibility(View.VISIBLE);
                    }


                } else {
                    noData();
                }

            }

            @Override
            public void onFailure(String msg) {
                // The failure view depends on the current connectivity check, and the server
                // message is toasted in both cases.
                if (AppUtils.isNetworkAvailable(RunnerDetailsAct.this)) {
                    loadFail();
                } else {
                    noNetwork();
                }
                ToastUtils.makeToast(RunnerDetailsAct.this, msg);
            }
        });
    }

    @OnClick({R.id.text_goods_return_dj, R.id.btn_qiangdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                finish();
                break;
            case R.id.btn_qiangdan:
                // The clickable flag blocks repeat taps from sending a second request while one is
                // pending; both callbacks in qiangDan reset it.
                if (btnQiangDan.isClickable()) {
                    qiangDan();
                    btnQiangDan.setClickable(false);
                }
                break;
        }
    }

    private void qiangDan() {
        RequestParams params = AppUtils.getParams(this);
        // Sends status 1 with the order id as the claim request.
        params.put("status", 1);
        params.put("id", id);
        NetworkManager.editStatus(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                btnQiangDan.setClickable(true);
                showDialog("恭喜抢到订单\n请尽快取货");
                // Reloads the order so the shown details reflect the claim.
                getData();
                EventBus.getDefault().post(new LoginEvent("refresh_order_toking"));
                EventBus.getDefault().post(new DataSynEvent(1, "setCount"));
            }

            @Override
            public void onFailure(String msg) {
                btnQiangDan.setClickable(true);
                showDialog("Sorry，晚了一步\n订单已被抢");
            }
        });
    }

    public void onEventMainThread(LoginEvent event) {

    }

    /**
     * One dialog is created lazily and reused; each call replaces its text before showing it.
     */
    private void showDialog(String message) {
        if (dialog == null) {
            dialog = new TiShiDialog(this);
        }
        dialog.setTextView(message);
        dialog.show();
    }
}
