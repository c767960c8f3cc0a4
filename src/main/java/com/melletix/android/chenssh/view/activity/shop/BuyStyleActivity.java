/*
 * Checkout screen that takes an order's price and id from the launching intent and pays for it by
 * account balance, Alipay or WeChat Pay. initView reads the extras and keeps the three method
 * checkboxes mutually exclusive. initData fetches the balance and preselects a method by comparing
 * it with price, so price must already be set. The confirm button dispatches on the checked box:
 * balance is settled on the server or handed to ZuHePayActivity for a combined payment, Alipay
 * runs on a worker thread and reports back through mHandler, and WeChat builds a signed request in
 * handler. Confirmed successes end in payOk, which broadcasts refresh events and picks the next
 * page.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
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
import com.melletix.android.chenssh.view.widget.shop.dialog.LoadingDialog;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式  显示
 */

public class BuyStyleActivity extends BaseShopActivity {
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * The amount as a decimal string. It is shown after a currency sign and parsed to float both
     * for the balance comparison and for the amount sent in each payment request.
     */
    private String price = "0";
    private String time = "";
    @BindView(R.id.cb_card)
    CheckBox cbCard;
    @BindView(R.id.cb_alpay)
    CheckBox cbAlpay;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.tv_pay_style_card)
    TextView tvPayStyleCard;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    /**
     * This is sent as "orderids" in all three payment requests and forwarded to the
     * combined-payment page.
     */
    private String orderId = "";
    /**
     * wxPay's callback writes this before sending the message, and handler reads it, so the
     * message must never be sent without it.
     */
    private WxPayInfo wxPayInfo;
    /**
     * Together with isGroup and isJoin, this decides in payOk which page opens after payment, and
     * all three are forwarded to ZuHePayActivity.
     */
    private String code;
    private int isGroup = 0;
    private int isJoin = 0;
    /**
     * This gate lets only one balance request run at a time: it is cleared when the request starts
     * and restored in both of its callbacks.
     */
    private boolean isClick = true;
    @Override
    public int initContentView() {
        return R.layout.activity_buy_style;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this,
                getResources().getColor(R.color.textColor_9), null);
        textGoodsTitleReturn.setText("收银台");
        // getIntExtra returns 0 when an extra is absent, so a plain purchase leaves isGroup and
        // isJoin at 0.
        try {
            code = this.getIntent().getStringExtra("code");
            isGroup = this.getIntent().getIntExtra("is_group", 0);
            isJoin = this.getIntent().getIntExtra("is_join", 0);
        } catch (Exception e) {
        }
        time = this.getIntent().getStringExtra("time");
        price = this.getIntent().getStringExtra("price");
        orderId = this.getIntent().getStringExtra("orderId");
        tvPrice.setText("￥" + price);
        tvTime.setText("1小时");
        // The three row listeners keep exactly one checkbox checked, and onViewClicked reads that
        // choice.
        rlAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbAlpay.setChecked(true);
                cbWx.setChecked(false);
                cbCard.setChecked(false);
            }
        });
        rlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWx.setChecked(true);
                cbAlpay.setChecked(false);
                cbCard.setChecked(false);
            }
        });
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWx.setChecked(false);
                cbAlpay.setChecked(false);
                cbCard.setChecked(true);
            }
        });
    }

    @Override
    public void initData() {
        getBalance();
    }

    /**
     * The server's balance decides the preselected method. With balance "0", the card row is
     * greyed out and Alipay is checked. With balance "50" and price "80", 50 < 80, so Alipay is
     * again checked and the card is greyed. With balance "100" and price "80", the card is checked
     * in normal colours. The greyed card row still accepts taps, and a short balance is then
     * handled by the server's type 0 reply in balancePay.
     */
    private void getBalance() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getBalance(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String balance = jsonObject.getString("balance");
                    if (Float.parseFloat(balance) <= 0) {
                        tvBalance.setText("可用余额0.00元");
                        tvPayStyleCard.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                        tvBalance.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                        cbAlpay.setChecked(true);
                        cbWx.setChecked(false);
                        cbCard.setChecked(false);
                    } else {
                        tvBalance.setText("可用余额" + balance + "元");
                        if (Float.parseFloat(balance) < Float.parseFloat(price)) {
                            cbAlpay.setChecked(true);
                            cbWx.setChecked(false);
                            cbCard.setChecked(false);
                            tvPayStyleCard.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                            tvBalance.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                        } else {
                            cbWx.setChecked(false);
                            cbAlpay.setChecked(false);
                            cbCard.setChecked(true);
                            tvPayStyleCard.setTextColor(getResources().getColor(R.color.textColor_3));
                            tvBalance.setTextColor(getResources().getColor(R.color.textColor_3));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure the checkboxes keep whatever state they already had.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * This is created on first use and reused, so repeated taps show the same dialog.
     */
    private LoadingDialog loadingDialog;

    @OnClick({R.id.btn_ok, R.id.text_goods_return_dj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Alipay is tested first, then WeChat, and anything else falls through to balance.
                // If no box is checked, a tap therefore attempts a balance payment.
                if (cbAlpay.isChecked()) {
                    alipay();
                } else if (cbWx.isChecked()) {
                    wxPay();
                } else {
                    // The dialog is shown even when a request is already in flight, and that
                    // request's callback dismisses it.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this);
                    }
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    if (isClick) {
                        balancePay();
                        isClick = false;
                    }
                }
                break;
            case R.id.text_goods_return_dj:
                finish();
                break;
        }
    }

    /*  余额支付  */
    private void balancePay() {
        RequestParams params = AppUtils.getParams(this);
        params.put("money", StrUtils.decimal(Float.parseFloat(price)));
        params.put("orderids", orderId);
        NetworkManager.balancePay(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                // The gate is restored before the destroyed check, so it is reset even if the
                // screen has gone.
                isClick = true;
                // Once the fragment manager is destroyed, the callback skips dialog and toast work
                // on a dead screen.
                if (!getSupportFragmentManager().isDestroyed()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (data == null) {
                        ToastUtils.makeToast(BuyStyleActivity.this, "支付失败");
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(data.toString());
                            // Type 1 means the balance covered the order. Type 0 opens the
                            // combined-payment page with the available balance and the full
                            // amount. Any other type only dismisses the dialog.
                            if (jsonObject.getInt("type") == 1) {
                                payOk();
                                ToastUtils.makeToast(BuyStyleActivity.this, "支付成功");
                            } else if (jsonObject.getInt("type") == 0) {
                                String balance = jsonObject.getString("balance");
                                //  跳转到组合支付页面
                                Intent intent = new Intent(BuyStyleActivity.this, ZuHePayActivity.class);
                                // An empty balance is forwarded as "0.00", so the next page always
                                // receives a number string.
                                if (StrUtil.isEmpty(balance)) {
                                    intent.putExtra("balancePrice", "0.00");
                                } else {
                                    intent.putExtra("balancePrice", jsonObject.getString("balance"));
                                }
                                intent.putExtra("allMoney", price);
                                intent.putExtra("is_group", isGroup);
                                intent.putExtra("is_join", isJoin);
                                intent.putExtra("code", code);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("type","0");
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            ToastUtils.makeToast(BuyStyleActivity.this, "支付失败");
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                isClick = true;
                if (!getSupportFragmentManager().isDestroyed()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (!StrUtil.isEmpty(msg)) {
                        ToastUtils.makeToast(BuyStyleActivity.this, msg);
                    }
                }
            }
        });
    }

    /**
     * The server returns the signed order string. payV2 blocks until the user finishes in the
     * Alipay SDK, so it runs on a new thread, and its result map is posted to mHandler to be
     * handled on the main thread.
     */
    private void alipay() {
        RequestParams requestParams = AppUtils.getParams(this);
        requestParams.put("orderids", orderId);
        requestParams.put("total_amount", StrUtils.decimal(Float.parseFloat(price)));
        NetworkManager.alipaySign(this, requestParams, new CallBack.CommonCallback<AlipayInfo>() {
            @Override
            public void onSuccess(final AlipayInfo data) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(BuyStyleActivity.this);
                        Map<String, String> result = alipay.payV2(data.getSign(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(BuyStyleActivity.this, "支付失败");
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BuyStyleActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        payOk();
                    } else {
                        // "6001" 表示支付已取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.makeToast(BuyStyleActivity.this, "支付已取消");
                        } else {
                            // 其他值按支付失败处理
                            Toast.makeText(BuyStyleActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            // On any status other than success or cancel, FoodActivity also opens
                            // with a failure page address.
                            Intent intent = new Intent(BuyStyleActivity.this, FoodActivity.class);
                            intent.putExtra("url", "http://h5.shopapp.example/mouse/fail");
                            startActivity(intent);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //     微信支付
    private void wxPay() {
        RequestParams params = AppUtils.getParams(this);
        params.put("orderids", orderId);
        params.put("total_fee", StrUtils.decimal(Float.parseFloat(price)));
        NetworkManager.wxPay(this, params, new CallBack.CommonCallback<WxPayInfo>() {
            @Override
            public void onSuccess(WxPayInfo data) {
                if (data != null) {
                    wxPayInfo = data;
                    handler.sendEmptyMessage(1);
                } else {
                    ToastUtils.makeToast(BuyStyleActivity.this, "支付失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(BuyStyleActivity.this, "支付失败");
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Created here, once the activity has its context: the SDK reads the application context.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(BuyStyleActivity.this, null);
            msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
            PayReq request = new PayReq();
            request.appId = wxPayInfo.getAppid();
            request.partnerId = wxPayInfo.getPartnerid();
            request.prepayId = wxPayInfo.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wxPayInfo.getNoncestr();
            // The timestamp is whole seconds taken locally, for example 1000500 ms becomes "1000".
            request.timeStamp = System.currentTimeMillis() / 1000 + "";
            // The six pairs are added in ascending key order, and genAppSign signs them with the
            // API key from the response.
            List<NameValuePair> signParams = new LinkedList<NameValuePair>();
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

    /*  消息含 "3" 时按支付成功处理，含 "ZuHePayActivity" 时关闭本页 */
    public void onEventMainThread(DataSynEvent changeStyle) {
        if (changeStyle.getMsg().contains("3")) {
            payOk();
        }
        if (changeStyle.getMsg().contains("ZuHePayActivity")) {
            finish();
        }
    }

    /*
     *  支付成功
     */
    public void payOk() {
        EventBus.getDefault().post(new DataSynEvent(0,"2"));
        EventBus.getDefault().post(new DataSynEvent(0,"1"));
        EventBus.getDefault().post(new DataSynEvent(3, "4"));
        EventBus.getDefault().post(new DataSynEvent(3, "setFragmentView"));
        Intent intent = new Intent();
        if(isGroup==1&&!StrUtil.isEmpty(code)){
            intent.setClass(this, FoodActivity.class);
            intent.putExtra("url", "http://h5.shopapp.example/shop/Tuanhead-id-" + code + "-cssh_shop_title_color_e");
            startActivity(intent);
            finish();
        }else if(isJoin==1&&!StrUtil.isEmpty(code)){
            intent.setClass(BuyStyleActivity.this, FoodActivity.class);
            intent.putExtra("url", "http://h5.shopapp.example/shop/Tuan-id-" + code + "-cssh_shop_title_color_e");
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }
}
