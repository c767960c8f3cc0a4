/*
 * Collects a withdrawal amount, shows a fee estimate as the user types, and submits the request
 * through NetworkManager with this activity as its own callback. The isClick flag is the one gate
 * shared across these paths: a confirm tap clears it, and every exit sets it back (a validation
 * error, a server success or failure, the dialog's listener), so only one request is pending at a
 * time. On success the activity returns RESULT_OK and closes. On a failure with a message it shows
 * a TixianDialog carrying the balance from the launching intent and the last computed fee.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.interfaces.OnClickTypeListener;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.ChangeInfoListPopupWindow;
import com.melletix.android.chenssh.view.widget.shop.TixianDialog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class WechatWithdrawActivity extends BaseActivity implements CallBack.CommonCallback {
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.image_wechat_withdraw_icon)
    ImageView icon;
    @BindView(R.id.text_wechat_withdraw_name)
    TextView name;
    @BindView(R.id.edit_wechat_withdraw_money)
    EditText money;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;

    private DbService dbService;
    private ChangeInfoListPopupWindow listPopupWindow;

    /**
     * Read from the "balance" intent extra in initView and stays 0.00 when the extra is absent; it
     * is only passed on to the failure dialog.
     */
    private float balance=0.00f;
    /**
     * True while a new submission may start; onClick clears it and each validation branch, server
     * callback and the dialog listener sets it back.
     */
    private boolean isClick=true;
    private TixianDialog dialog;
    /**
     * Last fee computed by the text watcher; clearing the field skips the watcher's branch, so
     * this value and its label keep the previous amount's fee.
     */
    private float serviceCharge=0.00f;
    private List<String> clickList;

    @Override
    public int initContentView() {
        return R.layout.wechat_withdraw_act;
    }

    @Override
    public void initView() {
        title.setText("微信提现");
        balance=getIntent().getFloatExtra("balance",balance);
    }

    @Override
    public void initData() {
        initList();
        dbService=DbService.getInstance(this).setUserDao();
        // A stored user with key 1 must already exist, since its avatar and account name are read
        // from the result without a null check.
        User user=dbService.loadUser(1l);
        ImageLoadUtil.loadIcon(this,user.getTx_pic(),icon);
        name.setText(user.getUser_account());
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){
                    // Text starting with a dot is wiped instead of parsed, so the fee is only
                    // computed once the input starts with a digit.
                    if(s.toString().indexOf(".") == 0){
                        money.setText("");
                    }else{
                        // Fee is 0.3% of the amount clamped to 2..25: 1000 gives 3.00, 500 gives
                        // 1.5 raised to 2.00, and 10000 gives 30 capped at 25.00.
                        serviceCharge=Float.parseFloat(s.toString())*0.003f;
                        if (serviceCharge<=2.0f){
                            serviceCharge=2.0f;
                        }else if (serviceCharge>=25.0f){
                            serviceCharge=25.0f;
                        }
                        tvServiceCharge.setText("额外扣除手续费：￥"+ StrUtils.decimal(serviceCharge));
                    }
                }
            }
        });
    }

    /**
     * Runs only after onClick has cleared isClick; each rejection sets it back so the button works
     * again, while the valid path leaves it false until a network callback answers.
     */
    public void check() {
        if (ViewUtils.isEmpty(money)) {
            isClick=true;
            ToastUtils.makeToast(this,"请输入提现金额");
        } else if (Float.parseFloat(money.getText().toString().trim()) <= 0) {
            isClick=true;
            ToastUtils.makeToast(this,"提现金额必须大于0");
        } else {
            withdraw();
        }
    }
    private OnClickTypeListener onClickTypeListener=new OnClickTypeListener() {
        @Override
        public void onClick(View view) {
            isClick=true;
        }
    };
    /**
     * The dialog is built once and reused; setData refreshes it on every show with the current
     * balance, fee and server message.
     */
    private void showShopDialog(String msg){
        if (dialog==null){
            dialog=new TixianDialog(this);
        }
        // Passes the same "3" that withdraw sends as pay_type.
        dialog.setData(balance,onClickTypeListener,"3", serviceCharge,msg);
        dialog.show();
    }

    private void withdraw(){
        RequestParams params= AppUtils.getParams(this);
        // The amount is parsed again from the field and formatted by StrUtils.decimal before
        // sending; the fee itself is not sent.
        params.put("cash",StrUtils.decimal(Float.parseFloat(money.getText().toString().trim())));
        params.put("pay_type","3");
        NetworkManager.ShopWithdrawWechat(this,params,this);
    }

    /**
     * 初始化数据
     */
    public void initList() {
        // Preset amounts for the popup; a tapped item's text is copied into the amount field,
        // which also fires the fee watcher.
        clickList=new ArrayList<>();
        clickList.add("30");
        clickList.add("50");
        clickList.add("100");
    }
    /**
     * The popup is created on first use and reused afterwards, always showing clickList.
     */
    public void initListPopup(){
        if (listPopupWindow==null){
            listPopupWindow=new ChangeInfoListPopupWindow(this,onItemClickListener);
        }
        listPopupWindow.showDialog(clickList);
    }
    @OnClick({R.id.top_title_return, R.id.btn_wechat_withdraw_sure, R.id.edit_wechat_withdraw_money})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.top_title_return:
                finish();
                break;
            case R.id.btn_wechat_withdraw_sure:
                // Taps are dropped while a check or request is in progress.
                if (isClick){
                    isClick=false;
                    check();
                }
                break;
            default:
                break;
        }
    }

    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes clickList because the popup was shown with that same list.
            if (clickList!=null){
                money.setText(clickList.get(position));
            }
            if (listPopupWindow!=null){
                listPopupWindow.dismiss();
            }
        }
    };
    @Override
    public void onSuccess(Object o) {
        ToastUtils.makeToast(this,"提现申请成功");
        isClick=true;
        // RESULT_OK lets the launching activity tell a completed withdrawal from a back press.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String s) {
        // An empty failure message shows no dialog, but the button is re-enabled in both cases.
        if (!StrUtil.isEmpty(s)){
            showShopDialog(s);
        }
        isClick=true;
    }
}
