/*
 * Runs an order-confirmation screen: it loads the orders named by the comma-separated orderId
 * extra, shows them with a delivery address, and submits them for payment. On each resume it
 * reloads the address and the order data. getData fills two lists that are shared with BuyAdapter:
 * list holds the server rows, and getBuyInfos holds one editable GetBuyInfo per row with its
 * shipping, coupon, subsidy and final price. payOrder reads getBuyInfos back by position and pairs
 * each entry with the matching id from orderId. EventBus events can push in a newly chosen address
 * or close the screen.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.events.OpenJsEvent;
import com.melletix.android.chenssh.interfaces.shop.CurrencyClickListener;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.model.shop.BuyInfo;
import com.melletix.android.chenssh.model.shop.CityInfo;
import com.melletix.android.chenssh.model.shop.DefaultAddrInfo;
import com.melletix.android.chenssh.model.shop.GetBuyInfo;
import com.melletix.android.chenssh.model.shop.ResultInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.util.shop.XmLCityUtil;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.shop.BuyAdapter;
import com.melletix.android.chenssh.view.widget.shop.dialog.ClearCartDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.LoadingDialog;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyActivity extends BaseShopActivity {

    @BindView(R.id.text_tishi)
    TextView textTishi;
    @BindView(R.id.relative_title_right)
    RelativeLayout relativeTitleRight;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.refresh_text)
    TextView refreshText;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.linear_no_network)
    LinearLayout linearNoNetwork;
    @BindView(R.id.text_prompt)
    TextView textPrompt;
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_detial_addr)
    TextView textDetialAddr;
    @BindView(R.id.text_addr)
    TextView textAddr;
    @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.image_loading_popup)
    ImageView imageLoadingPopup;
    @BindView(R.id.text_loading_hint)
    TextView textLoadingHint;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.loading)
    RelativeLayout loading;

    /**
     * Created on the first payOrder call and reused afterwards; it is dismissed in both network
     * callbacks.
     */
    private LoadingDialog loadingDialog;

    /**
     * BuyAdapter holds this same list instance, so getData clears and refills it rather than
     * replacing it.
     */
    private List<BuyInfo> list = new ArrayList<>();
    /**
     * Holds one entry per order, in the same order as list. It is built once while first is true
     * and then updated in place, so the adapter and clickListener keep working on the same
     * objects.
     */
    private List<GetBuyInfo> getBuyInfos = new ArrayList<>();
    private BuyAdapter buyAdapter;
    /**
     * JSON text of an address. It comes from the addrInfo extra or from an event, and when set it
     * lets getDefAddr skip the server request. onPause clears it.
     */
    private String addr;
    /**
     * Stays null until getData succeeds with at least one row; the pay button checks it before
     * using index 0.
     */
    private ArrayList<BuyInfo> buyInfos;
    /**
     * These three lists are lookup tables that setAddr uses to turn the postcodes in an address's
     * area field into display names.
     */
    private List<CityInfo> provinces;//省
    private List<CityInfo> citys;//市
    private List<CityInfo> areas;//地区
    /**
     * clearCartDialog asks whether to leave the screen; clearCartDialog1 offers to create an
     * address when none exists. Both are created lazily and reused.
     */
    private ClearCartDialog clearCartDialog, clearCartDialog1;
    /**
     * The address sent with the payment; payOrder returns without doing anything while it is null.
     */
    private DefaultAddrInfo addrInfo;

    /**
     * May hold several ids joined by commas; payOrder splits it and matches the parts by position
     * to getBuyInfos.
     */
    private String orderId;
    private String code;
    /**
     * These values are read from the launching intent and default to 0. isGroup, isJoin and code
     * are only passed on to BuyStyleActivity; from == 1 makes the address row open the address
     * editor.
     */
    private int isGroup = 0;
    private int isJoin = 0;
    private int from = 0;

    @Override
    public int initContentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        // Sets up the status bar before the recycler and adapter are bound to the two shared
        // lists.
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);

        textGoodsTitleReturn.setText("确认订单");

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(true);

        recycleOrder.setLayoutManager(linearLayoutManager);
        // clickListener is handed to the adapter so that edits made inside a row can trigger a
        // total recalculation.
        buyAdapter = new BuyAdapter(this, list, getBuyInfos, clickListener);
        recycleOrder.setAdapter(buyAdapter);

        orderId = getIntent().getStringExtra("orderId");

        // The extras are read inside try/catch, so any failure leaves the defaults of 0 and null
        // in place.
        try {
            isJoin = getIntent().getIntExtra("is_join", 0);
            isGroup = getIntent().getIntExtra("is_group", 0);
            code = getIntent().getStringExtra("code");
            from = getIntent().getIntExtra("from", 0);
        } catch (Exception e) {

        }
    }

    @Override
    public void initData() {
        // The region tables are loaded here, before onResume, so setAddr has them by the time an
        // address arrives.
        XmLCityUtil xmLCityUtil = new XmLCityUtil(this);
        provinces = xmLCityUtil.getProvinces();
        citys = xmLCityUtil.getCitys();
        areas = xmLCityUtil.getAreas();
        try {
            addr = getIntent().getStringExtra("addrInfo");
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posts two sync events each time the screen becomes visible; their meaning lies with the
        // subscribers.
        EventBus.getDefault().post(new DataSynEvent(3, "4"));
        EventBus.getDefault().post(new DataSynEvent(2, "1"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from the address editor or a web page
        // refreshes the address and prices.
        getDefAddr();
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing addr here means the next resume asks the server for the default address, unless
        // an event sets addr again first.
        addr = "";
    }

    /**
     * True until the first successful getData. It picks whether getBuyInfos is rebuilt from server
     * defaults or only has its shipping refreshed.
     */
    private boolean first = true;

    /**
     * Called by the adapter after a row changes. It sums the per-order prices already held in
     * getBuyInfos, without contacting the server. For example, 12.5 plus 0 gives ¥12.50, and any
     * total of zero or below is shown as 0.01.
     */
    private CurrencyClickListener clickListener = new CurrencyClickListener() {
        @Override
        public void clickListener(View v) {
            float price = 0;
            for (int i = 0; i < getBuyInfos.size(); i++) {
                price += getBuyInfos.get(i).getPrice();
            }
            if (price <= 0) {
                price = 0.01f;
            }
            textPrice.setText("￥" + StrUtils.decimal(price));
        }
    };


    //#*******************共用弹窗*******************
    private OnClickClearListener onClickClearListener = new OnClickClearListener() {
        // Only the tv_ok button closes the screen; any other button just leaves the dialog to
        // close itself.
        @Override
        public void onClearListener(View view, String id, String type, String content) {
            if (view.getId() == R.id.tv_ok) {
                finish();
            }
        }
    };

    /**
     * Cancel closes the whole screen, because an order cannot be confirmed without an address. The
     * other button opens NewAddrActivity in add mode with empty ids.
     */
    private OnClickClearListener onClickClearListener1 = new OnClickClearListener() {
        @Override
        public void onClearListener(View view, String id, String type, String content) {
            if (view.getId() == R.id.relative_cancel) {
                finish();
            } else {
                Intent intent = new Intent(BuyActivity.this, NewAddrActivity.class);
                intent.putExtra("orderId", "");
                intent.putExtra("id", "");
                intent.putExtra("title", "新增收货地址");
                intent.putExtra("is_edit", "0");
                startActivity(intent);
            }
        }
    };

    /**
     * Only the dialog text is set on each call; the listener stays the one passed when the dialog
     * was first created.
     */
    private void closeDialog() {
        if (clearCartDialog == null) {
            clearCartDialog = new ClearCartDialog(this, onClickClearListener);
        }
        clearCartDialog.setTextView("优惠不等人，请三思而行", "我再想想", "去意已决");
        clearCartDialog.show();
    }

    /**
     * Back never finishes the activity directly: super is not called, so leaving goes through the
     * dialog's tv_ok button.
     */
    @Override
    public void onBackPressed() {
        closeDialog();
    }

    @OnClick({R.id.rl_addr, R.id.text_customer_service, R.id.text_goods_return_dj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_addr:
                // When from is 1 the address is edited natively for this order; otherwise an
                // address web page is opened in FoodActivity with the order id.
                if (from == 1) {
                    Intent intent = new Intent(this, NewAddrActivity.class);
                    intent.putExtra("id", "");
                    intent.putExtra("title", "编辑收货地址");
                    intent.putExtra("is_edit", "1");
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, FoodActivity.class);
                    intent.putExtra("url", "http://h5.example/shop/address-cssh_shop_title_color_e");
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                }
                break;
            case R.id.text_customer_service:
                if (MyApplication.isLogin) {
                    // Tapping before getData has succeeded does nothing, because buyInfos is still
                    // null.
                    if (buyInfos == null) {
                        break;
                    }
                    // A surplus value of "-1" on the first order is treated as expired, so the
                    // order is deleted instead of paid.
                    if (buyInfos.get(0).getList().getSurplus().equals("-1")) {
                        ToastUtils.makeToast(this, "订单已失效");
                        delOrder();
                    } else {
                        payOrder();
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.text_goods_return_dj:
                closeDialog();
                break;

        }
    }

    /**
     * Returns without sending anything when there is no address, or when any order has an empty
     * tplId (shown as a toast). Orders before the empty one have already been serialized, but
     * nothing is sent.
     */
    private void payOrder() {
        if (addrInfo == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // One JSONObject is reused for every order. Each loop pass overwrites its keys and stores
        // a toString snapshot, so earlier entries in strings are kept.
        JSONObject jsonObject1 = new JSONObject();
        List<String> strings = new ArrayList<>();
        try {
            jsonObject.put("consignee", addrInfo.getConsignee());
            jsonObject.put("address", addrInfo.getAddress());
            jsonObject.put("tel", addrInfo.getTel());
            jsonObject.put("myaddr", addrInfo.getArea());
            jsonObject.put("area", addrInfo.getArea());

            // ids[i] is taken by position, so orderId must contain at least as many
            // comma-separated parts as there are entries in getBuyInfos.
            String[] ids = orderId.split(",");

            for (int i = 0; i < getBuyInfos.size(); i++) {
                jsonObject1.put("id", ids[i]);
                if (StrUtil.isEmpty(getBuyInfos.get(i).getTplId())) {
                    ToastUtils.makeToast(this, "请选择配送方式");
                    return;
                } else {
                    jsonObject1.put("mail_money", StrUtils.decimal(getBuyInfos.get(i).getPs_price()));
                    jsonObject1.put("coupon_id", getBuyInfos.get(i).getCouponId());
                    jsonObject1.put("active_id", getBuyInfos.get(i).getActive_id());
                    jsonObject1.put("final_money", StrUtils.decimal(getBuyInfos.get(i).getPrice()));
                    jsonObject1.put("buyer_message", getBuyInfos.get(i).getMsg());
                    jsonObject1.put("final_pro", getBuyInfos.get(i).getSubsidy_price());
                    strings.add(jsonObject1.toString());
                }
            }

        } catch (JSONException e) {
            // A JSONException is only logged; the request below is still sent with whatever was
            // built so far.
            e.printStackTrace();
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();


        RequestParams params = AppUtils.getParams(this);
        params.put("address_info", jsonObject.toString());
        // List.toString joins the snapshots as "[{...}, {...}]", which the server receives as the
        // content field.
        params.put("content", strings.toString());

        NetworkManager.orderPayorder(this, params, new CallBack.CommonCallback<ResultInfo>() {
            @Override
            public void onSuccess(ResultInfo data) {
                // The callback may run after the activity is gone, so UI work is skipped once the
                // fragment manager reports it is destroyed.
                if (!getSupportFragmentManager().isDestroyed()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // The first order's surplus is passed on as the time value for the payment
                    // screen.
                    String time = buyInfos.get(0).getList().getSurplus();
                    Intent intent = new Intent(BuyActivity.this, BuyStyleActivity.class);
                    intent.putExtra("time", time);
                    // substring(1) drops the leading currency sign, so "￥85.00" is sent as
                    // "85.00".
                    intent.putExtra("price", textPrice.getText().toString().substring(1, textPrice.getText().toString().length()));
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("code", code);
                    intent.putExtra("is_group", isGroup);
                    intent.putExtra("is_join", isJoin);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!getSupportFragmentManager().isDestroyed()) {
                    ToastUtils.makeToast(BuyActivity.this, msg);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * On success it posts a sync event so other screens can react to the deletion, then closes
     * this one. A failure only shows a toast and the screen stays open.
     */
    private void delOrder() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", orderId);
        NetworkManager.orderDel(this, params, new CallBack.CommonCallback<ResultInfo>() {
            @Override
            public void onSuccess(ResultInfo data) {
                ToastUtils.makeToast(BuyActivity.this, "删除成功");
                EventBus.getDefault().post(new DataSynEvent(0, "4"));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(BuyActivity.this, "删除失败");
            }
        });
    }

    /**
     * Loads the order rows and works out each order's payable amount and the grand total.
     */
    private void getData() {
        showLoading();
        RequestParams params = AppUtils.getParams(this);
        params.put("id", orderId);
        NetworkManager.payOrderInfo(this, params, new CallBack.ListCallback<ArrayList<BuyInfo>>() {
            @Override
            public void onSuccess(ArrayList<BuyInfo> data, int totalNum, int currentPage) {
                // An empty or null result counts as no data and shows the empty state, not an
                // error.
                if (data != null && data.size() > 0) {
                    buyInfos = data;
                    dismissLoading();
                    list.clear();
                    list.addAll(data);
                    float price = 0;//总价格

                    // First load: each order starts with its first delivery template and its first
                    // coupon as the defaults. For example, an order of 100 with mail 10, coupon 20
                    // and subsidy 5 gives 100 + 10 - 20 - 5 = 85.
                    if (first) {
                        first = false;
                        getBuyInfos.clear();
                        for (int i = 0; i < data.size(); i++) {
                            GetBuyInfo getBuyInfo = new GetBuyInfo();
                            float price_out = data.get(i).getList().getOrder_money();
                            // With no template, tplId is left empty, which later makes payOrder
                            // stop with the choose-delivery toast.
                            if (list.get(i).getTpl_list().size() > 0) {
                                price_out += data.get(i).getTpl_list().get(0).getMail_money();
                                getBuyInfo.setPs_price(data.get(i).getTpl_list().get(0).getMail_money());
                                getBuyInfo.setTplId(data.get(i).getTpl_list().get(0).getId());
                            } else {
                                getBuyInfo.setTplId("");
                                getBuyInfo.setPs_price(0);
                            }

                            if (list.get(i).getCoupon_list().size() > 0) {
                                price_out -= data.get(i).getCoupon_list().get(0).getMoney();
                                getBuyInfo.setCouponId(data.get(i).getCoupon_list().get(0).getCouponid());
                                getBuyInfo.setYh_price(data.get(i).getCoupon_list().get(0).getMoney());
                                getBuyInfo.setActive_id(data.get(i).getCoupon_list().get(0).getActive_id());
                            } else {
                                getBuyInfo.setCouponId("");
                                getBuyInfo.setYh_price(0);
                            }

                            if (data.get(i).getFinal_pro() > 0) {
                                getBuyInfo.setSubsidy(true);
                                getBuyInfo.setSubsidy_price(data.get(i).getFinal_pro());
                                price_out -= data.get(i).getFinal_pro();
                            }else{
                                getBuyInfo.setSubsidy(false);
                                getBuyInfo.setSubsidy_price(0);
                            }

                            // Each order is clamped on its own, so a coupon of 120 on an order of
                            // 100 with mail 10 gives -10, which is raised to 0.01 before being
                            // added to the total.
                            if (price_out <= 0) {
                                price_out = 0.01f;
                            }
                            getBuyInfo.setPrice(price_out);
                            price += price_out;
                            getBuyInfo.setMsg("");
                            getBuyInfos.add(getBuyInfo);
                        }
                    } else {
                        // Later loads keep the existing entries and read data at the same index,
                        // so the rows must come back in the same order. The coupon and subsidy
                        // amounts kept in each entry are reused, while shipping is reset to the
                        // first template.
                        for (int i = 0; i < getBuyInfos.size(); i++) {
                            GetBuyInfo getBuyInfo = getBuyInfos.get(i);
                            float price_out = data.get(i).getList().getOrder_money();
                            if (list.get(i).getTpl_list().size() > 0) {
                                price_out += data.get(i).getTpl_list().get(0).getMail_money();
                                getBuyInfo.setPs_price(data.get(i).getTpl_list().get(0).getMail_money());
                                getBuyInfo.setTplId(data.get(i).getTpl_list().get(0).getId());
                            } else {
                                getBuyInfo.setTplId("");
                                getBuyInfo.setPs_price(0);
                            }

                            // These are the stored values, which may have been changed through the
                            // adapter, rather than the server's first coupon.
                            price_out -= getBuyInfo.getYh_price();

                            price_out -= getBuyInfo.getSubsidy_price();

                            if (price_out <= 0) {
                                price_out = 0.01f;
                            }
                            getBuyInfo.setPrice(price_out);
                            price += price_out;
                        }
                    }

                    // The adapter is refreshed with the same shared lists after all prices are
                    // set.
                    buyAdapter.refresh(list, getBuyInfos);

                    if (price <= 0) {
                        price = 0.01f;
                    }
                    textPrice.setText("￥" + StrUtils.decimal(price));
                } else {
                    noData();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure is shown as a no-network state when the device is offline, and as a
                // general load failure otherwise.
                if (!AppUtils.isNetworkAvailable(BuyActivity.this)) {
                    noNetwork();
                } else {
                    loadFail();
                }
            }
        }, 1);
    }

    private void getDefAddr() {
        // A server lookup happens only when no address JSON is held. Otherwise the held JSON is
        // parsed and shown without a request.
        if (TextUtils.isEmpty(addr)) {
            RequestParams params = AppUtils.getParams(this);
            params.put("order_id", orderId);
            NetworkManager.getDefaultAddr(this, params, new CallBack.CommonCallback<DefaultAddrInfo>() {
                @Override
                public void onSuccess(DefaultAddrInfo data) {
                    // A response that serializes to "{}" has no fields set and is treated the same
                    // as having no address.
                    if (data != null && !AppUtils.getGson().toJson(data).equals("{}")) {
                        setAddr(data);
                        addrInfo = data;
                    } else {
                        noDefAddrDialog();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Only this specific failure message opens the no-address dialog; other
                    // failures leave the address area unchanged.
                    if (!StrUtil.isEmpty(msg) && msg.equals("没有收货地址")) {
                        noDefAddrDialog();
                    }
                }
            });
        } else {
            DefaultAddrInfo data = AppUtils.getGson().fromJson(addr, new TypeToken<DefaultAddrInfo>() {
            }.getType());
            setAddr(data);
            addrInfo = data;
        }
    }

    /**
     * Any exception while showing the dialog is caught and logged, so a failure here does not
     * crash the screen.
     */
    private void noDefAddrDialog() {
        try {
            if (clearCartDialog1 == null) {
                clearCartDialog1 = new ClearCartDialog(BuyActivity.this, onClickClearListener1);
            }
            clearCartDialog1.setTextView("您还没有收货地址哦，赶快去设置一个吧", "取消", "去设置");
            clearCartDialog1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are only written, never cleared, so an empty consignee or area keeps whatever text
     * was shown before.
     */
    private void setAddr(DefaultAddrInfo data) {
        if (!StrUtil.isEmpty(data.getConsignee())) {
            textName.setText("收货人：" + data.getConsignee());
        }
        textPhone.setText(data.getTel());
        textDetialAddr.setText(data.getAddress());
        if (!StrUtil.isEmpty(data.getArea())) {
            String shipArea = "";
            // The area field holds comma-separated postcodes in the order province, city, area.
            // Parts after the third are ignored, and any part with no matching postcode adds
            // nothing.
            String strAreas[] = data.getArea().split(",");
            for (int i = 0; i < strAreas.length; i++) {
                // For example, an area of "P,C,A" whose codes all match becomes
                // "ProvinceName,CityName,AreaName". Only the first two names get a trailing comma.
                if (i == 0) {
                    for (int ii = 0; ii < provinces.size(); ii++) {
                        if (strAreas[0].equals(provinces.get(ii).getPostcode())) {
                            shipArea += provinces.get(ii).getName() + ",";
                            break;
                        }
                    }
                }
                if (i == 1) {
                    for (int ii = 0; ii < citys.size(); ii++) {
                        if (strAreas[1].equals(citys.get(ii).getPostcode())) {
                            shipArea += citys.get(ii).getName() + ",";
                            break;
                        }
                    }
                }
                if (i == 2) {
                    for (int ii = 0; ii < areas.size(); ii++) {
                        if (strAreas[2].equals(areas.get(ii).getPostcode())) {
                            shipArea += areas.get(ii).getName();
                            break;
                        }
                    }
                }
            }
            textAddr.setText(shipArea);
        }
    }

    /**
     * An event whose count is 10 carries a chosen address as JSON in msg. It closes the web
     * address page through OpenJsEvent, stores the address and reloads the prices. Because addr is
     * set here, the next onResume uses it instead of calling the server.
     */
    public void onEventMainThread(DataSynEvent event) {
        if (event.getCount() == 10) {
            String json = "{\"type\":\"CloseActivity\",\"id\":\"4\",\"url\":\"\"}";
            EventBus.getDefault().post(new OpenJsEvent(json));
            DefaultAddrInfo data = AppUtils.getGson().fromJson(event.getMsg(), new TypeToken<DefaultAddrInfo>() {
            }.getType());
            addrInfo = data;
            addr = event.getMsg();
            setAddr(data);
            getData();
        } else if (event.getMsg().contains("2")) {
            finish();
        }
    }
}
