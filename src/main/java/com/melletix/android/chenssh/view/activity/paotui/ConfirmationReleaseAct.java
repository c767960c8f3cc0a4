/*
 * Shows the confirmation screen for one errand order: it fetches the order summary by id, fills in
 * the route, time, weight, remark and price, picks a default payment method from the account
 * balance, and counts down the time left to pay. The confirm button sends the order down one of
 * three payment paths: balance payment through the server, Alipay with a server-signed order run
 * by PayTask on a worker thread, or WeChat Pay with a PayReq built from server prepay data. The
 * fields price, orderId, shixiao and isClick link these paths. Paying waits until price is loaded,
 * shixiao at 0 blocks payment after expiry, and isClick allows only one balance request at a time.
 * A full balance payment, an Alipay success and a DataSynEvent whose message contains "3" all end
 * in payOk.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.AlipayInfo;
import com.melletix.android.chenssh.model.RunnerSurepubInfo;
import com.melletix.android.chenssh.model.shop.WxPayInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.TimeUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.alipay.PayResult;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.shop.BaseShopActivity;
import com.melletix.android.chenssh.view.activity.shop.ZuHePayActivity;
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

public class ConfirmationReleaseAct extends BaseShopActivity {
    @BindView(R.id.text_goods_return_dj)
    TextView textGoodsReturnDj;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.iv_qidian)
    ImageView ivQidian;
    @BindView(R.id.tv_start_addr)
    TextView tvStartAddr;
    @BindView(R.id.tv_name_start)
    TextView tvNameStart;
    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.tv_title_zhong)
    TextView tvTitleZhong;
    @BindView(R.id.tv_name_end)
    TextView tvNameEnd;
    @BindView(R.id.tv_phone_end)
    TextView tvPhoneEnd;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    @BindView(R.id.image_al_xx)
    ImageView imageAlXx;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.cb_alpay)
    CheckBox cbAlpay;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.cb_card)
    CheckBox cbCard;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;


    /**
     * Read from the "orderId" extra. It is sent as "id" when fetching the summary and as
     * "orderids" in every payment request, and it is passed on to ZuHePayActivity.
     */
    private String orderId = "";

    /**
     * True while no balance payment request is pending. It is cleared once balancePay starts and
     * set again in both of its callbacks, so extra taps while waiting only show the loading dialog
     * again.
     */
    private boolean isClick = true;



    @Override
    public int initContentView() {
        return R.layout.act_confirmation_release;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);
        textGoodsTitleReturn.setText("确认发布");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * On failure nothing happens, so price stays null and the next tap on confirm fetches again
     * instead of paying.
     */
    private void getData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id",orderId);
        NetworkManager.getOrderSurepub(this, params, new CallBack.CommonCallback<RunnerSurepubInfo>() {
            @Override
            public void onSuccess(RunnerSurepubInfo data) {
                if(data != null){
                    // pay_time is taken as the seconds left to pay. It is formatted by
                    // TimeUtil.secondToString and multiplied by 1000 for the timer.
                    daoJiShi = Integer.parseInt(data.getPay_time());
                    if(daoJiShi <= 0){
                        tvRemainingTime.setText("订单已失效");
                        shixiao = 0;
                    }else{
                        tvRemainingTime.setText("支付剩余时间:  " + TimeUtil.secondToString(daoJiShi));
                    }
                    // Only the first successful fetch creates the timer. A later fetch calls start
                    // on the same object, which starts again from the length it was built with.
                    if(timeCount == null){
                        // The 1000L makes the product a long. For example, a pay_time of 900 gives
                        // 900000 ms, ticking once per second.
                        timeCount = new TimeCount(daoJiShi*1000L,1000L);//构造CountDownTimer对象
                    }
                    timeCount.start();
                    tvStartAddr.setText(data.getS_address());
                    tvNameStart.setText(data.getS_consignee());
                    tvPhoneStart.setText(data.getS_tel());
                    tvTitleZhong.setText(data.getE_address());
                    tvNameEnd.setText(data.getE_consignee());
                    tvPhoneEnd.setText(data.getE_tel());
                    tvTime.setText(data.getDelivery_time());
                    tvWeight.setText(data.getWeight() + "kg");

                    if(StrUtil.isEmpty(data.getRemark())){
                        llRemark.setVisibility(View.GONE);
                    }else{
                        tvRemark.setText(data.getRemark());
                        llRemark.setVisibility(View.VISIBLE);
                    }
                    // Dividing by 1000 before labelling the value in kilometres means distance
                    // arrives in metres. For example, 2350 becomes 2.35 before StrUtils.decimalOne
                    // formats it.
                    tvWeightDistance.setText(StrUtils.decimalOne(data.getDistance()/1000.0f)+"公里,"+data.getWeight()+"公斤");
                    // Kept as the raw string. Each payment path parses it as a float and formats
                    // it with StrUtils.decimal before sending it.
                    price = data.getTotal_money();
                    tvPrice.setText("￥"+price);

                    // Picks the default payment. If balance is empty, the checkboxes are left
                    // alone. A balance of 0 or less, or one below the total, selects Alipay and
                    // greys the balance row. Otherwise balance is selected. For example, balance
                    // 12.5 with total 20 selects Alipay, while balance 30 selects balance.
                    if(!StrUtil.isEmpty(data.getBalance())){
                        if(Float.parseFloat(data.getBalance()) <= 0){
                            tvBalance.setText("可用余额0.00元");
                            tvPayStyleCard.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                            tvBalance.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                            cbAlpay.setChecked(true);
                            cbWx.setChecked(false);
                            cbCard.setChecked(false);
                        }else{
                            tvBalance.setText("可用余额"+data.getBalance()+"元");
                            if(Float.parseFloat(data.getBalance()) < Float.parseFloat(data.getTotal_money())){
                                cbAlpay.setChecked(true);
                                cbWx.setChecked(false);
                                cbCard.setChecked(false);
                                tvPayStyleCard.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                                tvBalance.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                            }else{
                                cbWx.setChecked(false);
                                cbAlpay.setChecked(false);
                                cbCard.setChecked(true);

                                tvPayStyleCard.setTextColor(getResources().getColor(R.color.textColor_3));
                                tvBalance.setTextColor(getResources().getColor(R.color.textColor_3));
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * The three payment rows act as a radio group: each tap checks its own box and clears the
     * other two.
     */
    @OnClick({R.id.text_goods_return_dj, R.id.rl_ali, R.id.rl_card, R.id.rl_wx, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                finish();
                break;
            case R.id.rl_ali:
                cbAlpay.setChecked(true);
                cbWx.setChecked(false);
                cbCard.setChecked(false);
                break;
            case R.id.rl_card:
                cbWx.setChecked(false);
                cbAlpay.setChecked(false);
                cbCard.setChecked(true);
                break;
            case R.id.rl_wx:
                cbWx.setChecked(true);
                cbAlpay.setChecked(false);
                cbCard.setChecked(false);
                break;
            case R.id.tv_confirm:
                // An empty price means the summary has not loaded yet, so it is fetched again and
                // nothing is paid on this tap.
                if(StrUtil.isEmpty(price)){
                    getData();
                    return;
                }
                if(shixiao == 0){
                    ToastUtils.makeToast(this,"订单已失效");
                    return;
                }
                // Alipay is tried first, then WeChat. In every other case, including when no box
                // is checked, the balance path runs.
                if(cbAlpay.isChecked()){
                    alipay();
                }else if(cbWx.isChecked()){
                    wxPay();
                }else{
                    // The loading dialog is created lazily and shown on every balance tap. A
                    // request is sent only while isClick is true.
                    if(loadingDialog == null){
                        loadingDialog = new LoadingDialog(ConfirmationReleaseAct.this);
                    }
                    if(!loadingDialog.isShowing()){
                        loadingDialog.show();
                    }
                    if(isClick){
                        balancePay();
                        isClick = false;
                    }
                }
                break;
        }
    }


    /**
     * Sends money, orderids and type 1. A response with type 1 means the balance covered the
     * order, so payOk runs. Type 0 opens ZuHePayActivity with the returned balance, the total and
     * the order id, and this screen stays open until that activity posts its event.
     */
    private void balancePay() {
        RequestParams params = AppUtils.getParams(this);
        params.put("money", StrUtils.decimal(Float.parseFloat(price)));
        params.put("orderids", orderId);
        params.put("type", 1);
        NetworkManager.balancePay(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                isClick = true;
                // The response may arrive after the screen is gone. This check skips dialog and
                // toast work on a destroyed activity.
                if(!getSupportFragmentManager().isDestroyed()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (data == null) {
                        ToastUtils.makeToast(ConfirmationReleaseAct.this, "支付失败");
                    } else {
                        try {
                            // The response's string form must be JSON with an integer "type". Bad
                            // JSON or a missing key falls into the catch and shows the failure
                            // toast. Any other type value only dismisses the dialog.
                            JSONObject jsonObject = new JSONObject(data.toString());
                            if(jsonObject.getInt("type") == 1){
                                payOk();
                                ToastUtils.makeToast(ConfirmationReleaseAct.this, "支付成功");
                            }else if(jsonObject.getInt("type") == 0){
                                String balance = jsonObject.getString("balance");
                                Intent intent = new Intent(ConfirmationReleaseAct.this, ZuHePayActivity.class);
                                // An empty balance is passed on as "0.00" so the next screen
                                // always gets a number string.
                                if(StrUtil.isEmpty(balance)){
                                    intent.putExtra("balancePrice","0.00");
                                }else{
                                    intent.putExtra("balancePrice",jsonObject.getString("balance"));
                                }
                                intent.putExtra("allMoney",price);
                                intent.putExtra("orderId",orderId);
                                intent.putExtra("type",1);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            ToastUtils.makeToast(ConfirmationReleaseAct.this, "支付失败");
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // isClick is reset before the destroyed check, so a retry is always possible after
                // a failure.
                isClick = true;
                if(!getSupportFragmentManager().isDestroyed()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (!StrUtil.isEmpty(msg)) {
                        ToastUtils.makeToast(ConfirmationReleaseAct.this, msg);
                    }
                }
            }
        });
    }

    /**
     * Tags messages from the Alipay worker thread so that mHandler can tell them apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Asks the server to sign the order, sending orderids, total_amount and type "1".
     * PayTask.payV2 blocks while Alipay runs, so it is started on a new thread, and its result map
     * is handed back to the UI thread through mHandler.
     */
    private void alipay(){
        RequestParams requestParams = AppUtils.getParams(this);
        requestParams.put("orderids",orderId);
        requestParams.put("total_amount", StrUtils.decimal(Float.parseFloat(price)));
        requestParams.put("type","1");
        NetworkManager.alipaySign(this, requestParams, new CallBack.CommonCallback<AlipayInfo>() {
            @Override
            public void onSuccess(final AlipayInfo data) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ConfirmationReleaseAct.this);
                        // The second argument is payV2's show-loading flag. The returned map holds
                        // the status fields that PayResult reads.
                        Map<String, String> result = alipay.payV2(data.getSign(), true);
                        // mHandler is created on the main thread along with the activity, so
                        // handleMessage runs there and can show toasts and start activities.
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
                ToastUtils.makeToast(ConfirmationReleaseAct.this, "支付失败");
            }
        });
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map from the worker thread is wrapped in PayResult to read its status
                    // fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ConfirmationReleaseAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                        payOk();

                    } else if (TextUtils.equals(resultStatus, "6001")) {//取消

                        ToastUtils.makeToast(ConfirmationReleaseAct.this,"支付已取消");
                    }else{
                        // Any status other than the two checked above counts as failure. A failure
                        // page opens in FoodActivity while this screen stays open.
                        Toast.makeText(ConfirmationReleaseAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ConfirmationReleaseAct.this,FoodActivity.class);
                        intent.putExtra("url", "http://h5.app.example/mouse/fail");
                        startActivity(intent);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Set in wxPay before the handler message is sent, because handleMessage reads the prepay
     * fields from here.
     */
    private WxPayInfo wxPayInfo;
    /**
     * Asks the server for prepay data using orderids, total_fee and type "1", then passes control
     * to handler to build and send the WeChat request.
     */
    private void wxPay(){
        RequestParams params= AppUtils.getParams(this);
        params.put("orderids",orderId);
        params.put("total_fee",StrUtils.decimal(Float.parseFloat(price)));
        params.put("type","1");
        NetworkManager.wxPay(this, params, new CallBack.CommonCallback<WxPayInfo>() {
            @Override
            public void onSuccess(WxPayInfo data) {
                if(data != null){
                    wxPayInfo = data;
                    handler.sendEmptyMessage(1);
                }else{
                    ToastUtils.makeToast(ConfirmationReleaseAct.this,"支付失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(ConfirmationReleaseAct.this,"支付失败");
            }
        });
    }
    /**
     * Handles every message it receives the same way, whatever its what value, by building and
     * sending a PayReq from wxPayInfo.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Created here, once the activity has its context: the SDK reads the application context.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(ConfirmationReleaseAct.this, null);
            msgApi.registerApp("YOUR_WX_APP_ID");
            final PayReq request = new PayReq();
            request.appId = wxPayInfo.getAppid();
            request.partnerId = wxPayInfo.getPartnerid();
            request.prepayId= wxPayInfo.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr= wxPayInfo.getNoncestr();
            // The timestamp is made on the device, in whole seconds since the epoch, and goes into
            // both the request and its signature.
            request.timeStamp= (System.currentTimeMillis()/1000)+"";

            // The keys are added in ascending ASCII order, which WeChat Pay's app signing rule
            // requires. The values must match the fields set on the request exactly.
            List<NameValuePair> signParams = new LinkedList<NameValuePair>();
            signParams.add(new BasicNameValuePair("appid", request.appId));
            signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
            signParams.add(new BasicNameValuePair("package", request.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));

            // The signature is computed on the device with the api_key from the prepay response.
            // Changing any request field above without updating this list breaks the signature.
            request.sign= StrUtil.genAppSign(signParams,wxPayInfo.getApi_key());
            msgApi.sendReq(request);
        }
    };


    /**
     * Under greenrobot EventBus naming, this handler is delivered on the main thread. Both checks
     * always run, so a message matching both calls payOk and then finish.
     */
    public void onEventMainThread(DataSynEvent event) {
        if (event.getMsg().contains("3")) {
            payOk();
        }
        if (event.getMsg().contains("ZuHePayActivity")) {
            finish();
        }
    }

    /**
     * Posts "runner_finish_activity" so other listening screens can react, then opens the user's
     * order list in FoodActivity with the uid from TokenUtils in the path, and closes this screen.
     */
    public void payOk(){
        EventBus.getDefault().post(new DataSynEvent(0, "runner_finish_activity"));
        Intent tent = new Intent();
        tent.setClass(ConfirmationReleaseAct.this, FoodActivity.class);
        tent.putExtra("url", "http://h5.app.example/run/myorder-uid-" + TokenUtils.getUid(ConfirmationReleaseAct.this)+"-cssh_shop_title_color_e");
        startActivity(tent);
        finish();
    }




    /**
     * The seconds left to pay, as returned by the latest summary fetch.
     */
    private int daoJiShi = 0;
    private TimeCount timeCount = null;
    /**
     * Refreshes tvRemainingTime once per second and marks the order as expired through shixiao
     * when time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {
            tvRemainingTime.setText("订单已失效");
            shixiao = 0;
        }
        @Override
        public void onTick(long millisUntilFinished) { //更新剩余支付时间显示

            // Uses integer division, so with 800 ms left, 800/1000 gives 0 and "expired" shows
            // before onFinish fires.
            if(millisUntilFinished/1000 <= 0){
                tvRemainingTime.setText("订单已失效");
                shixiao = 0;
            }else{
                tvRemainingTime.setText("支付剩余时间:  " +TimeUtil.secondToString((int) (millisUntilFinished/1000)));
            }
        }
    }

    /**
     * 1 while the order can be paid and 0 once expired. The shown code only ever sets it to 0, so
     * once expired it stays blocked for the life of the screen.
     */
    private int shixiao = 1;


    /**
     * The timer is cancelled here so onTick and onFinish no longer write to views after the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * Stays null until a summary fetch succeeds. The confirm button checks it before any payment.
     */
    private String price;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.tv_weight_distance)
    TextView tvWeightDistance;
    @BindView(R.id.tv_pay_style_card)
    TextView tvPayStyleCard;


}
