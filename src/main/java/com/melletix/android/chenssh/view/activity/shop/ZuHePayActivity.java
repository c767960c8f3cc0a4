/*
 * Lays out a checkout screen where part of the order total (balancePrice) is shown on a card row
 * and the remainder is charged through WeChat Pay or Alipay. initView reads the order id, amounts,
 * type and group flags from the launching intent. A dialog toggles which payment row is visible,
 * and the OK button pays with whichever row is showing. Each method first gets signed data from
 * the server through NetworkManager and then hands off to a Handler: Alipay runs its SDK on a
 * worker thread and posts the result to mHandler, while WeChat stores the response in wxPayInfo
 * and has handler build a PayReq. Success ends in payOk, which broadcasts refresh events and then
 * opens a group page or closes the screen.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.AlipayInfo;
import com.melletix.android.chenssh.model.shop.WxPayInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.alipay.PayResult;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.widget.ChoosePayMethodDialog;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 支付方式
 */


public class ZuHePayActivity extends BaseShopActivity {


    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.tv_price_card)
    TextView tvPriceCard;
    @BindView(R.id.tv_price_ali)
    TextView tvPriceAli;
    @BindView(R.id.tv_price_wx)
    TextView tvPriceWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    /**
     * price is the amount WeChat or Alipay is asked to charge: allMoney minus balancePrice. For
     * example, allMoney "100" with balancePrice "30" gives 70.
     */
    private float balancePrice = 0;
    private float price = 0;
    private String orderId;
    private ChoosePayMethodDialog dialog;

    /**
     * The what code for Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set by the WeChat sign callback just before handler is messaged. handler reads it without a
     * null check.
     */
    private WxPayInfo wxPayInfo;
    /**
     * Position 0 shows the WeChat row and every other position shows the Alipay row. Because
     * btn_ok picks the method by the WeChat row's visibility, this choice decides how the order is
     * paid.
     */
    private OnClickSearchListener onClickSearchListener = new OnClickSearchListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (position == 0) {
                rlWx.setVisibility(View.VISIBLE);
                rlAli.setVisibility(View.GONE);
            } else {
                rlWx.setVisibility(View.GONE);
                rlAli.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * The group number from the intent. payOk opens a group page only when it is non-empty.
     */
    private String code;
    /**
     * When this is 1, both sign requests get an extra type parameter of 1. Any other value sends
     * none.
     */
    private int type;
    /**
     * isGroup and isJoin are 1 or 0 flags from the intent. payOk tests isGroup first, so it wins
     * if both are 1.
     */
    private int isGroup = 0;
    private int isJoin = 0;

    @Override
    public int initContentView() {
        return R.layout.activity_zuhe_pay;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);

        textGoodsTitleReturn.setText("收银台");
        // The group extras are read in their own try block, so a failure here does not skip the
        // price setup below.
        try {
            isGroup = getIntent().getIntExtra("is_group", 0);      //是否来自于开团  1是   0否
            isJoin = getIntent().getIntExtra("is_join", 0);      //是否来自于参团  1是   0否
            code = getIntent().getStringExtra("code");      //团编号
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            orderId = getIntent().getStringExtra("orderId");
            // A missing or non-numeric balancePrice or allMoney makes parseFloat throw. The catch
            // then shows a toast and finishes the screen before anything can be paid.
            balancePrice = Float.parseFloat(getIntent().getStringExtra("balancePrice"));
            price = Float.parseFloat(getIntent().getStringExtra("allMoney")) - balancePrice;
            type = getIntent().getIntExtra("type", 0);

            // Both payment rows show the same remainder, because whichever method is chosen is
            // charged price.
            tvPriceCard.setText("￥" + StrUtils.decimal(balancePrice));
            tvPriceAli.setText("￥" + StrUtils.decimal(price));
            tvPriceWx.setText("￥" + StrUtils.decimal(price));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.makeToast(this, "支付异常，请重新支付  ");
            this.finish();
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.text_goods_return_dj, R.id.btn_ok,R.id.rl_more_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                finish();
                break;
            case R.id.btn_ok:

                // Only a visible WeChat row selects WeChat. Every other state falls through to
                // Alipay.
                if (rlWx.getVisibility() == View.VISIBLE) {
                    wxPay();
                } else {
                    alipay();
                }
                break;
            case R.id.rl_more_group:
            	showDialog();
            	break;
        }
    }
    /**
     * 弹出选择支付方式
     */
    private void showDialog() {
        // The dialog is built once and reused, so the listener above handles every later choice.
        if (dialog == null) {
            dialog = new ChoosePayMethodDialog(this, onClickSearchListener);
        }
        dialog.show();
    }

    private void alipay() {
        RequestParams requestParams = AppUtils.getParams(this);
        requestParams.put("orderids", orderId);
        // Sends the same formatted price text that the Alipay row displays.
        requestParams.put("total_amount", StrUtils.decimal(price));
     	if(type==1){
    		requestParams.put("type", 1);
    	}
        NetworkManager.alipaySign(this, requestParams, new CallBack.CommonCallback<AlipayInfo>() {
            @Override
            public void onSuccess(final AlipayInfo data) {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, so it runs on the new thread,
                        // and its result map is posted back to mHandler on the main thread.
                        PayTask alipay = new PayTask(ZuHePayActivity.this);
                        Map<String, String> result = alipay.payV2(data.getSign(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(String msg) {
                // Reached only when the sign request fails. The outcome of the Alipay flow itself
                // is handled in mHandler.
                ToastUtils.makeToast(ZuHePayActivity.this, "支付失败");
            }
        });
    }

    private void wxPay() {
        RequestParams params = AppUtils.getParams(this);
        params.put("orderids", orderId);
        params.put("total_fee", StrUtils.decimal(price));
     	if(type==1){
    		params.put("type", 1);
    	}
        NetworkManager.wxPay(this, params, new CallBack.CommonCallback<WxPayInfo>() {

            @Override
            public void onSuccess(final WxPayInfo data) {
                // A success callback with no body is treated as a failure.
                if (data != null) {
                    ZuHePayActivity.this.wxPayInfo = data;
                    // handler ignores the what code and always builds a WeChat request from
                    // wxPayInfo, which is why wxPayInfo is assigned first.
                    handler.sendEmptyMessage(1);
                } else {
                    ToastUtils.makeToast(ZuHePayActivity.this, "支付失败");
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(ZuHePayActivity.this, "支付失败");
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, and PayResult extracts the status from
                    // it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ZuHePayActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        ZuHePayActivity.this.payOk();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 取消
                        ToastUtils.makeToast(ZuHePayActivity.this, "支付已取消");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(ZuHePayActivity.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                        // Any status other than success or cancel opens FoodActivity on a failure
                        // page.
                        Intent intent2 = new Intent(ZuHePayActivity.this, FoodActivity.class);
                        intent2.putExtra("url", "http://h5.shopapp.example/mouse/fail");
                        ZuHePayActivity.this.startActivity(intent2);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Created here, once the activity has its context: the SDK reads the application context.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(ZuHePayActivity.this, null);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = wxPayInfo.getAppid();
            request.partnerId = wxPayInfo.getPartnerid();
            request.prepayId = wxPayInfo.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wxPayInfo.getNoncestr();
            // The timestamp is in Unix seconds, taken on the device when the request is built.
            request.timeStamp = (System.currentTimeMillis() / 1000) + "";

            // The six sign fields are listed in ascending key order and must match the values set
            // on the request. genAppSign signs them with the api key supplied by the server.
            List<NameValuePair> signParams = new LinkedList<>();
            signParams.add(new BasicNameValuePair("appid", request.appId));
            signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
            signParams.add(new BasicNameValuePair("package", request.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
            request.sign = StrUtil.genAppSign(signParams, wxPayInfo.getApi_key());
            msgApi.sendReq(request);
        }
    };
    /**
     * Under greenrobot EventBus naming, this receives DataSynEvent posts on the main thread. Any
     * message containing "3" counts as a completed payment and runs payOk.
     */
    public void onEventMainThread(DataSynEvent event) {
        if (event.getMsg().contains("3")) {
            ZuHePayActivity.this.payOk();
        }
    }
    /**
     * Posts refresh events for other subscribers. None of their messages contains "3", so they do
     * not re-enter onEventMainThread. It then either opens FoodActivity on a group page built from
     * code, leaving this screen open, or finishes the screen when neither flag applies or code is
     * empty.
     */
    public void payOk() {
        EventBus.getDefault().post(new DataSynEvent(0, "2"));
        EventBus.getDefault().post(new DataSynEvent(0, "1"));
        EventBus.getDefault().post(new DataSynEvent(3, "4"));
        EventBus.getDefault().post(new DataSynEvent(3, "ZuHePayActivity"));
        EventBus.getDefault().post(new DataSynEvent(3, "setFragmentView"));
        Intent intent = new Intent();
        if(isGroup==1&&!StrUtil.isEmpty(code)){
            intent.setClass(this,FoodActivity.class);
            intent.putExtra("url","http://h5.shopapp.example/shop/Tuanhead-id-" + code+"-cssh_shop_title_color_e");
            startActivity(intent);
        }else if(isJoin==1&&!StrUtil.isEmpty(code)){
            intent.setClass(this,FoodActivity.class);
            intent.putExtra("url","http://h5.shopapp.example/shop/Tuan-id-" + code+"-cssh_shop_title_color_e");
            startActivity(intent);
        }
        else {
            finish();
        }
    }

}
