/*
 * Drives the screen for publishing an errand-delivery order and keeps its displayed price in step
 * with the user's choices. Loading starts with the pricing rules, then fetches the default start
 * and end addresses, and once both coordinates are known asks for a route whose distance and
 * duration feed the price. Goods type, weight, tip and pickup time arrive through dialogs, via
 * event-bus callbacks or a time listener, and each one recomputes the price from the shared fields
 * distance, weight, money, hours and orderConfigInfo. Submitting checks the required choices in a
 * fixed order, posts the order and opens the confirmation screen with the returned id.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.CallpageInfo;
import com.melletix.android.chenssh.model.DetailsChargesInfo;
import com.melletix.android.chenssh.model.OrderConfigInfo;
import com.melletix.android.chenssh.model.RunnerMoneyInfo;
import com.melletix.android.chenssh.model.RunnerSelectTypeInfo;
import com.melletix.android.chenssh.model.RunnerSubmitInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.TimeUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.paotui.LinePlanningUtil;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.shop.BaseShopActivity;
import com.melletix.android.chenssh.view.widget.DetailsChargesPopupWindow;
import com.melletix.android.chenssh.view.widget.PickUpTimeDialog;
import com.melletix.android.chenssh.view.widget.RunnerSelectTypeDialog;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布跑腿
 */
public class RunErrandsAct extends BaseShopActivity {

    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.ll_more_view)
    LinearLayout llMoreView;
    @BindView(R.id.tv_start_tishi)
    TextView tvStartTishi;
    @BindView(R.id.tv_title_start)
    TextView tvTitleStart;
    @BindView(R.id.tv_name_start)
    TextView tvNameStart;
    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.tv_menpai_start)
    TextView tvMenpaiStart;
    @BindView(R.id.tv_zhongdian1)
    TextView tvZhongdian;
    @BindView(R.id.tv_title_end)
    TextView tvTitleEnd;
    @BindView(R.id.tv_name_end)
    TextView tvNameEnd;
    @BindView(R.id.tv_phone_end)
    TextView tvPhoneEnd;
    @BindView(R.id.tv_menpai_end)
    TextView tvMenpaiEnd;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_xiaofei)
    TextView tvXiaofei;
    @BindView(R.id.et_beizhu)
    EditText etBeiZhu;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_budgetary_time)
    TextView tvBudgetaryTime;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Goods-type options built by setData with ids "0" to "5"; event counts index into this list
     * by position.
     */
    private List<RunnerSelectTypeInfo> listType = new ArrayList<>();
    /**
     * Tip options whose names, apart from the first, are a currency sign followed by an amount
     * that onEventMainThread parses.
     */
    private List<RunnerSelectTypeInfo> listXiaofei = new ArrayList<>();
    private RunnerSelectTypeDialog selectTypeDialog;
    private PickUpTimeDialog timeDialog;
    private DetailsChargesPopupWindow detailsCharges;

    /**
     * Server ids of the chosen addresses; submit is only reached when both are non-empty.
     */
    private String startId;
    private String endId;
    private String stAddr;
    private String stMenpai;
    private String stName;
    private String stPhone;
    private String enAddr;
    private String enMenpai;
    private String enName;
    private String enPhone;
    private String type;

    /**
     * Position of the chosen goods type in listType; it is sent as the 1-based goods_type.
     */
    private int typeCount;
    /**
     * Day label from the time dialog; the value "明天" shifts the pickup date by one day.
     */
    private String date;
    private String hours;
    private String miunte;
    private List<DetailsChargesInfo> detailsChargesList = new ArrayList<>();
    /**
     * Chosen weight in kilograms, shown with the 公斤 unit and compared against the config's
     * starting weight.
     */
    private int weight = 5;
    private float money = 0;//小费
    /**
     * Price without the tip; the tip in money is only added when the total is shown or listed.
     */
    private float allPrice = 0;
    /**
     * Route distance in meters, defaulting to 5000 until a driving route result replaces it.
     */
    private int distance = 5000;
    /**
     * Route duration in seconds; it is divided by 60 for display and sent as seconds on submit.
     */
    private int yujiTime = 0;
    /**
     * Pickup time in epoch seconds, defaulting to when the activity was created until a time is
     * chosen.
     */
    private long time = System.currentTimeMillis() / 1000;

    /**
     * Stays null until getPriceRule succeeds; calculationPrice does nothing while it is null.
     */
    private OrderConfigInfo orderConfigInfo;

    private LatLng startLatlng;
    private LatLng endLatlng;

    @Override
    public int initContentView() {
        return R.layout.act_run_errands;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);        // 适配状态栏透明
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.color_e), null);
        titleLayout.setBackgroundResource(R.color.color_e);
        textGoodsTitleReturn.setText("发布跑腿");
        // 180 degrees marks the breakdown arrow as closed; opening the popup turns it to 0 and
        // dismissing restores 180.
        btnMore.setRotation(180);
        // The loading view is dismissed in the success callback of getPriceRule.
        showLoading();
        // Option lists must be filled before any selection dialog or event reads them by index.
        setData();
    }

    @Override
    public void initData() {
        // Starts the loading chain: pricing rules, then default addresses, then route search.
        getPriceRule();
    }

    //获取计价规则
    private void getPriceRule() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getPriceRule(this, params, new CallBack.CommonCallback<OrderConfigInfo>() {
            @Override
            public void onSuccess(OrderConfigInfo data) {
                // Config is stored before getData runs, so a route result that arrives later can
                // already price the order.
                dismissLoading();
                if (data != null) {
                    orderConfigInfo = data;
                    getData();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!AppUtils.isNetworkAvailable(RunErrandsAct.this)) {
                    noNetwork();
                } else {
                    loadFail();
                }
            }
        });
    }

    //计算总价格
    private void calculationPrice() {
        // Each call rebuilds the total from scratch, so it can be called after any single choice
        // changes.
        if (orderConfigInfo != null) {
            // The base is the starting fee plus the starting-weight fee.
            allPrice = orderConfigInfo.getStart_money() + orderConfigInfo.getStart_wei_money();
            Calendar calendar = Calendar.getInstance();
            String d = TimeUtil.dateToString(calendar.getTime());
            try {
                // The working-hours surcharge is only applied once a pickup hour has been chosen.
                if (!StrUtil.isEmpty(hours)) {
                    long now = TimeUtil.getStringToDate(d + " " + hours + ":" + miunte).getTime();
                    // A single-digit hour gets a leading "0" by string concatenation, e.g. "8:30"
                    // becomes "08:30", so it parses like the chosen "HH:mm" time; both times are
                    // placed on today's date.
                    long ks = TimeUtil.getStringToDate(d + " " + (orderConfigInfo.getS_work_time().split(":")[0].length() == 1 ? 0 + orderConfigInfo.getS_work_time() : orderConfigInfo.getS_work_time())).getTime();
                    long js = TimeUtil.getStringToDate(d + " " + (orderConfigInfo.getE_work_time().split(":")[0].length() == 1 ? 0 + orderConfigInfo.getE_work_time() : orderConfigInfo.getE_work_time())).getTime();
                    // Both bounds are inclusive: a pickup exactly at the start or end of work time
                    // gets the working-hours fee.
                    if (now >= ks && now <= js) {//上班时间
                        allPrice += orderConfigInfo.getW_time_money();
                    } else {//下班时间
                        allPrice += orderConfigInfo.getNw_time_money();
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // p1 keeps the base plus the time surcharge for the breakdown before the distance and
            // weight parts are added.
            float p1 = allPrice;
            float p2 = 0;
            float p3 = 0;
            if (distance > orderConfigInfo.getStart_dis()) {
                // Extra distance is rounded up to whole kilometers, e.g. 7300 m with start_dis
                // 3000 leaves 4300 m, so a is 4 and b is 300, giving 5 km.
                int a = (distance - orderConfigInfo.getStart_dis()) / 1000;
                int b = (distance - orderConfigInfo.getStart_dis()) % 1000;
                if (b > 0) {
                    a = a + 1;
                }
                // With dis_unit 1 and dis_unit_money 2, the 5 extra kilometers above add 10 to the
                // price.
                p3 = a / orderConfigInfo.getDis_unit() * orderConfigInfo.getDis_unit_money();
                allPrice = allPrice + p3;
            }
            if (weight > orderConfigInfo.getStart_wei()) {
                // Only weight above the starting weight is charged, e.g. weight 8, start_wei 5,
                // wei_unit 1 and wei_unit_money 2 give 6.
                p2 = (weight - orderConfigInfo.getStart_wei()) / orderConfigInfo.getWei_unit() * orderConfigInfo.getWei_unit_money();
                allPrice = allPrice + p2;
            }
            // The config's fixed extra charge is always added, whatever the distance or weight.
            allPrice += orderConfigInfo.getAdd_price();

            // The breakdown is cleared and rebuilt so the popup always shows the six rows of the
            // latest calculation.
            detailsChargesList.clear();
            // The names and amounts arrays are parallel, one entry per row; the extra-charge row
            // uses the config's reason when one is given.
            String[] nmList = {"基础配送费", "重量附加", "距离附加", "小费", StrUtil.isEmpty(orderConfigInfo.getAdd_reason()) ? "其他加价" : orderConfigInfo.getAdd_reason(), "合计"};
            // The total row adds the tip and is rounded through StrUtils.decimal before it is
            // formatted again.
            float[] moneyList = {p1, p2, p3, money, orderConfigInfo.getAdd_price(), Float.parseFloat(StrUtils.decimal(allPrice + money))};
            for (int i = 0; i < nmList.length; i++) {
                DetailsChargesInfo detailsChargesInfo = new DetailsChargesInfo();
                detailsChargesInfo.setName(nmList[i]);
                detailsChargesInfo.setPrice("￥" + StrUtils.decimal(moneyList[i]));
                detailsChargesList.add(detailsChargesInfo);
            }
            // The shown price includes the tip even though allPrice does not.
            tvPrice.setText(StrUtils.decimal(allPrice + money) + "元");
        }
    }

    private void getData() {
        RequestParams params = AppUtils.getParams(this);
        // Fills the start and end from the server's default addresses when present; door-number
        // text is reset to empty for both.
        NetworkManager.orderCallPage(this, params, new CallBack.CommonCallback<CallpageInfo>() {
            @Override
            public void onSuccess(CallpageInfo data) {
                if (data != null) {
                    if (data.getStart_addr() != null) {
                        startLatlng = new LatLng(data.getStart_addr().getLatitude(), data.getStart_addr().getLongitude());
                        stAddr = data.getStart_addr().getAddr();
                        stMenpai = "";
                        stName = data.getStart_addr().getConsignee();
                        stPhone = data.getStart_addr().getTel();
                        tvStartTishi.setVisibility(View.GONE);
                        tvTitleStart.setText(stAddr + stMenpai);
                        tvNameStart.setText(stName);
                        tvPhoneStart.setText(stPhone);
                        startId = data.getStart_addr().getId();
                    }
                    if (data.getEnd_addr() != null) {
                        endLatlng = new LatLng(data.getEnd_addr().getLatitude(), data.getEnd_addr().getLongitude());
                        enAddr = data.getEnd_addr().getAddr();
                        enMenpai = "";
                        enName = data.getEnd_addr().getConsignee();
                        enPhone = data.getEnd_addr().getTel();
                        tvZhongdian.setVisibility(View.GONE);
                        tvTitleEnd.setText(enAddr + enMenpai);
                        tvNameEnd.setText(enName);
                        tvPhoneEnd.setText(enPhone);
                        endId = data.getEnd_addr().getId();
                    }
                    // A route is only searched when both coordinates are known, whether they came
                    // from this response or were set earlier.
                    if (startLatlng != null && endLatlng != null) {
                        setRoutePlanSearch();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }

    private void setRoutePlanSearch() {
        // A new planner is created for each search, and only the driving-route callback of
        // listener acts on its results.
        LinePlanningUtil linePlanningUtil = new LinePlanningUtil(this, listener);
        linePlanningUtil.setLatlng(startLatlng, endLatlng);
    }

    private void setData() {
        // Option order matters: the type index plus one becomes goods_type, and tip names after
        // the first are parsed as amounts.
        String[] tList = {"餐饮", "鲜花", "生鲜", "文件", "钥匙", "其他"};
        String[] xList = {"不加了", "￥5", "￥10", "￥15", "￥20", "￥25"};
        for (int i = 0; i < tList.length; i++) {
            RunnerSelectTypeInfo info = new RunnerSelectTypeInfo();
            info.setCheck(false);
            info.setId(i + "");
            info.setName(tList[i]);
            listType.add(info);
        }
        for (int i = 0; i < xList.length; i++) {
            RunnerSelectTypeInfo info = new RunnerSelectTypeInfo();
            info.setCheck(false);
            info.setId(i + "");
            info.setName(xList[i]);
            listXiaofei.add(info);
        }
    }

    @OnClick({R.id.tv_price, R.id.btn_more, R.id.btn_select_start_addr, R.id.btn_select_end_addr
            , R.id.btn_check_type, R.id.btn_time, R.id.btn_service, R.id.btn_xiaofei, R.id.ll_bottom, R.id.btn_guize, R.id.text_goods_return_dj})
    public void onViewClicked(View view) {
        // One Intent serves every branch; only the navigation cases fill it in.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                finish();
                break;
            case R.id.btn_guize:
                intent.setClass(this, FoodActivity.class);
                intent.putExtra("url", "http://h5.runner.example/run/rules-app_shop_title_color_e");
                startActivity(intent);
                break;
            case R.id.btn_xiaofei:
                // The same dialog object serves both tip and goods type, so its list, second
                // argument and visibility flag are reset before every show.
                if (selectTypeDialog == null) {
                    selectTypeDialog = new RunnerSelectTypeDialog(this);
                }
                // Tip options are passed with 5 in the weight slot, while the goods-type branch
                // passes the current weight.
                selectTypeDialog.setData(listXiaofei, 5);
                selectTypeDialog.setVisible(false);
                selectTypeDialog.show();
                break;
            case R.id.btn_service:
                if (llMoreView.getVisibility() == View.VISIBLE) {
                    llMoreView.setVisibility(View.GONE);
                    ivService.setRotation(0);
                } else {
                    llMoreView.setVisibility(View.VISIBLE);
                    ivService.setRotation(180);
                }
                break;
            case R.id.btn_time:
                if (timeDialog == null) {
                    timeDialog = new PickUpTimeDialog(this, onSelectTimeListener);
                }
                // The dialog is preset to the current hour and minute only while no time has been
                // chosen yet.
                if (StrUtil.isEmpty(tvTime.getText().toString())) {
                    SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
                    Calendar cd = Calendar.getInstance();
                    String[] ss = sf.format(cd.getTime()).split(":");
                    timeDialog.setNowTime(ss[0], ss[1]);
                }
                timeDialog.show();
                break;
            case R.id.btn_check_type:
                if (selectTypeDialog == null) {
                    selectTypeDialog = new RunnerSelectTypeDialog(this);
                }
                selectTypeDialog.setData(listType, weight);
                selectTypeDialog.setVisible(true);
                selectTypeDialog.show();
                break;
            case R.id.btn_select_end_addr:
                intent.setClass(this, MakeOutAddressAct.class);
                intent.putExtra("addr", enAddr);
                intent.putExtra("menpai", enMenpai);
                intent.putExtra("name", enName);
                intent.putExtra("phone", enPhone);
                // "1" marks the end address and "2" the start; request codes 115 and 114 send the
                // results back to the matching branch of onActivityResult.
                intent.putExtra("type", "1");
                if (endLatlng != null) {
                    intent.putExtra("lat", endLatlng.latitude + "");
                    intent.putExtra("lon", endLatlng.longitude + "");
                }
                startActivityForResult(intent, 115);
                break;
            case R.id.btn_select_start_addr:
                intent.setClass(this, MakeOutAddressAct.class);
                intent.putExtra("addr", stAddr);
                intent.putExtra("menpai", stMenpai);
                intent.putExtra("name", stName);
                intent.putExtra("phone", stPhone);
                intent.putExtra("type", "2");
                if (startLatlng != null) {
                    intent.putExtra("lat", startLatlng.latitude + "");
                    intent.putExtra("lon", startLatlng.longitude + "");
                }
                startActivityForResult(intent, 114);
                break;
            // Tapping the price text or the arrow both open the charge breakdown.
            case R.id.btn_more:
            case R.id.tv_price:
                btnMore.setRotation(0);
                if (detailsCharges == null) {
                    detailsCharges = new DetailsChargesPopupWindow(this);
                }
                // The popup shows the list from the last calculationPrice run, which stays empty
                // while the config has not loaded.
                detailsCharges.setData(detailsChargesList, tvLine);
                detailsCharges.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        btnMore.setRotation(180);
                    }
                });
                break;
            case R.id.ll_bottom:
                // Checks run in this order and only the first missing item is toasted: start, end,
                // goods type, pickup time, accepted pricing rules.
                if (StrUtil.isEmpty(startId)) {
                    ToastUtils.makeToast(this, "请选择送货起始位置");
                } else if (StrUtil.isEmpty(endId)) {
                    ToastUtils.makeToast(this, "请选择送货到达位置");
                } else if (tvType.getText().toString().equals("")) {
                    ToastUtils.makeToast(this, "请选择物品类型、重量");
                } else if (tvTime.getText().toString().equals("")) {
                    ToastUtils.makeToast(this, "请选择取件时间");
                } else if (!checkbox.isChecked()) {
                    ToastUtils.makeToast(this, "请阅读并勾选计价规则");
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Each message string gives count a different meaning: the chosen weight, an index into
     * listType, or an index into listXiaofei.
     */
    public void onEventMainThread(DataSynEvent event) {
        if (event.getMsg().equals("runner_select_weight_dialog")) {
            weight = event.getCount();
            tvType.setText(type + " " + weight + "公斤");
            calculationPrice();
        } else if (event.getMsg().equals("runner_select_type_dialog")) {
            // Choosing a type records its name and index; the type label is written when a weight
            // event arrives.
            type = listType.get(event.getCount()).getName();
            typeCount = event.getCount();
            calculationPrice();
        } else if (event.getMsg().equals("runner_select_money_dialog")) {
            String s = listXiaofei.get(event.getCount()).getName();
            tvXiaofei.setText(s);
            if (s.equals("不加了")) {
                money = 0;
            } else {
                // Strips the leading currency sign, e.g. "￥10" becomes 10.0.
                money = Float.parseFloat(s.substring(1, s.length()));
            }
            calculationPrice();
        } else if (event.getMsg().equals("runner_finish_activity")) {
            // Another screen can close this one by posting this message.
            finish();
        }
    }

    /**
     * Stores the chosen day, hour and minute, reprices using today's working hours, then turns the
     * choice into the epoch-second pickup time.
     */
    PickUpTimeDialog.OnSelectTimeListener onSelectTimeListener = new PickUpTimeDialog.OnSelectTimeListener() {

        @Override
        public void onSelectTimeListener(String date1, String hour, String minute) {
            date = date1;
            hours = hour;
            miunte = minute;
            calculationPrice();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
            Calendar cd = Calendar.getInstance();
            try {
                // Any other day label keeps today's date.
                if (date.equals("明天")) {
                    cd.add(Calendar.DATE, 1);
                }
                // Builds a "yyyy/MM/dd HH:mm:00" string, e.g. tomorrow at 09:30, and divides the
                // milliseconds by 1000 to get seconds.
                time = TimeUtil.stringToDate(sf.format(cd.getTime()) + " " + hour + ":" + minute + ":00").getTime() / 1000;
                tvTime.setText("(预约)" + TimeUtil.getDateToString(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Asks the server to price the current distance, weight and pickup time, then overwrites
     * allPrice, the shown price and the first breakdown row with its answer.
     */
    private void getMoney() {
        RequestParams params = AppUtils.getParams(this);
        params.put("distance", distance);
        params.put("weight", weight);
        params.put("dateline", time);
        NetworkManager.getMoney(this, params, new CallBack.CommonCallback<RunnerMoneyInfo>() {
            @Override
            public void onSuccess(RunnerMoneyInfo data) {
                if (data != null) {
                    allPrice = Float.parseFloat(data.getMoney());
                    tvPrice.setText(data.getMoney() + "元");
                    // Needs the breakdown list to be filled already, since it writes into its
                    // first row.
                    detailsChargesList.get(0).setPrice("￥" + data.getMoney());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing; only RESULT_OK updates an address.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 114:
                    stAddr = data.getStringExtra("addr");
                    stMenpai = data.getStringExtra("menpai");
                    stName = data.getStringExtra("name");
                    stPhone = data.getStringExtra("phone");
                    // The picker returns coordinates as strings under "latitude" and "longitude",
                    // which are parsed to doubles here.
                    startLatlng = new LatLng(Double.parseDouble(data.getStringExtra("latitude")), Double.parseDouble(data.getStringExtra("longitude")));
                    tvStartTishi.setVisibility(View.GONE);
                    tvTitleStart.setText(stAddr + stMenpai);
                    tvNameStart.setText(stName);
                    tvPhoneStart.setText(stPhone);
                    tvMenpaiStart.setText(stMenpai);
                    startId = data.getStringExtra("id");
                    // A new start only triggers a route search when the end is already known.
                    if (endLatlng != null) {
                        setRoutePlanSearch();
                    }
                    break;
                case 115:
                    enAddr = data.getStringExtra("addr");
                    enMenpai = data.getStringExtra("menpai");
                    enName = data.getStringExtra("name");
                    enPhone = data.getStringExtra("phone");
                    endLatlng = new LatLng(Double.parseDouble(data.getStringExtra("latitude")), Double.parseDouble(data.getStringExtra("longitude")));
                    tvZhongdian.setVisibility(View.GONE);
                    tvTitleEnd.setText(enAddr + enMenpai);
                    tvNameEnd.setText(enName);
                    tvPhoneEnd.setText(enPhone);
                    tvMenpaiEnd.setText(enMenpai);
                    endId = data.getStringExtra("id");
                    // A new end only triggers a route search when the start is already known.
                    if (startLatlng != null) {
                        setRoutePlanSearch();
                    }
                    break;
            }
        }
    }

    private void submit() {
        RequestParams params = AppUtils.getParams(this);
        // Addresses are sent as server ids, and the pickup time as the epoch seconds stored in
        // time.
        params.put("start_addr_id", startId);
        params.put("end_addr_id", endId);
        params.put("distance", distance);
        params.put("weight", weight);
        params.put("dateline", time);
        params.put("tip_money", money);
        params.put("remark", etBeiZhu.getText().toString().trim());
        // Arrival time in seconds is the route duration plus the config's extra minutes, e.g. 1200
        // + 10 * 60 = 1800.
        params.put("arrive_time", yujiTime+orderConfigInfo.getAdd_minute()*60);
        // The zero-based type index becomes 1-based, so the first option is sent as 1.
        params.put("goods_type", typeCount + 1);
        NetworkManager.creatOrder(this, params, new CallBack.CommonCallback<RunnerSubmitInfo>() {
            @Override
            public void onSuccess(RunnerSubmitInfo data) {
                if (data != null) {
                    // Only a non-null response opens the confirmation screen; errors are shown as
                    // toasts.
                    Intent intent = new Intent(RunErrandsAct.this, ConfirmationReleaseAct.class);
                    intent.putExtra("orderId", data.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(RunErrandsAct.this, msg);
            }
        });
    }

    /**
     * Only driving results are used; the other route types are ignored.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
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
            try {
                // The first route line supplies the distance in meters and the duration in
                // seconds.
                distance = drivingRouteResult.getRouteLines().get(0).getDistance();
                yujiTime = drivingRouteResult.getRouteLines().get(0).getDuration();
                // Shown in kilometers with one decimal, e.g. 7300 m gives "7.3公里内".
                tvDistance.setText(StrUtils.decimalOne(distance / 1000f) + "公里内");
                // Minutes are the whole-minute duration plus the config's extra minutes, e.g. 1500
                // s gives 25 + 10 = 35.
                tvBudgetaryTime.setText("预计" + (yujiTime / 60+orderConfigInfo.getAdd_minute()) + "分钟内送达");
                calculationPrice();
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
    };
}
