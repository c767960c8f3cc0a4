/*
 * Lets the user enter one pickup or delivery contact for the errand service and saves it to the
 * server. The "type" extra picks sender or receiver hints, and the other extras prefill the
 * fields. The address button opens NearbyAddressAct, whose result (request 112) fills the address
 * text and the coordinates. Save reads and checks the fields, posts them through
 * NetworkManager.orderAddress, and on success returns them to the caller with the server's id and
 * coordinates.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.model.MakeOutAddressInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.activity.shop.BaseShopActivity;
import com.loopj.android.http.RequestParams;

/**
 * 同城跑腿 收/发货地址
 */
public class MakeOutAddressAct extends BaseShopActivity {


    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.et_menpai)
    EditText etMenpai;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_save)
    TextView btnSave;
    private String type;
    private String addr = "";
    private String menpai = "";
    private String name = "";
    private String phone = "";
    private String lat;
    private String lng;

    @Override
    public int initContentView() {
        return R.layout.activity_make_out_address;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);
        textGoodsTitleReturn.setText("同城跑腿");
        type = getIntent().getStringExtra("type");
        // Only "2" gives the sender hints; every other value gives the receiver hints.
        if (type.equals("2")) {
            etName.setHint("发货人姓名");
            etPhone.setHint("发货人手机号");
        } else {
            etName.setHint("收货人姓名");
            etPhone.setHint("收货人手机号");
        }
    }

    @Override
    public void initData() {
        // An extra that was not passed gives null here, replacing the empty-string default; the
        // StrUtil.isEmpty checks below decide which fields are filled.
        try {
            addr = getIntent().getStringExtra("addr");
            menpai = getIntent().getStringExtra("menpai");
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");
            lat = getIntent().getStringExtra("lat");
            // The longitude is read from the extra "lon", while the picker's result below uses
            // "longitude" and "latitude".
            lng = getIntent().getStringExtra("lon");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only non-empty values are written, so a field with no value keeps the hint set in
        // initView.
        if (!StrUtil.isEmpty(addr)) {
            tvAddr.setText(addr);
        }
        if (!StrUtil.isEmpty(menpai)) {
            etMenpai.setText(menpai);
        }
        if (!StrUtil.isEmpty(name)) {
            etName.setText(name);
        }
        if (!StrUtil.isEmpty(phone)) {
            etPhone.setText(phone);
        }
    }

    public void onEventMainThread(LoginEvent event) {

    }

    @OnClick({R.id.text_goods_return_dj, R.id.btn_addr, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                finish();
                break;
            case R.id.btn_addr:
                Intent intent = new Intent(MakeOutAddressAct.this, NearbyAddressAct.class);
                // Request code 112 is the one onActivityResult matches to take the picked address.
                startActivityForResult(intent, 112);
                break;
            case R.id.btn_save:
                // The fields are read again from the views here, so typed edits win over the
                // prefilled extras; save() and its success callback send and return these values.
                addr = tvAddr.getText().toString().trim();
                menpai = etMenpai.getText().toString().trim();
                name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                // The checks run in order: address, then name, then phone, and each failure shows
                // one toast; the door number (menpai) may stay empty.
                if (addr.equals("")) {
                    ToastUtils.makeToast(MakeOutAddressAct.this, "请选择地址");
                } else if (name.equals("")) {
                    ToastUtils.makeToast(MakeOutAddressAct.this, "请输入收货人姓名");
                } else if (phone.equals("")) {
                    ToastUtils.makeToast(MakeOutAddressAct.this, "请输入手机号");
                } else {
                    // The button stays unclickable until one of the callbacks restores it, so
                    // repeated taps send no second request while one is pending.
                    if (btnSave.isClickable()) {
                        save();
                        btnSave.setClickable(false);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier address and coordinates as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 112:
                    // NearbyAddressAct puts the coordinates in as strings, so they are read with
                    // getStringExtra.
                    tvAddr.setText(data.getStringExtra("addr"));
                    lng = data.getStringExtra("longitude");
                    lat = data.getStringExtra("latitude");
                    break;
            }
        }
    }

    /**
     * 上传数据
     */
    private void save() {
        // The base params come from AppUtils.getParams, and the form fields are added under the
        // server's keys address, floor, consignee, tel, lng and lat.
        RequestParams params = AppUtils.getParams(this);
        params.put("address", addr);
        params.put("floor", menpai);
        params.put("consignee", name);
        params.put("tel", phone);
        params.put("lng", lng);
        params.put("lat", lat);
        NetworkManager.orderAddress(this, params, new CallBack.CommonCallback<MakeOutAddressInfo>() {
            @Override
            public void onSuccess(MakeOutAddressInfo data) {
                btnSave.setClickable(true);
                // With null data the button is enabled again but the screen stays open, with no
                // toast.
                if (data != null) {
                    ToastUtils.makeToast(MakeOutAddressAct.this, "保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("addr", addr);
                    intent.putExtra("menpai", menpai);
                    intent.putExtra("name", name);
                    intent.putExtra("phone", phone);
                    // The returned coordinates and id come from the response, not from the local
                    // lat and lng.
                    intent.putExtra("latitude", data.getLatitude());
                    intent.putExtra("longitude", data.getLongitude());
                    intent.putExtra("id", data.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                btnSave.setClickable(true);
                // The server's message is shown when present; otherwise a generic failure text is
                // shown.
                if (!StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(MakeOutAddressAct.this, msg);
                } else {
                    ToastUtils.makeToast(MakeOutAddressAct.this, "保存失败");
                }

            }
        });
    }
}
