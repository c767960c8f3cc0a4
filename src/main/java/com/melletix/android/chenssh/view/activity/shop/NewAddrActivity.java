/*
 * Lets the user create or edit a delivery address, made up of a name, a phone number, a province,
 * city and area picked in a dialog, detail text and a default flag. When the is_edit extra is not
 * "0", initView first calls submitAndQuery with that value to load an existing address, and the
 * response's comma-separated area codes are turned into names using the lists read by XmLCityUtil.
 * The add button validates the input and calls submitAndQuery("0") to save; on success the screen
 * closes and posts two EventBus events. Both the dialog listener and a loaded record write
 * selectPostcode, which is the value saved as the area.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.events.OpenJsEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickAddrListener;
import com.melletix.android.chenssh.model.shop.AddressInfo;
import com.melletix.android.chenssh.model.shop.CityInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.XmLCityUtil;
import com.melletix.android.chenssh.view.widget.shop.dialog.SelectShopCityDialog;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NewAddrActivity extends BaseShopActivity {
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.relative_title_right)
    RelativeLayout relativeTitleRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.text_goods_return_dj)
    TextView textGoodsReturnDj;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Province, city and area lists from XmLCityUtil; they are passed to the picker dialog and
     * searched by postcode when a loaded address is shown.
     */
    private List<CityInfo> provinces;
    private List<CityInfo> citys, areas;
    /**
     * Created the first time the area row is tapped and then reused; set back to null when the
     * dialog's dismiss image is tapped.
     */
    private SelectShopCityDialog dialog;
    /**
     * Both come from intent extras in initView and are sent with every request.
     */
    private String orderId = "", id = "";
    /**
     * name, phone and addr are filled from the inputs only when the add button is pressed; during
     * the initial load they are still empty strings.
     */
    private String name = "";
    private String phone = "";
    private String addr = "";
    /**
     * Intent extra that decides whether initView loads an existing address; "0" skips the load.
     */
    private String isEdit;

    @Override
    public int initContentView() {
        return R.layout.activity_new_addr;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, this.getResources().getColor(R.color.color_e), null);
        Intent intent = getIntent();
        // The same title extra later decides the wording of the success and failure toasts.
        textGoodsTitleReturn.setText(intent.getStringExtra("title"));
        XmLCityUtil xmLCityUtil = new XmLCityUtil(this);
        provinces = xmLCityUtil.getProvinces();
        citys = xmLCityUtil.getCitys();
        areas = xmLCityUtil.getAreas();
        id = intent.getStringExtra("id");
        orderId = intent.getStringExtra("orderId");
        isEdit = intent.getStringExtra("is_edit");
        // The load response arrives after the setChecked(true) below, so a loaded is_default other
        // than 1 unchecks the box.
        if (!isEdit.equals("0")) {
            showLoading();
            submitAndQuery(isEdit);
        }
        checkbox.setChecked(true);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.rl_addr, R.id.btn_add, R.id.text_goods_return_dj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_addr:
                // Reusing the dialog keeps earlier choices; a new one, seeded with the current
                // tvAddr text, is built only after the dismiss image has cleared the old one.
                if (dialog == null) {
                    dialog = new SelectShopCityDialog(this, provinces, citys, areas, onClickAddrListener, tvAddr.getText().toString().trim(), selectPostcode);
                }
                dialog.show();
                break;
            case R.id.btn_add:
                name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                addr = etAddr.getText().toString().trim();
                // Checks run in screen order and stop at the first empty value, so one toast is
                // shown. The area is checked through selectPostcode, not tvAddr, so it must come
                // from the dialog or from a loaded address.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.makeToast(this, "请输入收货联系人姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.makeToast(this, "请输入收获联系人手机号");
                } else if (TextUtils.isEmpty(selectPostcode)) {
                    ToastUtils.makeToast(this, "请选择收获区域");
                } else if (TextUtils.isEmpty(addr)) {
                    ToastUtils.makeToast(this, "请输入详细地址");
                } else {
                    // "0" makes submitAndQuery take the save path.
                    submitAndQuery("0");
                }
                break;
            case R.id.text_goods_return_dj:
                finish();
                break;
        }
    }

    private String selectPostcode;
    /**
     * Tapping the dismiss image cancels and drops the dialog; any other view reports a chosen
     * address, and its display text and postcode are stored separately.
     */
    OnClickAddrListener onClickAddrListener = new OnClickAddrListener() {
        @Override
        public void onClickAddrListener(View view, String addr, String postcode) {
            if (view.getId() == R.id.image_dismiss) {
                dialog.cancel();
                dialog = null;
            } else {
                tvAddr.setText(addr);
                selectPostcode = postcode;
            }
        }
    };

    /**
     * One endpoint does both jobs: is_edit "0" sends the current fields and treats success as
     * saved, while any other value sends the same parameters and fills the form from the returned
     * record.
     */
    private void submitAndQuery(final String is_edit) {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        params.put("consignee", name);
        params.put("tel", phone);
        params.put("area", selectPostcode);
        params.put("address", addr);
        if (checkbox.isChecked()) {
            params.put("is_default", 1);
        } else {
            params.put("is_default", 0);
        }
        // With is_edit "1", orderId is sent only when id is empty, and an empty string is sent
        // otherwise; any other is_edit, including a save, always sends orderId.
        if (is_edit.equals("1")) {
            if (StrUtil.isEmpty(id)) {
                params.put("order_id", orderId);
            } else {
                params.put("order_id", "");
            }
        } else {
            params.put("order_id", orderId);
        }
        params.put("is_edit", is_edit);
        NetworkManager.address(this, params, new CallBack.CommonCallback<AddressInfo>() {
            @Override
            public void onSuccess(AddressInfo data) {
                if (!is_edit.equals("0")) {
                    if (data != null) {
                        dismissLoading();
                        etName.setText(data.getConsignee());
                        etAddr.setText(data.getAddress());
                        etPhone.setText(data.getTel());
                        if (data.getIs_default() == 1) {
                            checkbox.setChecked(true);
                        } else {
                            checkbox.setChecked(false);
                        }
                        String myaddr = "";
                        if (!StrUtil.isEmpty(data.getArea())) {
                            // area holds up to three postcodes, province first. Example: with
                            // "p,c,a" and all three matched, the text is "P,C,A". A code with no
                            // match adds nothing, so an unknown city gives "P,A". Entries after
                            // the third are ignored.
                            String[] string = data.getArea().split(",");
                            for (int i = 0; i < string.length; i++) {
                                if (i == 0) {
                                    for (int a = 0; a < provinces.size(); a++) {
                                        if (string[0].equals(provinces.get(a).getPostcode())) {
                                            myaddr += provinces.get(a).getName() + ",";
                                            break;
                                        }
                                    }
                                }
                                if (i == 1) {
                                    for (int a = 0; a < citys.size(); a++) {
                                        if (string[1].equals(citys.get(a).getPostcode())) {
                                            myaddr += citys.get(a).getName() + ",";
                                            break;
                                        }
                                    }
                                }
                                if (i == 2) {
                                    for (int a = 0; a < areas.size(); a++) {
                                        if (string[2].equals(areas.get(a).getPostcode())) {
                                            myaddr += areas.get(a).getName();
                                            break;
                                        }
                                    }
                                }
                            }
                            // Keeps the raw code string, so saving without reopening the picker
                            // sends the loaded area again.
                            selectPostcode = data.getArea();
                            tvAddr.setText(myaddr);
                        }
                    } else {
                        // A null load response switches the screen to its no-data state.
                        noData();
                    }
                } else {
                    if (getIntent().getStringExtra("title").equals("编辑收货地址")) {
                        ToastUtils.makeToast(NewAddrActivity.this, "编辑成功");
                    } else {
                        ToastUtils.makeToast(NewAddrActivity.this, "新增地址成功");
                    }
                    // After finishing, posts an OpenJsEvent carrying a fixed JSON string and a
                    // DataSynEvent(3, "4") for other subscribers.
                    finish();
                    String json = "{\"type\":\"\",\"id\":\"5\",\"url\":\"\"}";
                    EventBus.getDefault().post(new OpenJsEvent(json));
                    EventBus.getDefault().post(new DataSynEvent(3, "4"));
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only a failed load switches to the no-network or failure screen; a failed save
                // leaves the form in place. In both cases a toast follows.
                if (!is_edit.equals("0")) {
                    if (!AppUtils.isNetworkAvailable1(NewAddrActivity.this)) {
                        noNetwork();
                    } else {
                        loadFail();
                    }
                }
                // Shows the server's message when there is one; otherwise the toast wording
                // follows the title extra, as on success.
                if (StrUtil.isEmpty(msg)) {
                    if (getIntent().getStringExtra("title").equals("编辑收货地址")) {
                        ToastUtils.makeToast(NewAddrActivity.this, "编辑失败");
                    } else {
                        ToastUtils.makeToast(NewAddrActivity.this, "新增地址失败");
                    }
                } else {
                    ToastUtils.makeToast(NewAddrActivity.this, msg);
                }
            }
        });
    }

    public void onEventMainThread(DataSynEvent event) {
    }
}
